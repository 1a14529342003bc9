/*
 * Shows a six-digit password pad. showKeyboard inflates the pad into a parent layout and wires
 * close, delete, a blank key and ten digit keys. Each digit is appended to inputPassword and masks
 * the next unmasked view; after the sixth digit, reset clears the views and hides the pad. Delete
 * unmasks the view for the last entered digit. State lives in instance fields that each
 * showKeyboard call sets afresh.
 */
package com.selsaria.project.utils.keyutils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsaria.project.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * 密码键盘工具
 */
public class PassKeyUtils {
    /**
     * Same list as digitViews; reset clears these.
     */
    private List<TextView> passwordViews;
    PercentRelativeLayout parent;
    /**
     * Text shown in a view for each entered digit; fillMask compares against it to find the next
     * free view.
     */
    private String maskText;
    PercentRelativeLayout keyboardView;
    //已输入密码
    String inputPassword;

    //在 parent 中显示密码键盘, 输入结果遮掩显示在 digitViews
    public void showKeyboard(PercentRelativeLayout parent, final List<TextView> digitViews, String maskText) {
        this.parent = parent;
        this.passwordViews = digitViews;
        this.maskText = maskText;
        // Cleared on every show, so each session starts with no digits.
        inputPassword = "";
        // A fresh pad is inflated and added on each call; close removes it from the parent, while
        // reset only hides it.
        keyboardView = (PercentRelativeLayout) View.inflate(parent.getContext(), R.layout.layout_password_key, null);
        parent.addView(keyboardView);
        //关闭
        keyboardView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(keyboardView);
            }
        });
        //删除
        keyboardView.findViewById(R.id.passKeyDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the view at the last entered position; does nothing when nothing is entered.
                if (inputPassword.length() > 0) {
                    // The view at index length-1 holds the mask for the last digit; after three
                    // digits, index 2 is cleared.
                    digitViews.get(inputPassword.length() - 1).setText("");
                    inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                }
            }
        });
        //空白键
        keyboardView.findViewById(R.id.key_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //0-9
        int[] keys = {R.id.passKey0, R.id.passKey1, R.id.passKey2, R.id.passKey3, R.id.passKey4,
                R.id.passKey5, R.id.passKey6, R.id.passKey7, R.id.passKey8, R.id.passKey9};
        for (int key : keys) {
            keyboardView.findViewById(key).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the key's text and masks one more view; at six characters reset
                    // clears the views and hides the keyboard.
                    if (inputPassword.length() <= 6) {
                        Button key = (Button) v;
                        inputPassword = inputPassword + key.getText().toString();
                        fillMask(digitViews);
                        if (inputPassword.length() >= 6) {
                            reset(inputPassword);
                        }
                    }
                }
            });
        }
    }

    //密码遮掩
    final void fillMask(List<TextView> resultViews){
        // Masks the first view whose text differs from maskText, then stops. With mask "*" and
        // views "*", "*", "", the third becomes "*"; if all are already masked, nothing changes.
        int len = resultViews.size();
        for(int i=0;i<len;i++){
            if(!resultViews.get(i).getText().toString().equals(maskText)){
                resultViews.get(i).setText(maskText);
                break;
            }
        }
    }

    //重置
    public void reset(String key){
        for (int i = 0; i < passwordViews.size(); i++) {
            passwordViews.get(i).setText("");
        }
        // The pad is hidden here, not removed from the parent.
        keyboardView.setVisibility(View.GONE);
    }



}
