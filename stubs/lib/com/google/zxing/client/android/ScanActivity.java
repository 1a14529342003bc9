package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.client.android.other.MNScanCallback;

/**
 * Stand-in for MNZXingCode's scan screen (the camera is not rebuilt): it reads the text set by
 * MNScanManager.setNextResult, closes and hands the result to the waiting callback.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = MNScanManager.nextResult;
        MNScanCallback callback = MNScanManager.callback;
        MNScanManager.nextResult = null;
        MNScanManager.callback = null;
        finish();
        if (callback == null) {
            return;
        }
        if (text != null) {
            callback.onActivityResult(0, new Intent().putExtra("INTENT_KEY_RESULT_SUCCESS", text));
        } else {
            callback.onActivityResult(1, new Intent().putExtra("INTENT_KEY_RESULT_ERROR", "未识别到二维码"));
        }
    }
}
