package com.selsaria.project.fragment.notice.NoticeUtils;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.notice.entity.NoticeAllView;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.fragment.notice.entity.NoticeUiView;
import com.selsaria.project.fragment.notice.entity.SpecificTime;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/* 消息UI小工具
 */
public class NoticeUITools {

    private NoticeClickListener listener;

    public NoticeUITools(NoticeClickListener listener){
        this.listener = listener;
    }

    /* 设置View单击事件
     * @return void
     */
    private void setItemClick(View view, NoticeData data){
        try {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view != null && data != null){
                        //清除标记
                        NoticeLibrary library = new NoticeLibrary();
                        data.setNoticeNumber(0);
                        library.updateNotice(data);
                        NoticeUiView uiView = bindItemView(view);
                        if(uiView != null){
                            uiView.getNumberView().setVisibility(View.INVISIBLE);
                            //消息数量减少
                            NoticeMsgCount.reduceCount(Integer.parseInt(uiView.getNumberView().getText().toString()));
                            uiView.getNumberView().setText("0");
                        }
                        listener.onItemClick(view,data);
                    }
                }
            });

        }catch (Exception ex){ex.printStackTrace();}
    }

    /* 格式化时间
     * @return java.lang.String
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String formatDate(String date){
        String text = null;
        if(StringUtils.isNotEmpty(date)) {
            SpecificTime nowTime = DateUtils.parseToSpecificTime(DateUtils.getNowDateTime());
            SpecificTime newTime = DateUtils.parseToSpecificTime(date);
            if(newTime.getYear() >= nowTime.getYear() && newTime.getMonth() >= nowTime.getMonth() && newTime.getDay() >= nowTime.getDay()) {
                text = newTime.getHour() + ":" + String.format("%02d",newTime.getMinute());
            }
            else {
                text = newTime.getYear() + "/" + newTime.getMonth() + "/" + newTime.getDay();
            }
        }
        return text;
    }



    /* 获取消息组件中的各个View
     * @return NoticeUiView
     */
    private NoticeUiView bindItemView(View view){
        if(view!=null) {
            try {
                NoticeUiView noticeUiView = new NoticeUiView();
                noticeUiView.setLogoImageView(view.findViewById(R.id.LogoImage));
                noticeUiView.setNameView(view.findViewById(R.id.noticeName));
                noticeUiView.setContentView(view.findViewById(R.id.noticeContent));
                noticeUiView.setDateView(view.findViewById(R.id.noticeDate));
                noticeUiView.setNumberView(view.findViewById(R.id.noticeNumber));
                return noticeUiView;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        else {
            return null;
        }
    }

    /* 按时间排序
     * @return java.util.List<NoticeData>
     */
    private List<NoticeData> sortByDate(List<NoticeData> list){
        if(list !=null){
            List<NoticeData> data_list = new ArrayList<>();
            for(int i = 0;i<list.size();i++){
                boolean addItem = true;
                for(int j = 0;j < data_list.size();j++){
                    // Inserting shifts the later items, so addItem stops this item from being
                    // inserted again on later passes.
                    if(list.get(i).getCreateDate().compareTo(data_list.get(j).getCreateDate())>0 && addItem){
                        data_list.add(j,list.get(i));
                        addItem = false;
                    }
                }
                if(addItem){
                    data_list.add(list.get(i));
                }
            }
            return data_list;
        }
        else {return null;}
    }

    /* 显示未读消息
     * @return void
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showNotice(NoticeData data, NoticeAllView allView){

        try {
            View view = MyApp.getCachedView(data.getNoticeId());
            boolean newItem = false;
            if(view == null){
                view = View.inflate(allView.getActivity(), R.layout.item_notice_news,null);
                newItem = true;
            }
            else {
                // The view is detached first because addView throws if the view still has a
                // parent. It is then placed at index 0 and cached again.
                allView.getLayout().removeView(view);
                MyApp.removeCachedView(data.getNoticeId());
                newItem = false;
            }

            NoticeUiView uiView = bindItemView(view);
            if(uiView != null) {
                uiView.getContentView().setText(data.getNoticeContent());
                uiView.getDateView().setText(formatDate(data.getCreateDate()));
                int number = Integer.parseInt(uiView.getNumberView().getText().toString()) + 1;

                uiView.getNameView().setText(data.getNoticeName());
                uiView.getNumberView().setText("" + number);
                uiView.getNumberView().setVisibility(View.VISIBLE);
                if(newItem){
                    Glide.with(MyApp.getAppContext()).load(data.getLogoImage()).into(uiView.getLogoImageView());
                    setItemClick(view,data);
                }
                setItemClick(view,data);

                //消息数量增加
                NoticeMsgCount.addCount(1);

                allView.getLayout().addView(view,0);

                MyApp.putCachedView(data.getNoticeId(),view);
            }
        }
        catch (Exception ex){ex.printStackTrace();}
    }

    /* 清除消息标记
     * @return void
     */
    public void clearBadge(NoticeData data){
        try {
            View view = MyApp.getCachedView(data.getNoticeId());
            NoticeUiView uiView = bindItemView(view);
            if(uiView!= null){
                //消息数量减少
                NoticeMsgCount.reduceCount(Integer.parseInt(uiView.getNumberView().getText().toString()));
                uiView.getNumberView().setVisibility(View.INVISIBLE);
                uiView.getNumberView().setText("0");
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /* 显示消息列表
     * @return void
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showNoticeList(List<NoticeData> list, NoticeAllView allView) {
        if (list != null) {
            try {
                list = sortByDate(list);
                int notice_number = 0;
                for (NoticeData item : list) {

                    //创建消息组件
                    View view = View.inflate(allView.getActivity(), R.layout.item_notice_news, null);
                    //分析组建内容
                    NoticeUiView uiView = bindItemView(view);
                    if(uiView != null) {
                        setItemClick(view, item);
                        uiView.getNameView().setText(item.getNoticeName());
                        uiView.getContentView().setText(item.getNoticeContent());
                        uiView.getDateView().setText(formatDate(item.getCreateDate()));
                        //加载LOGO
                        Glide.with(MyApp.getAppContext()).load(item.getLogoImage()).into(uiView.getLogoImageView());

                        //未读消息数量
                        if (item.getNoticeNumber() > 0) {
                            uiView.getNumberView().setText(""+item.getNoticeNumber());
                            uiView.getNumberView().setVisibility(View.VISIBLE);
                            notice_number += item.getNoticeNumber();
                        }
                        else {
                            uiView.getNumberView().setVisibility(View.INVISIBLE);
                        }

                        allView.getLayout().addView(view);
                        //缓存组件
                        MyApp.putCachedView(item.getNoticeId(),view);
                    }
                }

                NoticeMsgCount.addCount(notice_number);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public NoticeUITools(){}

}
