package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's TitleBar (not served here): a bar with a back arrow and a title.
 * h(immersive) = setImmersive (room for the status bar), k(visible) = setLeftVisible,
 * l(title) = setTitle; setLeftClickListener sets what the back arrow does.
 */
public class TitleBar extends LinearLayout {

    private final TextView left;

    private final TextView title;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(48 * dp);
        left = new TextView(context);
        left.setText("←");
        left.setTextSize(20);
        left.setGravity(Gravity.CENTER);
        left.setPadding(16 * dp, 0, 16 * dp, 0);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
        return this;
    }

    public TitleBar h(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = immersive && id != 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        return this;
    }

    public TitleBar k(boolean visible) {
        left.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar l(String text) {
        title.setText(text);
        return this;
    }
}
