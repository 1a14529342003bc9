/*
 * Single-method entry point for running an HTTP request with a typed callback.
 */
package com.pridelix.banner.net;

public interface HttpManager {
    <T> void execute(HttpParam httpParam, HttpCallback.RequestHttpCallback<T> callback);
}
