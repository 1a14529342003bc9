package com.selsaria.project.fragment.notice;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaria.project.Installation;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeClickListener;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDataListener;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDetailUtils;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeUtils;
import com.selsaria.project.fragment.notice.entity.NoticeAllView;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.fragment.notice.entity.NoticeEntity;
import com.selsaria.project.fragment.other.AdDetailsFragment;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.websocket.WebSocketThread;
import com.xuexiang.templateproject.databinding.FragmentNoticeBinding;
import com.xuexiang.xpage.annotation.Page;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/* Fragment：消息通知
 */
@Page(name = "消息通知")
public class NoticeFragment extends BaseFragment<FragmentNoticeBinding> {
    NoticeUtils noticeUtils;
    NoticeAllView allView;
    NoticeDataListener dataListener;
    NoticeDetailUtils detailUtils;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupPage() {

        //初始化Websocket
        WebSocketThread.init();
        // Pushed notices are handled the same way as the loadNotices success path, but without
        // the "888" code check.
        dataListener = new NoticeDataListener() {
            @Override
            public void onMessage(String text) {
                super.onMessage(text);
                try {
                    // A detached fragment gives a null activity, which is caught below. Exceptions
                    // inside run() happen later on the UI thread and are not caught by this try.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NoticeEntity entity = JSON.parseObject(text, NoticeEntity.class);
                            for (NoticeData item : entity.getData()) {
                                noticeUtils.insertNotice(item,allView);
                                //发送已读回执
                                dataListener.sendReadReceipt(item.getAppNoticeId());
                                //保存消息详情
                                saveNoticeDetail(item.getNoticeId(),item.getJsonData());
                            }
                        }
                    });
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };
        MyApp.setNoticeListener(dataListener);

        allView = new NoticeAllView();
        detailUtils = new NoticeDetailUtils();
        allView.setActivity(getActivity());
        allView.setLayout(binding.noticeNews);

        // Shows the stored notices before the server fetch adds new ones.
        noticeUtils.showNoticeList(allView);

        loadNotices();
        addWelcomeNotice();
    }

    /* 加载欢迎信息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void addWelcomeNotice(){
        try {
            if(!Installation.isNoticeAccepted()){
                NoticeData item = new NoticeData();
                item.setNoticeNumber(1);
                item.setNoticeId(getResources().getInteger(R.integer.notice_type_welcome));
                item.setNoticeType(getResources().getInteger(R.integer.notice_type_welcome));
                item.setNoticeName("示例店铺");
                item.setNoticeContent("欢迎您加入我们!");
                item.setCreateDate(DateUtils.getNowDateTime());
                item.setLogoImage("https://images.shop.example/app/welcome_logo.jpg");
                noticeUtils.insertNotice(item,allView);
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /* 加载通知列表
     */
    private void loadNotices(){
        THttpUtils utils = new THttpUtils();
        utils.setUrl(MyApp.getAppContext().getString(R.string.web_getNotice));
        // The server selects notices by the current user's id, sent as AcceptId.
        utils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("AcceptId", UserInfo.getUserId())
                .build());
        utils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                binding.refresh.s(false);

                ToastUtils.showFetchError();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String responseData) {
                super.success(call, response, responseData);
                try {
                    NoticeEntity entity = JSON.parseObject(responseData,NoticeEntity.class);
                    // Only code "888" counts as success; any other code is ignored without a
                    // message.
                    if(entity.getCode().equals("888")){
                        binding.refresh.s(true);
                        if(entity.getData().size()>0) {
                            for (NoticeData item : entity.getData()) {
                                noticeUtils.insertNotice(item,allView);
                                //发送已读回执
                                dataListener.sendReadReceipt(item.getAppNoticeId());
                                //保存消息详情
                                saveNoticeDetail(item.getNoticeId(),item.getJsonData());
                            }
                        }
                    }
                }
                catch (NullPointerException ex){
                    // A null code or a null data list ends here, with no error toast.
                    binding.refresh.s(false);
                }
                catch (Exception ex){
                    binding.refresh.s(false);
                    ex.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        utils.build();
    }

    /**
     * Details are keyed by the notice id as a string, so id 12 is stored under "12". Ids of 0 or
     * below are not stored. The WebSocket listener in setupPage calls this too.
     */
    final void saveNoticeDetail(long detailId,String json){
        if(detailId>0){
            JSONObject obj = JSON.parseObject(json);
            detailUtils.addDetail(obj,""+detailId);
        }
    }

    @NonNull
    @Override
    protected FragmentNoticeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNoticeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Item views are cached by notice id and belong to this fragment's layout. Clearing them
        // keeps a later page from reusing them.
        MyApp.clearViewCache();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initViews() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refresh.r(3000,false);
                loadNotices();
            }
        });
        // Must be assigned before setupPage, which calls noticeUtils.
        noticeUtils = new NoticeUtils(new NoticeClickListener() {
            @Override
            public void onItemClick(View view,NoticeData data) {
                super.onItemClick(view,data);

                // Appends "?user_id=…", so the link is expected to have no query string of its
                // own.
                if(data.getNoticeId() == getResources().getInteger(R.integer.notice_type_shop_audio)){
                    String url = data.getNoticeLink() + "?user_id=" + UserInfo.getUserId();
                    WebViewUtils.openWebView(getActivity(),url);
                }
                else if(data.getNoticeId()== getResources().getInteger(R.integer.notice_type_adv_dra)){
                    // For ad notices the link holds an integer id. Any other text makes parseInt
                    // throw NumberFormatException.
                    TDMResource.setExtra(Integer.parseInt(data.getNoticeLink()));
                    openPage(AdDetailsFragment.class);
                }
                else if(data.getNoticeId() == getResources().getInteger(R.integer.notice_type_welcome)){
                    openPage(NoticeWelcomeFragment.class);
                }
                else {
                    // Any other type opens its link only when the link is non-empty.
                    String url = data.getNoticeLink();
                    if(StringUtils.isNotEmpty(url)){
                        WebViewUtils.openWebView(getActivity(),url);
                    }
                }

            }
        });
        setupPage();
    }

}
