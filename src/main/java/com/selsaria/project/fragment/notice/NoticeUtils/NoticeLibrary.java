package com.selsaria.project.fragment.notice.NoticeUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/* 消息通知库
 */
public class NoticeLibrary {

    private String key;
    public NoticeLibrary(){
        // The storage key comes from a string resource; values are stored per user id.
        key = MyApp.getAppContext().getString(R.string.mmkv_notice_news);
    }
    /**
     * Returns null when nothing is stored or parsing fails, so callers must check for null.
     */
    private List<NoticeData> readNotices(){
        List<NoticeData> list = null;
        try {
            String data = MMKVUtils.getStringFrom(UserInfo.getUserId(),key);
            if (StringUtils.isNotEmpty(data)) {
                list = JSON.parseArray(data,NoticeData.class);
            }

        } catch (NullPointerException ex) {

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * If several items share an id, the last match is returned.
     */
    private NoticeData findNotice(List<NoticeData> list,long noticeId){
        NoticeData data = null;
        try {
            for (NoticeData item : list) {
                if (item.getNoticeId()==noticeId) {
                    data = item;
                }
            }
        }
        catch (NullPointerException ex) {

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Removes the last item with the same id and appends data, so a replaced notice moves to the
     * end. With no match, remove(null) leaves the list unchanged and data is simply appended.
     */
    private List<NoticeData> replaceNotice(List<NoticeData> list, NoticeData data){
        NoticeData data_item = null;
        try {
            for (NoticeData item : list) {
                if (item.getNoticeId()==data.getNoticeId()) {
                    data_item = item;
                }
            }
            list.remove(data_item);
            list.add(data);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return list;
    }

    private void saveNotices(List<NoticeData> list){
        Gson gson = new Gson();
        String data = gson.toJson(list);
        if(StringUtils.isNotEmpty(data)){
            MMKVUtils.putString(UserInfo.getUserId(),key,data);
        }
    }

    /* 保存
     * @return boolean
     */
    public boolean saveNotice(NoticeData data){
        try {
            List<NoticeData> list = getNotices();
            if (list != null) {
                NoticeData stored = findNotice(list,data.getNoticeId());
                if (stored != null) {
                    data.setNoticeNumber(stored.getNoticeNumber()+1);
                    list = replaceNotice(list,data);
                }
                else {
                    data.setNoticeNumber(1);
                    list.add(data);
                }

            }
            else {
                list = new ArrayList<NoticeData>();
                data.setNoticeNumber(1);
                list.add(data);
            }
            saveNotices(list);
            return true;
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * After replaceNotice, data is the last item with its id, so findNotice returns data itself
     * and the equals check passes. An empty or unreadable list returns false and writes nothing.
     */
    public boolean updateNotice(NoticeData data){
        NoticeData stored = null;
        List<NoticeData> list = getNotices();
        if (data!= null) {
            try {

                if (list.size() > 0) {
                    list = replaceNotice(list,data);
                    stored = findNotice(list,data.getNoticeId());
                    if(stored!= null) {
                        if (data.equals(stored)) {
                            saveNotices(list);
                            return true;
                        }
                    }
                }
            }
            catch (NullPointerException ex){

            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return false;
    }

    public List<NoticeData> getNotices(){
        return readNotices();
    }

    /**
     * Returns the first match, or null when the id is absent or nothing is stored.
     */
    public NoticeData getNotice(long noticeId){
        try {
            List<NoticeData> list = getNotices();
            if (list.size() > 0) {
                for (NoticeData item : list) {
                    if (item.getNoticeId()==noticeId) {
                        return item;
                    }
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

}
