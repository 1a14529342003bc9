/*
 * Bottom dialog offering to save the shared QR image. The constructor builds the dialog and its
 * click handling at once. A tap on download first checks permissions through the activity. It then
 * renders the QR share dialog's root layout to a bitmap, saves it, and closes the dialog when the
 * save reports completion. setActivity and setQrShareDialog must therefore be called before the
 * user taps.
 */
package com.selsaria.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selsaria.project.R;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.utils.ScreenshotUtils;
import com.selsaria.project.utils.image.DownloadImageUtils;
import com.selsaria.project.utils.image.listener.DownloadImgListener;

public class DownloadImgDialog {
    private Context context;
    private Dialog dialog;
    private Activity activity;
    private QRShareDialog qrShareDialog;
    private String imagePath;

    public DownloadImgDialog(Context context) {
        this.context = context;
        // The dialog is created here, not in show(), so its window gravity is already set when
        // show() is called.
        initDialog(context, getDialogStyle());
    }

    private void initDialog(Context context, int style) {
        dialog = new Dialog(context, style);
        dialog.setContentView(createContentView()); // 设置根视图

        TextView download = dialog.findViewById(R.id.download_img);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permissions are not granted, the tap does nothing and the dialog stays open.
                if( Permission.ensurePermissions(activity)){
                    // 截取分享图并保存
                    Bitmap bitmap = ScreenshotUtils.viewToBitmap(qrShareDialog.getRootLayout());
                    // The image comes from the live view of qrShareDialog, so that view must be
                    // laid out for the bitmap to hold its content.
                    DownloadImageUtils downloadImageUtils = new DownloadImageUtils();
                    downloadImageUtils.saveBitmap(bitmap,dialog.getContext());
                    // Only onComplete is overridden. The dialog closes only on that callback.
                    downloadImageUtils.setListener(new DownloadImgListener(){
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        setWindowGravity();
    }

    private View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_downlad_image, null);
    }

    /**
     * getWindow() is read after setContentView, so the gravity applies to the window that will be
     * shown.
     */
    private void setWindowGravity() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置弹窗在窗口底部显示
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public void setQrShareDialog(QRShareDialog qrShareDialog) {
        this.qrShareDialog = qrShareDialog;
    }

    public void setImagePath(String path){
        this.imagePath = path;
    }
    // 显示对话框的方法
    public void show() {
        dialog.show();
    }

    // 获取对话框样式
    private int getDialogStyle() {
        return R.style.BottomDialogStyle;
    }
}
