/*
 * Stores screen height and width in static fields, each replaced by its own setter.
 */
package com.selsaria.project.utils;

public class ScreenSizeUtils {

    private static int height;
    private static int width;

    public static void setHeight(int height) {
        ScreenSizeUtils.height = height;
    }

    public static void setWidth(int width) {
        ScreenSizeUtils.width = width;
    }
}
