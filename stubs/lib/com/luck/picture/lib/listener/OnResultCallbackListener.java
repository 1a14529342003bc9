package com.luck.picture.lib.listener;

import java.util.List;

/**
 * Stand-in for PictureSelector v2's OnResultCallbackListener. The app overrides the result method
 * under both its names (shrunk a, and onResult); the picker calls a, which leads to onResult.
 */
public interface OnResultCallbackListener<T> {

    default void a(List<T> result) {
        onResult(result);
    }

    /**
     * Has an empty default body here, where the library leaves onResult abstract.
     */
    default void onResult(List<T> result) {
    }

    void onCancel();
}
