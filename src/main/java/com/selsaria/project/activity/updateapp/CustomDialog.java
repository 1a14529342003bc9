/*
 * Update prompt built on AbstractUpdateDialog with the dialog_update layout. The constructor sets
 * two callbacks: a progress callback that does nothing, and a binding callback. When the
 * superclass binds the view holder, the binding callback gives the root view a rounded background,
 * finds the title, message and two button views, and fills them with the passed texts and
 * BaseConfig.updateContent. It then wires the two buttons to cancelUpdate and startUpdate. The
 * three texts are captured by the callback, so they are applied when binding happens.
 */
package com.selsaria.project.activity.updateapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melterex.update.common.BaseConfig;
import com.melterex.update.common.RadiusEnum;
import com.melterex.update.utils.ScreenUtils;
import com.melterex.update.widget.AbstractUpdateDialog;
import com.melterex.update.widget.DialogViewHolder;
import com.melterex.update.widget.DownlaodCallback;
import com.selsaria.project.R;

/**
 * @desc 自定义更新对话框
 */

public class CustomDialog extends AbstractUpdateDialog {
    /**
     * Protected, so it is built only from this package or a subclass. The callbacks use this
     * dialog, so they are set after the superclass is built.
     */
    protected CustomDialog(Context context, String titleText, String negativeText, String positiveText) {
        super(context, R.layout.dialog_update);
        // Progress reports are ignored, so this dialog shows no download progress.
        downlaodCallback = new DownlaodCallback() {
            @Override
            public void onProgress(int progress, String message) {
            }
        };
        bindingCallback = new AbstractUpdateDialog.BindingCallback() {
            @Override
            public void onBind(DialogViewHolder holder) {
                View view = holder.getRootView();
                // The corner radius comes from the UPDATE_RADIUS_30 type through
                // ScreenUtils.getRadiusBackground.
                view.setBackgroundResource(ScreenUtils.getRadiusBackground(RadiusEnum.UPDATE_RADIUS_30.getType()));
                titleView = (TextView) view.findViewById(R.id.title);
                messageView = (TextView) view.findViewById(R.id.message);
                negativeView = (TextView) view.findViewById(R.id.negtive);
                positiveView = (TextView) view.findViewById(R.id.positive);
                titleView.setText(titleText);
                // The message is read from BaseConfig.updateContent at bind time, so it must hold
                // the text before the dialog binds its view.
                messageView.setText(BaseConfig.updateContent);
                negativeView.setText(negativeText);
                positiveView.setText(positiveText);
                negativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view with id negtive declines the update through the superclass's
                        // cancelUpdate.
                        CustomDialog.this.cancelUpdate();
                    }
                });
                positiveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.this.startUpdate();
                    }
                });
            }
        };
    }
}
