package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/** Stand-in for XUpdate's OnUpdateFailureListener (not served here): a(error) = onFailure. */
public interface OnUpdateFailureListener {
    void a(UpdateError error);
}
