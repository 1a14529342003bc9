/*
 * Logs each lifecycle callback of a started and bound service; its fields are never assigned, so
 * onBind returns null, onUnbind returns false and counter logs 0.
 */
package com.selsaria.project.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class TestService extends Service {
    int counter=0;
    IBinder binder;
    boolean allowRebind;

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("service","onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        Log.e("service","onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("service","onStartCommand");
        Log.e("service","x="+counter);
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("service","onUnbind");
        // False means onRebind is not called when clients bind again after all have unbound.
        return allowRebind;
    }



    @Override
    public void onRebind(Intent intent) {
        Log.e("service","onRebind");
    }



    @Override
    public void onDestroy() {
        Log.e("service","onDestroy");
    }
}
