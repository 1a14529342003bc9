package com.luck.picture.lib.config;

/** Stand-in for PictureSelector v2's PictureMimeType: the chooseMode values (n/q/s are the shrunk names of ofAll/ofImage/ofVideo). */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int n() {
        return ofAll();
    }

    public static int q() {
        return ofImage();
    }

    public static int s() {
        return ofVideo();
    }
}
