/*
 * Exposes the device maker, the model and the Build.ID label from android.os.Build as constants,
 * read once when the class loads.
 */
package com.selsaria.project.utils;

import android.os.Build;

public class DeviceUtils {

    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    public static final String deviceId = Build.ID;
}
