/*
 * Shows a small delete popup above a long-pressed view using a DialogX CustomDialog. Once the
 * popup's content has a width, it is centred horizontally on the anchor by setting its left
 * margin. Tapping delete closes the popup and then calls the listener.
 */
package com.selsaria.project.dialog;

import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.selsaria.project.R;
import com.selsaria.project.dialog.listen.OnDeleteListener;

public class LongPressDeleteDialog {

    /**
     * Sets the margin to the anchor's global left plus half the width difference. Example: anchor
     * left 100 and width 200 with content width 80 gives 100 + 60 = 160. Content width 300 gives
     * 100 − 50 = 50.
     */
    private static void alignCenter(final View anchor, final View content){
        //获取view在窗体的绝对位置
        Rect location = new Rect();
        // The anchor's global visible left is used directly as a margin inside the popup's layout.
        anchor.getGlobalVisibleRect(location);
        int left;
        if(anchor.getWidth() > content.getWidth()){
            int difWidth = anchor.getWidth() - content.getWidth();
            left = location.left + difWidth / 2;
        }else if(anchor.getWidth() < content.getWidth()){
            int difWidth =  content.getWidth() - anchor.getWidth();
            left = location.left - difWidth / 2;
        }else{
            left = location.left;
        }
        // The content's parent must be a LinearLayout, otherwise this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        layoutParams.leftMargin = left;
        content.setLayoutParams(layoutParams);
    }

    /**
     * Widths are 0 until the first layout pass, so alignment waits for a global layout callback.
     */
    private static void alignOnLayout(final View anchor, final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean aligned = false; // 用于确保只在第一次布局时执行操作

            @Override
            public void onGlobalLayout() {
                // The listener stays registered. The flag keeps the alignment to the first
                // callback with a non-zero width.
                if (!aligned && content.getWidth() > 0) { // 确保只在第一次布局时执行，并且视图已经有宽度
                    alignCenter(anchor, content);
                    aligned = true; // 更新标志以防止重复执行
                }
            }
        });
    }

    public static void showDeleteDialog(final View view, final OnDeleteListener deleteListener){
        if (view != null) {
            Log.i("LongPressDeleteDialog", "show");
            // Binding happens when the dialog builds its layout, which is where the delete view
            // and its alignment hook are set up.
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_long_press_delete) {
                private TextView deleteView;
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    //拿到创建的布局 v
                    deleteView  = v.findViewById(R.id.delete);
                    alignOnLayout(view, deleteView);
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 删除逻辑
                            dialog.dismiss();
                            // The popup is dismissed before the listener runs. A null listener
                            // just closes the popup.
                            if(deleteListener != null){
                                deleteListener.onDelete();
                            }
                        }
                    });
                }
            }).setCancelable(true)
                    .setAlignBaseViewGravity(view, Gravity.TOP)
                    .refreshUI();
        }else{
            // With no anchor, nothing is shown and only an error is logged.
            Log.e("LongPressDeleteDialog", "view is null");
        }
    }



}
