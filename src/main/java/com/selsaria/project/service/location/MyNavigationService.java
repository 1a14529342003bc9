/*
 * An Android Service that allows no binding: onBind returns null, so clients cannot bind to it.
 */
package com.selsaria.project.service.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class MyNavigationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
