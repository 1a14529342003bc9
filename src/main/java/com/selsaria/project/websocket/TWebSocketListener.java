/*
 * Handles OkHttp WebSocket events for the connection opened by WebSocketThread. Text frames are
 * parsed with Gson into WebSocketData and handed by type to a new TWebSocketHandle. A completed
 * close or a failure calls reconnect, which waits five seconds and then replaces
 * WebSocketThread.socket with a new socket from the shared static client and request. Each new
 * socket gets a fresh listener, so every later drop retries again.
 */
package com.selsaria.project.websocket;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.websocket.entity.WebSocketData;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class TWebSocketListener extends WebSocketListener {

    //system log print
    private String logTag = TWebSocketListener.class.getSimpleName();


    /** close callback **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        reconnect();
    }

    /** close callback **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Answer the server's close; onClosed follows and reconnects once.
        webSocket.close(code, reason);
    }

    /** onFailure **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        reconnect();
    }

    /** onMessage 文本消息 **/
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        try {
            Gson gson = new Gson();
            // Malformed JSON throws here and is caught below, so a bad message is only logged and
            // skipped.
            WebSocketData data = gson.fromJson(text, WebSocketData.class);
            Log.e(logTag, "data received");
            if (data != null) {
                new TWebSocketHandle().dispatch(data.getType(), data.getData());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** onMessage byte[] **/
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are not processed beyond the base call.
        super.onMessage(webSocket, bytes);
    }

    /** onOpen **/
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.e(logTag, "successfully connected to the server");
    }

    /** reconnect **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    public synchronized void reconnect() {
        try {
            // Blocks the calling callback thread for five seconds before the new connection is
            // requested.
            Thread.sleep(5000);
            Log.e(logTag, DateUtils.getNowDateTime() + " disconnect reconnect");
            // If init never ran, the static client is null; the resulting exception is caught and
            // printed, and no new socket is made.
            WebSocketThread.socket = WebSocketThread.client.newWebSocket(WebSocketThread.request, new TWebSocketListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
