/*
 * Wraps an Android Dialog around a layout inflated through DialogViewHolder. Subclasses fill the
 * views in bindViewHolder, and callers configure the dialog through chained setters before show.
 * Back-key presses and outside clicks both go to dismissWithAnimation, which reads the shared
 * flags dismissOnBack, cancelOnTouchOutside and animateOnShow. From those it decides whether to
 * close at once, run the hide animator first, or stay open. The show listener runs the entry
 * animator on contentView when animateOnShow is set.
 */
package com.melterex.update.base;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melterex.update.R;
import com.melterex.update.utils.AnimatorHelper;
import com.melterex.update.widget.DialogViewHolder;
import com.melterex.update.widget.OutsideClickDialog;

abstract public class BsDialog {
    private DialogViewHolder viewHolder;
    private View contentView;
    private Window window;
    private OutsideClickDialog dialog;
    /**
     * These flags are read when the event happens, so setters called after construction or after
     * show still change how the next back press or outside click is handled.
     */
    private boolean dismissOnBack = false;
    private boolean cancelOnTouchOutside = false;
    private boolean animateOnShow = false;
    private int showAnimation;
    private int hideAnimation;

    public BsDialog(Context context, int layoutRes) {
        viewHolder = DialogViewHolder.create(context, layoutRes);
        contentView = viewHolder.getRootView();
        dialog = new OutsideClickDialog(context, R.style.dialog) {
            @Override
            protected void onOutsideClick() {
                dismissWithAnimation(cancelOnTouchOutside);
            }
        };


        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (animateOnShow) {
                    AnimatorHelper.createAnimator(contentView,showAnimation).start();

                }

            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up is consumed. Returning true there keeps the Dialog's own back
                // handling from closing it, so closing depends only on dismissOnBack.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
                    dismissWithAnimation(dismissOnBack);
                    return true;
                } else {
                    return false;
                }

            }
        });
        dialog.setContentView(contentView);
        window = dialog.getWindow();
        // This runs from the constructor, so a subclass override runs before the subclass's own
        // field initializers have run.
        bindViewHolder(viewHolder);

    }

    /**
     * 关闭dialog
     * @param animate 是否添加动画
     */
    private void dismissWithAnimation(boolean animate) {
            if (animateOnShow) {
                // With animation on, the hide animator is built only when back or outside
                // dismissal is enabled, and dialog.dismiss happens in onAnimationEnd, after the
                // animation finishes.
                if (dismissOnBack || cancelOnTouchOutside) {
                    Animator animator = AnimatorHelper.createAnimator(contentView, hideAnimation);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    if (animate) {
                        animator.start();
                    }
                }
            } else {
                if (animate) {
                    dialog.dismiss();
                }
            }
    }

    /**
     * 设置对话框外的背景透明度
     *
     * @param amount 范围是0f~1f
     */
    public BsDialog setDimAmount(double amount) {
        // The negated comparisons accept the bounds themselves, so 0 gives no dimming and 1 gives
        // full dimming.
        if (window != null &&
                (amount < 0) == false &&
                (amount > 1) == false) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = (float) amount;
            window.setAttributes(lp);
        }
        return this;
    }
    public void dismiss() {
        // Passing true means this close is not gated by the back or outside flags, though the
        // animated path still needs one of them set to build its animator.
        if (dialog != null && dialog.isShowing()) {
            dismissWithAnimation(true);
        }
    }
    public BsDialog setDismissOnBack(boolean dismissOnBack) {
        if (dialog != null) {
            this.dismissOnBack = dismissOnBack;
        }
        return this;
    }

    /**
     * 设置点击空白处关闭对话框
     */
    public BsDialog setCancelOnTouchOutside(boolean cancelOnTouch) {
        if (dialog != null) {
            this.cancelOnTouchOutside = cancelOnTouch;
            dialog.setCanceledOnTouchOutside(cancelOnTouch);
        }
        return this;
    }

    public BsDialog show() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();

        return this;
    }

    abstract public void bindViewHolder(DialogViewHolder v);



}
