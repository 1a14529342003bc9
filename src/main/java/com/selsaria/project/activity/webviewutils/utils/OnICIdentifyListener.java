/*
 * Base callback that InternalChannel calls with its final identifier.
 */
package com.selsaria.project.activity.webviewutils.utils;

public class OnICIdentifyListener {
    public void onIdentify(String identify){}
}
