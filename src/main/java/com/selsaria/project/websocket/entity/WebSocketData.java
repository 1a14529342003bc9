/*
 * Gson fills both fields by reflection, so their names must equal the JSON keys; the fields have
 * only getters.
 */
package com.selsaria.project.websocket.entity;

/**
 * One WebSocket message from the server, read with Gson: {type, data}.
 */
public class WebSocketData {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
