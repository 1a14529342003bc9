/*
 * Supplies the picture selector library's ImageEngine with Glide-based loading, so every view the
 * selector fills is loaded by Glide from a URL string. A single shared instance comes from
 * getInstance. Four methods load straight into an ImageView, each with its own size, crop and
 * placeholder options. d loads a Bitmap first and uses its size to choose between the plain
 * ImageView and a SubsamplingScaleImageView, reporting progress through the optional callback.
 */
package com.selsaria.project.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.selsaria.project.R;

/**
 * described 图片加载  图片加载框架引擎替换
 */

public class PictureSelectorGlideEngine implements ImageEngine {

    /**
     * Private so instances come only from getInstance.
     */
    private PictureSelectorGlideEngine() {
    }

    private static PictureSelectorGlideEngine instance;//单例
    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, inside the lock, stops two racing threads from each creating one.
     */
    public static PictureSelectorGlideEngine getInstance() {
        if(instance == null) {
            synchronized (PictureSelectorGlideEngine.class) {
                if(instance == null) {
                    instance = new PictureSelectorGlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads as a Drawable with Glide's defaults, with no resize or placeholder.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .into(imageView);
    }

    /**
     *  加载长图
     * @param context          上下文
     * @param url              资源url
     * @param imageView        长图的缩略图
     * @param longImageView     长图显示控件
     * @param callback         长图加载状态回调
     */
    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    // Both a failed load and a delivered bitmap call callback.b, so b is reached
                    // when the request ends either way, while the start of the load calls
                    // callback.a.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if(callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if(callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if(callback != null) {
                            callback.b();
                        }
                        // A null resource leaves the visibility of both views unchanged.
                        if(resource != null) {
                            // The boolean MediaUtils.r returns for the bitmap's width and height
                            // selects the view: true shows longImageView and hides imageView,
                            // false does the reverse, so exactly one of them is visible
                            // afterwards.
                            boolean eqLongImage = MediaUtils.r(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if(eqLongImage) {
                                // 加载long Bitmap
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // Each load passes a new ImageViewState, so the view starts from
                                // the same fixed state for every image.
                                longImageView.setImage(ImageSource.b(resource), new ImageViewState(0F, new PointF(0, 0), 0));
                            } else {
                                // 普通拉伸
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // List-cell load: Glide scales to 200 by 200 pixels and center-crops, so a 400 by 300
        // source is scaled to 267 by 200 and trimmed to its middle 200 columns; the placeholder
        // shows until the image is ready.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载圆角缩略图
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // thumbnail(0.5f) also requests a copy at half the 180 by 180 target, 90 by 90, which may
        // show first while the full load finishes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .thumbnail(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Every result, including the half-size thumbnail, passes through here and
                        // is wrapped in a drawable with 8-pixel rounded corners instead of being
                        // set directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     *  加载图片
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Same as a but without asDrawable; Glide's default resource type is also Drawable.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
