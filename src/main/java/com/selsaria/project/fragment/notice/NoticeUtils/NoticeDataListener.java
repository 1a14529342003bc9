package com.selsaria.project.fragment.notice.NoticeUtils;

import com.alibaba.fastjson.JSONObject;
import com.selsaria.project.websocket.WebSocketThread;

public class NoticeDataListener {
    //消息已读回执
    public void sendReadReceipt(int appNoticeId){
        // An id of 0 sends nothing. Otherwise it sends {"Type":1,"JsonData":"<id>"}, with the id
        // as a string.
        if(appNoticeId!=0) {
            //发送消息已读回执
            JSONObject object = new JSONObject();
            object.put("Type", 1);
            object.put("JsonData", "" + appNoticeId);
            WebSocketThread.socket.send(object.toString());
        }
    }
    /**
     * Does nothing by default; subclasses override it to receive pushed text.
     */
    public void onMessage(String text){

    }
}
