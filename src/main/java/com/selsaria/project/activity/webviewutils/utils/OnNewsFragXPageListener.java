/*
 * Keeps only the most recently constructed instance in a static field.
 */
package com.selsaria.project.activity.webviewutils.utils;

public class OnNewsFragXPageListener {

    static OnNewsFragXPageListener instance;

    public OnNewsFragXPageListener() {
        instance = this;
    }
}
