package com.kongzue.dialogx.style;

/**
 * Stand-in for DialogX's IOSStyle (DialogXIOSStyle is not served here): DialogX's own
 * MaterialStyle under that name, since WaitDialog and TipDialog need a style that supplies their
 * views.
 */
public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
