/*
 * Runs a QR scan for a web page and delivers the decoded text to a named JavaScript function. The
 * constructor checks the function name, switches to the UI thread and requests permissions. It
 * then starts the scanner, whose result callback calls the function through AgentWeb or shows a
 * toast on failure.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.other.MNScanCallback;
import com.just.agentweb.core.AgentWeb;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class ScanQRCode {


    public ScanQRCode(final Activity activity, final String callbackName, final AgentWeb agentWeb) {

        try {
            // A null or empty name stops here with a toast, since no function would receive the
            // result.
            if (callbackName != null && callbackName.length() > 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Permission.requestPermissions(activity, new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean permit) throws Exception {
                                // If permission is refused, nothing further happens and the page
                                // gets no call.
                                if (permit) {
                                    MNScanManager.startScan(activity, new MNScanCallback() {
                                        @Override
                                        public void onActivityResult(int resultCode, Intent data) {
                                            // Code 0 carries the decoded text under
                                            // INTENT_KEY_RESULT_SUCCESS, which quickCallJs passes
                                            // as the single argument to callbackName in the page.
                                            // Code 1 carries an error message under
                                            // INTENT_KEY_RESULT_ERROR, and any other code is
                                            // ignored.
                                            switch (resultCode) {
                                                case 0:
                                                    String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                                                    //扫描返回的结果
                                                    agentWeb.getJsAccessEntrace().quickCallJs(callbackName, result);

                                                    break;
                                                case 1:
                                                    //扫描失败返回的原因
                                                    String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                                    ToastUtils.show("扫描失败结果" + error);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                });
            } else {
                ToastUtils.show("扫描函数为空");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
