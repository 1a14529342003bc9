package com.selsaria.project.fragment.notice;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDataListener;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.fragment.notice.entity.NoticeEntity;

/**
 * Handles pushed notices the same way as the loadNotices success path, but without the "888" code
 * check.
 */
class NoticeFragment$3 extends NoticeDataListener {
    NoticeFragment fragment;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onMessage(String text) {
        super.onMessage(text);
        try {
            // A detached fragment gives a null activity, which is caught below. Exceptions inside
            // run() happen later on the UI thread and are not caught by this try.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NoticeEntity entity = JSON.parseObject(text, NoticeEntity.class);
                    for (NoticeData item : entity.getData()) {
                        fragment.noticeUtils.insertNotice(item,fragment.allView);
                        //发送已读回执
                        fragment.dataListener.sendReadReceipt(item.getAppNoticeId());
                        //保存消息详情
                        fragment.saveNoticeDetail(item.getNoticeId(),item.getJsonData());
                    }
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
