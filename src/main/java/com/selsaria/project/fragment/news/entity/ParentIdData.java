/*
 * One parsed entry with a numeric id and the weixin_name and weixin_headimgurl strings, plus a
 * Bitmap field that this class only exposes through a getter.
 */
package com.selsaria.project.fragment.news.entity;

import android.graphics.Bitmap;

public class ParentIdData {
    private int id;
    private String weixin_name;
    private String weixin_headimgurl;
    // 本地头像,不参与解析
    private transient Bitmap bitmap;

    public int getId() {
        return id;
    }

    public String getWeixin_name() {
        return weixin_name;
    }

    public String getWeixin_headimgurl() {
        return weixin_headimgurl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
