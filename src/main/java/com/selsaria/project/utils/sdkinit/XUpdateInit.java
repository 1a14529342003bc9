/*
 * One static call hands the Application to XUpdate; the private constructor keeps the class from
 * being instantiated.
 */
package com.selsaria.project.utils.sdkinit;

import android.app.Application;

import com.selsaria.project.utils.update.CustomUpdateFailureListener;
import com.selsaria.project.utils.update.XHttpUpdateHttpServiceImpl;
import com.xuexiang.xupdate.XUpdate;

/**
 * XUpdate 版本更新初始化：下载走 XHttp，失败交给 CustomUpdateFailureListener
 */
public final class XUpdateInit {

    private XUpdateInit() {
    }

    public static void init(Application application) {
        // A new HTTP service and a new failure listener are created on every call.
        XUpdate.init(application, new XHttpUpdateHttpServiceImpl(), new CustomUpdateFailureListener());
    }
}
