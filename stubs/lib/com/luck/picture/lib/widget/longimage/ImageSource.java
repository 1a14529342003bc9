package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

/** Stand-in for PictureSelector v2's ImageSource: b(Bitmap) = bitmap. */
public final class ImageSource {

    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource b(Bitmap bitmap) {
        // Accepts a null bitmap in this stub, where the library throws NullPointerException.
        return new ImageSource(bitmap);
    }
}
