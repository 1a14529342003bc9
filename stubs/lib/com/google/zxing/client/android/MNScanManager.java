package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.other.MNScanCallback;

/**
 * Stand-in for MNZXingCode's MNScanManager (the camera scanner is not rebuilt): startScan opens
 * ScanActivity, which hands the callback the text given to setNextResult under
 * INTENT_KEY_RESULT_SUCCESS (code 0), or an error under INTENT_KEY_RESULT_ERROR (code 1) when
 * nothing was given.
 */
public class MNScanManager {

    static MNScanCallback callback;
    static String nextResult;

    /** What the next scan reads, as if its code were held to the camera. */
    public static void setNextResult(String text) {
        nextResult = text;
    }

    public static void startScan(Activity activity, MNScanCallback callback) {
        MNScanManager.callback = callback;
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }
}
