package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/**
 * Stand-in for PictureSelector v2's ImageViewState. Without zoom only the orientation is used;
 * scale and centre are not kept.
 */
public class ImageViewState {

    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.orientation = orientation;
    }
}
