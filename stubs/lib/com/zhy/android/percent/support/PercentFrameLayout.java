package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for percent-support-extends' PercentFrameLayout (not served here): a plain FrameLayout. */
public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    /**
     * Percent attributes such as layout_widthPercent go unread in this stub, unlike the library,
     * which sizes children by them.
     */
    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
