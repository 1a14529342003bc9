/*
 * Keeps the integer read from the versionCode key of a JSON text; parse throws JSONException when
 * that key is missing or not numeric.
 */
package com.melterex.update.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的版本信息
 */
public class VersionModel {
    private int versionCode;

    public void parse(String json) throws JSONException {
        versionCode = new JSONObject(json).getInt("versionCode");
    }

    public int getVersionCode() {
        return versionCode;
    }
}
