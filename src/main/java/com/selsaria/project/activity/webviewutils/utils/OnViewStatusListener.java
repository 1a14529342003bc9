/*
 * Base callback whose empty onStatusChanged is overridden by subclasses.
 */
package com.selsaria.project.activity.webviewutils.utils;

public class OnViewStatusListener {

    public void onStatusChanged() {

    }
}
