package com.google.zxing.client.android.other;

import android.content.Intent;

/** Stand-in for MNZXingCode's MNScanCallback (not served here): gets the scan result. */
public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
