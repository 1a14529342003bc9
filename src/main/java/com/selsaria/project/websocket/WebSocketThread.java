/*
 * Holds the app's single WebSocket client, request and socket as static fields that
 * TWebSocketListener reuses when it reconnects.
 */
package com.selsaria.project.websocket;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class WebSocketThread {

    public static OkHttpClient client;

    public static Request request;

    public static WebSocket socket;

    /** connect once; after a close TWebSocketListener reconnects with the same client and request **/
    public static void init() {
        // Repeated calls do nothing once a socket exists, and reconnects keep socket non-null.
        if (socket == null) {
            client = new OkHttpClient();
            request = new Request.Builder().url(MyApp.getAppContext().getString(R.string.web_socket)).build();
            socket = client.newWebSocket(request, new TWebSocketListener());
        }
    }

}
