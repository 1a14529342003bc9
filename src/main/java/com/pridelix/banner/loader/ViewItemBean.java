/*
 * Holds the data for one banner item: a type code, a source passed to the loaders as an Object, a
 * display time and optional text.
 */
package com.pridelix.banner.loader;

import android.text.TextUtils;

import com.pridelix.banner.R;

public class ViewItemBean {
    protected int type;
    protected Object url;
    protected int time;
    protected String text;

    /**
     * Delegates to the (type, url, time) constructor, which in turn first sets a time of 10*1000
     * and then overwrites it.
     */
    public ViewItemBean(int type, String text,Object url, int time) {
        this(type,url,time);
        this.text=text;
    }

    public ViewItemBean(int type, Object url) {
        this.type = type;
        this.url = url;
        // Default time when the caller gives none.
        this.time=10*1000;
    }

    /**
     * Defaults to type 1, a bundled image resource and a time of 5.
     */
    public ViewItemBean() {
        type = 1;
        url = R.mipmap.defalteimage;
        time=5;
    }

    public ViewItemBean(int type, Object url, int time) {
        this(type,url);
        this.time=time;
    }

    public int getTime() {
        return time;
    }

    public String getText() {
        // Null or empty text is returned as an empty string.
        if (TextUtils.isEmpty(text)){
            return "";
        }
        return text;
    }

    public int getType() {
        return type;
    }

    public Object getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ViewItemBean{" +
                "type=" + type +
                ", url=" + url +
                ", Time=" + time +
                '}';
    }
}
