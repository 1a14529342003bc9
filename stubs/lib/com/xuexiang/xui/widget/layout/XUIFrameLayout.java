package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for XUI's XUIFrameLayout (not served here): a plain FrameLayout. */
public class XUIFrameLayout extends FrameLayout {

    public XUIFrameLayout(Context context) {
        super(context);
    }

    public XUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
