package com.luck.picture.lib.tools;

/** Stand-in for PictureSelector v2's MediaUtils: r = isLongImage. */
public class MediaUtils {

    /** A long image is more than three times as high as it is wide. */
    public static boolean r(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
