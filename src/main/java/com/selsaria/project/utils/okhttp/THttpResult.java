/*
 * Callback base; THttpUtils calls its empty success or fail hook from its Handler after a request
 * finishes.
 */
package com.selsaria.project.utils.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Okhttp监听
 */

public class THttpResult {

    public void success(Call call, Response response, String body) {
    }

    public void fail(Call call, IOException e) {
    }
}
