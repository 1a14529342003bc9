/*
 * Renders a view into a new ARGB_8888 bitmap the size of the view.
 */
package com.selsaria.project.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截图工具
 */
public class ScreenshotUtils {

    /**
     * 将视图绘制为图片
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
