package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Part of the PictureSelector v2 stand-in: a transparent activity that opens the system picker
 * given by PictureSelectionModel.b and hands its result to the pending listener, so the host
 * activity needs no result code of its own.
 */
public class PictureProxyActivity extends Activity {

    static final String EXTRA_PICKER = "picker";
    static final String EXTRA_REQUEST_CODE = "requestCode";

    static OnResultCallbackListener<LocalMedia> listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(getIntent().getParcelableExtra(EXTRA_PICKER), getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnResultCallbackListener<LocalMedia> callback = listener;
        listener = null;
        if (callback != null) {
            if (resultCode == RESULT_OK && data != null) {
                callback.a(PictureSelector.d(data));
            } else {
                callback.onCancel();
            }
        }
        finish();
    }
}
