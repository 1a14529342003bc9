/*
 * Dialog whose subclasses override onOutsideClick, which does nothing by default, to react to
 * outside touches; any touch counted as outside is consumed.
 */
package com.melterex.update.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点击对话框以外的区域时回调 onOutsideClick
 */
public class OutsideClickDialog extends Dialog {

    public OutsideClickDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    protected void onOutsideClick() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View decor = getWindow().getDecorView();
        // && binds tighter than ||, so ACTION_OUTSIDE always counts, while ACTION_DOWN counts only
        // beyond the decor view's bounds, for example at x = -5.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getX() < 0 || event.getY() < 0 || event.getX() > decor.getWidth() || event.getY() > decor.getHeight())) {
            onOutsideClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
