package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for XUI's SimpleImageBanner (not served here): a plain FrameLayout (the layouts only hold it). */
public class SimpleImageBanner extends FrameLayout {

    /**
     * The stub banner is an empty FrameLayout that shows nothing, unlike XUI's SimpleImageBanner,
     * which shows its items' images.
     */
    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
