/*
 * Loads an animator resource using the view's context and targets it at that view; the returned
 * Animator is not started here.
 */
package com.melterex.update.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;

public class AnimatorHelper {

    /**
     * 加载动画资源并作用到view上
     */
    public static Animator createAnimator(View view, int anim) {
        Animator animator = AnimatorInflater.loadAnimator(view.getContext(), anim);
        animator.setTarget(view);
        return animator;
    }
}
