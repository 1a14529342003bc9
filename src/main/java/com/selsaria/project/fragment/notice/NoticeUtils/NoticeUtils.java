/*
 * Couples the notice screen with notice storage: each operation goes through NoticeUITools for
 * display and NoticeLibrary for persistence, and the constructor creates both. Inserting shows the
 * notice and then saves it. Marking read clears the badge and then stores a zero count. Listing
 * reads all stored notices and then renders them.
 */
package com.selsaria.project.fragment.notice.NoticeUtils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.selsaria.project.fragment.notice.entity.NoticeAllView;
import com.selsaria.project.fragment.notice.entity.NoticeData;

import java.util.List;

public class NoticeUtils {

    NoticeUITools uiTools;

    NoticeLibrary noticeLibrary;

    /**
     * The listener is handed to the UI tools; the no-argument constructor builds them without one.
     */
    public NoticeUtils(NoticeClickListener listener) {
        uiTools = new NoticeUITools(listener);
        noticeLibrary = new NoticeLibrary();
    }

    public NoticeUtils() {
        uiTools = new NoticeUITools();
        noticeLibrary = new NoticeLibrary();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean insertNotice(NoticeData notice, NoticeAllView allView) {
        //显示UI
        uiTools.showNotice(notice, allView);
        //保存数据
        return noticeLibrary.saveNotice(notice);
    }

    public boolean markNoticeRead(NoticeData notice) {
        //显示UI
        uiTools.clearBadge(notice);
        //保存数据
        notice.setNoticeNumber(0);
        return noticeLibrary.updateNotice(notice);
    }

    public NoticeData findNotice(long noticeId) {
        return noticeLibrary.getNotice(noticeId);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showNoticeList(NoticeAllView allView) {
        //获取数据
        List<NoticeData> contents = noticeLibrary.getNotices();
        //显示UI
        uiTools.showNoticeList(contents, allView);
    }

}
