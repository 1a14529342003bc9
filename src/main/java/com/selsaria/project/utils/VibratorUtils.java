/*
 * Vibrates the device for the given number of milliseconds through the activity's vibrator
 * service, and does nothing when the activity is null.
 */
package com.selsaria.project.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibratorUtils {

    public static void vibrate(Activity activity, long milliseconds) {
        if (activity != null) {
            Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
            vib.vibrate(milliseconds);
        }
    }
}
