package com.selsaria.project.fragment.notice.NoticeUtils;

import android.view.View;

import com.selsaria.project.fragment.notice.entity.NoticeData;

//消息点击回调
public class NoticeClickListener {
    /**
     * Does nothing by default; callers override it.
     */
    public void onItemClick(View view,NoticeData data){}
}
