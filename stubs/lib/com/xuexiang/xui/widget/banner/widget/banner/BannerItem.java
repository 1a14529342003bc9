package com.xuexiang.xui.widget.banner.widget.banner;

/** Stand-in for XUI's BannerItem (not served here): a = image url, b = title. */
public class BannerItem {
    public String a;
    public String b;
}
