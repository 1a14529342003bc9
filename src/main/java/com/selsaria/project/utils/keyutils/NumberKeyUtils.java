/*
 * Drives an on-screen numeric keypad held in a given layout. showKeyboard shows the layout, seeds
 * the entry from the first text view, and binds click handlers to the digit, dot, delete and
 * submit keys. The current entry lives in static fields, so only one keypad session works at a
 * time, and calling showKeyboard again rebinds the keys and restarts from the first view's text.
 * Every key that changes the entry writes it to all the given views, so they mirror each other.
 * Digit and dot input pass through isValidInput before they are accepted.
 */
package com.selsaria.project.utils.keyutils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsaria.project.R;
import com.selsaria.project.utils.view.ViewActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 仅数字键盘工具
 */

public class NumberKeyUtils {
    private static boolean enabled;
    /**
     * Read by isValidInput; when false, any appended text is accepted.
     */
    private static boolean allowDecimal;
    /**
     * The current entry shared by all key handlers; it is reset from the first view on each
     * showKeyboard call.
     */
    private static String value;

    public static void showKeyboard(final PercentRelativeLayout layout, final List<TextView> views,
                                  final boolean enabled, final boolean allowDecimal) {
        NumberKeyUtils.enabled = enabled;
        NumberKeyUtils.allowDecimal = allowDecimal;
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        }
        // The views list must hold at least one view, or this throws.
        value = views.get(0).getText().toString();
        List<Button> tempKey = new ArrayList<>();
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key0)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key1)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key2)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key3)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key4)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key5)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key6)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key7)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key8)));
        tempKey.add((Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key9)));
        //点击.
        Button key_ = (Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key_));
        key_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button key = (Button) v;
                // Only the dot key checks the enabled parameter; when it is false a click changes
                // nothing, not even the views.
                if (enabled) {
                    // For example, entry "12" plus the "." key gives the candidate "12.".
                    String addKey = value + key.getText().toString();
                    if (isValidInput(addKey)) {
                        value = addKey;
                    }
                    for (int i = 0; i < views.size(); i++) {
                        views.get(i).setText(value);
                    }
                }
            }
        });
        //0-9
        bindDigitKeys(tempKey, views);
        //删除
        LinearLayout key_delete = (LinearLayout) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key_delete));
        key_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting from an empty entry changes nothing, but the views are still rewritten.
                if (value.length() > 0) {
                    value = value.substring(0, value.length() - 1);
                }
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).setText(value);
                }
            }
        });
        //提交
        Button key_submit = (Button) ViewActivity.applyTouchFeedback(layout.findViewById(R.id.key_submit));
        key_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only hides the keypad; the entered value stays in the views and in the
                // static field.
                layout.setVisibility(View.GONE);
            }
        });
    }
    //集合点击
    private static void bindDigitKeys(List<Button> tempKey, final List<TextView> views) {
        // Each digit key appends its own label, so the button text must be the digit itself.
        for (int i = 0; i < tempKey.size(); i++) {
            tempKey.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button key = (Button) v;
                    String addKey = value + key.getText().toString();
                    if (isValidInput(addKey)) {
                        value = addKey;
                    }
                    for (int j = 0; j < views.size(); j++) {
                        views.get(j).setText(value);
                    }
                }
            });
        }
    }
    //输入限制
    private static boolean isValidInput(String temp) {
        // The rules apply only when decimals are allowed: at most one dot, at most two digits
        // after it, no leading dot, no leading "00", and at most 8 characters. Example: "12.3"
        // plus "4" gives "12.34" (dot at 2, length 5 is not above 5) and passes; "12.345" has
        // length 6 > 5, is rejected, and the entry stays "12.34".
        try {
            if (allowDecimal) {
                int dotCount = temp.length() - temp.replace(".", "").length();
                if (dotCount > 1) {
                    return false;
                } else if (dotCount == 1) {
                    int index = temp.indexOf(".");
                    if (temp.length() > index + 3) {
                        return false;
                    }
                }
                if (temp.substring(0, 1).equals(".")) {
                    return false;
                }
                if (temp.length() > 1 && temp.substring(0, 2).equals("00")) {
                    return false;
                }
                if (temp.length() > 8) {
                    //超出8位不填入
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the candidate is then accepted.
            e.printStackTrace();
        }
        // With decimals off, every candidate passes, so the entry has no length limit.
        return true;
    }





}
