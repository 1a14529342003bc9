package com.selsaria.project.activity.updateapp;

import com.melterex.update.widget.AbstractUpdateDialog;

/**
 * @desc 自定义更新对话框
 */

public class CustomDialog extends AbstractUpdateDialog {
    /**
     * Protected, so it is built only from this package or a subclass. Every superclass argument is
     * null, 0 or false.
     */
    protected CustomDialog() {
        super(null, null, null, null, 0, false, null, null);
    }
}
