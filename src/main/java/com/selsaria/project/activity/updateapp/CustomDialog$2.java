package com.selsaria.project.activity.updateapp;

import android.view.View;
import android.widget.TextView;

import com.melterex.update.common.BaseConfig;
import com.melterex.update.common.RadiusEnum;
import com.melterex.update.utils.ScreenUtils;
import com.melterex.update.widget.AbstractUpdateDialog;
import com.melterex.update.widget.DialogViewHolder;
import com.selsaria.project.R;

/**
 * The three text fields and dialog must be set before binding. A null dialog throws on the first
 * assignment.
 */
class CustomDialog$2 implements AbstractUpdateDialog.BindingCallback {
   String titleText;
   String negativeText;
   String positiveText;
   CustomDialog dialog;

   @Override
   public void a(DialogViewHolder holder) {
      // Each findViewById returns null when the layout lacks that id, and the setText that follows
      // would then throw.
      View view = holder.b();
      view.setBackgroundResource(ScreenUtils.a(RadiusEnum.UPDATE_RADIUS_30.getType()));
      this.dialog.c = (TextView)view.findViewById(R.id.title);
      this.dialog.d = (TextView)view.findViewById(R.id.message);
      this.dialog.e = (TextView)view.findViewById(R.id.negtive);
      this.dialog.f = (TextView)view.findViewById(R.id.positive);
      this.dialog.c.setText(this.titleText);
      // The message text comes from BaseConfig.d, not from a field of this callback.
      this.dialog.d.setText(BaseConfig.d);
      this.dialog.e.setText(this.negativeText);
      this.dialog.f.setText(this.positiveText);
      this.dialog.e.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            CustomDialog$2.this.dialog.a();
         }
      });
      this.dialog.f.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            CustomDialog$2.this.dialog.f();
         }
      });
   }
}
