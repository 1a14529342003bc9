/*
 * Generic contract for creating, filling and releasing one kind of banner view from an untyped
 * source plus a cache directory.
 */
package com.pridelix.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 图片加载接口声明
 * @param <T>
 */
public interface ViewLoaderInterface<T extends View> {

    T createView(Context context, int scaleType);

    void release(T view);
    /**
     * 加载图片方法
     */
    void load(Context context, Object url, T view, String cacheDir);
}
