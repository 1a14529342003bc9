package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector v2's LocalMedia: one picked item, with the paths the app reads. */
public class LocalMedia {

    // A readable file: the picked file itself, or its copy in the cache dir.
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    /** Android Q sandbox path. */
    public String a() {
        // Gives the same value as l() in this stub, where the library keeps this path in a
        // separate field.
        return realPath;
    }

    /** Real path. */
    public String l() {
        return realPath;
    }

    /** Compress path: the picker does not compress here, so there is none. */
    public String o() {
        return null;
    }
}
