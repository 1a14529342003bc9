/*
 * Callback base whose empty onComplete hook a caller overrides when needed.
 */
package com.selsaria.project.utils.image.listener;

/**
 * 下载图片监听
 */
public class DownloadImgListener {

    public void onComplete(){}

}
