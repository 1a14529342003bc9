package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector v2's SubsamplingScaleImageView: an ImageView that shows the given
 * bitmap. Tiled decoding and zoom gestures are not rebuilt, so the zoom setters have no effect.
 */
public class SubsamplingScaleImageView extends ImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setDoubleTapZoomDuration(int durationMillis) {
    }

    public void setDoubleTapZoomDpi(int dpi) {
    }

    /** 2 = SCALE_TYPE_CENTER_CROP: fill the view; otherwise fit it inside. */
    public void setMinimumScaleType(int scaleType) {
        setScaleType(scaleType == 2 ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    public void setImage(ImageSource source, ImageViewState state) {
        // Rotates the whole view by the orientation in degrees, where the library rotates only the
        // drawn image; a null state means no rotation.
        setRotation(state == null ? 0 : state.orientation);
        setImageBitmap(source.bitmap);
    }
}
