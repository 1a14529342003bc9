package com.selsaria.project.websocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class WebSocketThread {

    public static OkHttpClient client;

    public static Request request;

    public static WebSocket socket;

    public static void init() {}

}
