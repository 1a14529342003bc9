/*
 * Callback base with empty start, success and failure hooks, each taking a string.
 */
package com.selsaria.project.utils.image.listener;

/**
 * 上传文件回调
 */

public class OnUpFileListener {

    public void onStart(String s){}

    public void onSuccess(String s){}

    public void onFailure(String s){}
}
