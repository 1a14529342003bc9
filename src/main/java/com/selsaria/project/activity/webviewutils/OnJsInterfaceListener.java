/*
 * Holds per-page state that JSInterface and the hosting code share. JSInterface stores pause,
 * resume and destroy handlers here; fireDestroy, firePause and fireResume run them, and each does
 * nothing when no handler is set. Back requests and key presses are acted on through the linked
 * JSInterface's agentWeb and activity, so setJsInterface must run before handleBack or onKeyDown.
 * The JSInterface constructor makes that call. clearCache and openClass are empty here, so an
 * overriding listener gives those bridge calls their effect.
 */
package com.selsaria.project.activity.webviewutils;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.just.agentweb.core.AgentWeb;
import com.selsaria.project.activity.webviewutils.utils.OnViewStatusListener;

/**
 *详解：接收JS接口
 */

public class OnJsInterfaceListener {
    public String backListenKey;
    private JSInterface jsInterface; //jsInterface 对象
    OnViewStatusListener destroyListener;
    OnViewStatusListener pauseListener;
    OnViewStatusListener resumeListener;
    private int keyCode;
    private KeyEvent keyEvent;


    /**
     * 通知页面销毁
     */
    public void fireDestroy() {
        if (destroyListener != null) {
            destroyListener.onStatusChanged();
        }
    }


    /**
     * 监听页面销毁
     *
     * @param listener : 监听函数
     */
    public void setDestroyListener(OnViewStatusListener listener) {
        destroyListener = listener;
    }

    /**
     * 通知页面暂停
     */
    public void firePause() {
        if (pauseListener != null) {
            pauseListener.onStatusChanged();
        }
    }


    /**
     * 监听页面隐藏时页面onPause
     *
     * @param listener : 监听函数
     */
    public void setPauseListener(OnViewStatusListener listener) {
        pauseListener = listener;
    }

    /**
     * 通知页面恢复
     */
    public void fireResume() {
        if (resumeListener != null) {
            resumeListener.onStatusChanged();
        }
    }

    /**
     * 监听页面显示时页面执行onResume
     *
     * @param listener : 监听函数
     */
    public void setResumeListener(OnViewStatusListener listener) {
        resumeListener = listener;
    }


    /**
     * 触发返回事件
     */
    public void handleBack() {

        // Bridge calls arrive off the UI thread, so the back action is posted to the main looper,
        // where WebView navigation has to happen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Both are null after JSInterface.release(), so a back request queued after
                // destroy does nothing.
                if (jsInterface.agentWeb != null && jsInterface.activity != null) {
                    // When back() reports no page history was handled, the Activity is finished
                    // instead.
                    if (!jsInterface.agentWeb.back()) {
                        jsInterface.activity.finish();
                    }
                }
            }
        });


    }


    /**
     * 清空缓存
     */
    public void clearCache() {

    }


    /**
     * 打开新页面
     */
    public void openClass(String url) {

    }

    /**
     * 按键时通知JS
     * @param keyCode 参考键盘代码
     * @param event 参考键盘事件
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        this.keyCode = keyCode;
        this.keyEvent = event;

        AgentWeb agentWeb = jsInterface.agentWeb;
        if (agentWeb != null) {
            // Calls the page function named by the first argument, passing the key code as text;
            // the code and event are kept in fields first.
            agentWeb.getJsAccessEntrace().quickCallJs("onKeyDown ", String.valueOf(keyCode));
        }
    }


    /**
     * jsinterface对象
     *
     * @param jsInterface：
     */
    public void setJsInterface(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }
}
