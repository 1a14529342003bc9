/*
 * Lets the user take or pick one image and hands the resulting file to a listener held by
 * TDMResource. onCreate reads the "pictureMimeType" extra, defaulting to 1, colours the status bar
 * and starts PictureSelector. onActivityResult resolves each selected item's path, compresses
 * large images with Luban and calls the listener with one file or a list. After every result the
 * listener is cleared and the activity finishes, whether handling succeeds or throws, and the back
 * key also clears it.
 */
package com.selsaria.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.image.PictureSelectorGlideEngine;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;
import com.xuexiang.templateproject.databinding.ActivityImageBinding;
import com.xuexiang.xpage.base.XPageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 拍照或者选择本地图片
 */
public class ImageActivity extends BaseActivity<ActivityImageBinding> {

    private final String TAG = "ImageActivity";

    /**
     * 打开图片选择器
     */
    private void openPictureSelector(int pictureMimeType) {
        // Chained settings, including pictureMimeType and the closing 188, configure and start the
        // selector; its result is read in onActivityResult.
        PictureSelector.a(XPageActivity.I())
                .f(pictureMimeType)
                .i(1)
                .j(1)
                .c(PictureSelectorGlideEngine.getInstance())
                .d(3)
                .e(true)
                .h(true)
                .g(false)
                .f(true)
                .k(100)
                .l(1)
                .m(360)
                .n(1)
                .o(1)
                .a(188);
    }

    private List<File> collectFiles(List<LocalMedia> selectList) throws Exception {
        // Holds one file per selected item that has a usable path, so it can be shorter than the
        // selection or empty.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            String url = selectList.get(i).o();
            // o() is tried first. Only when it is null does the path fall back to a() on Android
            // 10 (API 29) and later, or to l() before that.
            if (url == null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    //Android 10 及以上
                    url = selectList.get(i).a();
                } else {
                    url = selectList.get(i).l();
                }
            }
            if (StringUtils.isNotEmpty(url)) {
                fileList.add(compressImage(url));
            } else {
                Log.e(TAG, "图片地址为null");
            }
        }
        return fileList;
    }

    /**
     * Files over 100000 bytes with an image extension are replaced by Luban's first output, and
     * smaller or non-image files come back unchanged. An IOException also returns the uncompressed
     * file, while other exceptions propagate to onActivityResult.
     */
    private File compressImage(String url) throws Exception {
        File file = new File(url);
        try {
            //大于100k 压缩
            if(file.length()>100000 && isImageFile(file.getName())) {
                file = Luban.j(this).j(file).i().get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public void setTransparentStatusBar() {
        try {
            // The status bar colour can only be set from API 21; older versions keep the default,
            // and any error is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.app_color_theme_10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive suffix check: "PHOTO.JPG" matches ".jpg", while "a.webp" or a name without
     * an extension does not.
     */
    public static boolean isImageFile(String fileName) {
        String[] imageExtensions = {".jpg", ".jpeg", ".png", ".gif", ".bmp"}; // 图片扩展名列表
        for (String extension : imageExtensions) {
            if (fileName.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ActivityImageBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityImageBinding.inflate(layoutInflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                // A result that is not RESULT_OK, such as a cancelled selection, skips the
                // callback but still reaches the cleanup below.
                List<LocalMedia> selectList = PictureSelector.d(data);
                System.out.println("selectList->" + selectList.size());
                List<File> files = collectFiles(selectList);
                OnImageSelectListener listener = TDMResource.getImageSelectListener();
                //回调方法
                if (files != null && listener != null) {
                    // One file goes to onImageSelected and several go to onImagesSelected; an
                    // empty list, from items without paths, is only logged.
                    if (files.size() == 1) {
                        listener.onImageSelected(files.get(0));
                    } else if (files.size() > 1) {
                        listener.onImagesSelected(files);
                    } else {
                        Log.e(TAG, "未选择图片");
                    }
                }
            }
            //资源回收
            TDMResource.setImageSelectListener(null);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            TDMResource.setImageSelectListener(null);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int pictureMimeType = intent.getIntExtra("pictureMimeType", 1);

        setTransparentStatusBar();
        openPictureSelector(pictureMimeType);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key clears the listener before the default handling runs, so no callback is
            // kept once the user leaves.
            TDMResource.setImageSelectListener(null);
        }
        return super.onKeyDown(keyCode, event);
    }

}
