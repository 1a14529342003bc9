package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for XUI's MaterialEditText (not served here): an EditText. getEditValue() is its text;
 * validate() checks the validators, and no layout here sets any, so every value passes.
 */
public class MaterialEditText extends EditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean validate() {
        return true;
    }

    public String getEditValue() {
        return getText().toString();
    }
}
