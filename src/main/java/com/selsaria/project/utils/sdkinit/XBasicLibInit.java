/*
 * Sets up the utility, UI, router serialization and dialog libraries with the Application in one
 * static call; the private constructor prevents instances.
 */
package com.selsaria.project.utils.sdkinit;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.selsaria.project.utils.service.JsonSerializationService;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

/**
 * X系列基础库初始化
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    public static void init(Application application) {
        // XUtil is started before XUI, and DialogX last.
        XUtil.init(application);
        XUI.init(application);
        // The serialization service is initialized before it is registered with XRouter, so the
        // router only ever gets a ready instance.
        JsonSerializationService serializationService = new JsonSerializationService();
        serializationService.init(application);
        XRouter.getInstance().register(SerializationService.class, serializationService);
        DialogX.init(application);
    }
}
