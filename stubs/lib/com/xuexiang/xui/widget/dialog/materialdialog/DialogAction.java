package com.xuexiang.xui.widget.dialog.materialdialog;

/** Stand-in for XUI's DialogAction (not served here): the button of a MaterialDialog that was pressed. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
