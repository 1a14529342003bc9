/*
 * Writes a Bitmap to external storage as a JPEG with a random ten-letter name under DCIM/Camera,
 * asks the media scanner to index it, and reports the outcome. saveBitmap and the download
 * Runnable both end in showResult, which stores the message in the shared resultMsg field and
 * posts to resultHandler. The handler then notifies the listener, dismisses the progress dialog if
 * one is set, and logs and toasts the message. When run, the Runnable first decodes imageUrl into
 * the bitmap field and then calls saveBitmap with the context field.
 */
package com.selsaria.project.utils.image;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.selsaria.project.utils.RandomUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.image.listener.DownloadImgListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * described  保存图片到本地手机
 */

public class DownloadImageUtils {

    private Context context;
    private String imageUrl;
    private Bitmap bitmap;
    private DownloadImgListener listener;
    private final String saveFailMsg = "保存图片失败!";
    private final String saveSuccessMsg = "保存图片成功";
    private String resultMsg = "失败";
    private final String tag = "DownloadImageUtils";


    // 线程下载网络图片并保存
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                // With an empty imageUrl nothing is fetched and whatever the bitmap field already
                // holds is saved; a null bitmap then fails inside saveBitmap.
                if (!TextUtils.isEmpty(imageUrl)) {
                    URL asseturl = new URL(imageUrl);
                    InputStream is = asseturl.openStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                saveBitmap(bitmap, context);
            } catch (Exception e) {
                showResult(saveFailMsg);
                e.printStackTrace();
            }
        }
    };
    private ProgressDialog progressDialog = null;
    //下载完成监听，关闭进度框，弹出文字提示
    private Handler resultHandler = new Handler() {
        // Reads resultMsg when the message is handled, not when it was sent, so the text from the
        // latest showResult call is the one shown.
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.onComplete();
            }
            if (progressDialog != null)
                progressDialog.dismiss();

            Log.d(tag, resultMsg);
            ToastUtils.show(resultMsg);
        }
    };

    private void showResult(String msg) {
        resultMsg = msg;
        resultHandler.sendMessage(resultHandler.obtainMessage());
    }


    /**
     * 保存bitmap到 本地
     */
    public void saveBitmap(Bitmap bmp, Context context) {
        try {
            this.context = context;

            File path = new File(Environment.getExternalStorageDirectory().getPath());

            if (!path.exists())
                path.mkdir();

            // Ten random lowercase letters plus .jpg, giving a name of the form abcdefghij.jpg.
            String fileName = RandomUtils.randomLowercase(10) + ".jpg";// 随机文件名

            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);

            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // JPEG quality 80 out of 100; a null bmp throws here and lands in the catch as a save
            // failure.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);// 压缩程度
            bos.flush();
            bos.close();

            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);


            showResult(saveSuccessMsg);

        } catch (Exception e) {
            e.printStackTrace();
            showResult(saveFailMsg);
        }
    }

    public void setListener(DownloadImgListener listener) {
        this.listener = listener;
    }
}
