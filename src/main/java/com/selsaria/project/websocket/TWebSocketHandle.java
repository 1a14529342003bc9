/*
 * Routes a decoded socket message by its type: type 1 goes to the notice listener held by MyApp,
 * and any other type is ignored.
 */
package com.selsaria.project.websocket;

import android.util.Log;

import com.selsaria.project.MyApp;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDataListener;

public class TWebSocketHandle {

    //system log print
    private String logTag = "TWebSocketDataHandle";



    /** constructing method **/
    public TWebSocketHandle() {

    }

    /** process type, which receiving data **/
    public void dispatch(int type, String data) {
        if (type == 1) { //Process message notifications
            NoticeDataListener listener = MyApp.getNoticeListener();
            // The listener is looked up on every message; if none is registered, the data is
            // dropped.
            if (listener != null) {
                Log.e(logTag, "process message notifications");
                listener.onMessage(data);
            }
        }
    }

}
