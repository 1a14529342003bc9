package com.luck.picture.lib.listener;

/** Stand-in for PictureSelector v2's OnImageCompleteCallback: a() = onShowLoading, b() = onHideLoading. */
public interface OnImageCompleteCallback {

    void a();

    void b();
}
