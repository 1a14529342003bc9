package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** Stand-in for PictureSelector v2's ImageEngine (shrunk names, as the app's engine implements it). */
public interface ImageEngine {

    void a(Context context, String url, ImageView imageView);

    void b(Context context, String url, ImageView imageView);

    void c(Context context, String url, ImageView imageView);

    void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback);

    void e(Context context, String url, ImageView imageView);
}
