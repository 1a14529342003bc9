package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's SuperTextView (not served here): a clickable row with a left text
 * (android:text) and a right text (android:summary); the listener set with
 * setOnSuperTextViewClickListener gets each click.
 */
public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(48 * dp);
        setPadding(16 * dp, 0, 16 * dp, 0);
        // This stub reads android:text and android:summary. The library's SuperTextView takes its
        // left and right texts from its own attributes, such as sLeftTextString and
        // sRightTextString.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.summary});
        TextView left = new TextView(context);
        left.setText(a.getText(0));
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView right = new TextView(context);
        right.setText(a.getText(1));
        addView(right);
        a.recycle();
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
        return this;
    }
}
