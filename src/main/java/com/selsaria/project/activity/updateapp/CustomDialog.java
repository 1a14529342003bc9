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
        downlaodCallback = new DownlaodCallback() {
            /**
             * Empty body, so both progress and message are ignored.
             */
            @Override
            public void a(int progress, String message) {
            }
        };
        bindingCallback = new AbstractUpdateDialog.BindingCallback() {
            @Override
            public void a(DialogViewHolder holder) {
                View view = holder.getRootView();
                view.setBackgroundResource(ScreenUtils.a(RadiusEnum.UPDATE_RADIUS_30.getType()));
                c = (TextView) view.findViewById(R.id.title);
                d = (TextView) view.findViewById(R.id.message);
                e = (TextView) view.findViewById(R.id.negtive);
                f = (TextView) view.findViewById(R.id.positive);
                c.setText(titleText);
                d.setText(BaseConfig.updateContent);
                e.setText(negativeText);
                f.setText(positiveText);
                e.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.this.a();
                    }
                });
                f.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.this.f();
                    }
                });
            }
        };
    }
}
