/*
 * Attaches touch listeners that change a view's look while pressed, either dimming its existing
 * background or switching between two given drawables. Every branch returns false, so events still
 * reach the view's own click handling, and the view is returned for chaining. A view keeps one
 * touch listener, so using both methods on it leaves only the later one.
 */
package com.selsaria.project.utils.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.selsaria.project.R;

public class ViewActivity {


    // 为View设置按压效果
    public static View applyTouchFeedback(final View target) {

        // 保存默认按压效果背景
        final Drawable background = target.getBackground();

        target.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (background != null) {
                        // Alpha 100 of 255 dims the background while pressed; restoreTouchState
                        // sets it to 250 afterwards.
                        background.setAlpha(100);
                    } else {
                        target.setBackgroundResource(R.drawable.background_chang_user);
                    }
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return  restoreTouchState(background,target);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return false;
                } else {
                    // Any other action, such as cancel, restores the look like ACTION_UP; only a
                    // move keeps the pressed look.
                    return restoreTouchState(background,target);
                }
            }
        });

        return target;
    }

    // 为 View 设置任意按压效果
    public static View setTouchBackground(final View target, final int up, final int down) {

        target.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    target.setBackgroundResource(down);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    target.setBackgroundResource(up);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else {
                    target.setBackgroundResource(up);
                }
                return false;
            }
        });

        return target;
    }

    private static boolean restoreTouchState(Drawable background,View target) {
        if (background != null) {
            background.setAlpha(250);
        } else {
            // Resource 0 removes the drawable set on press, so a view that had no background ends
            // with none again.
            target.setBackgroundResource(0);
        }
        return false;
    }

}
