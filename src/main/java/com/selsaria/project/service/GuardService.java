/*
 * Runs as a foreground service that binds to StepService and, when that binding drops, starts and
 * binds StepService again; StepService does the same toward this class, so each side restarts the
 * other. onStartCommand creates the notification channel on API 26 and later, enters the
 * foreground with notification id 1, then binds. It returns START_STICKY so the system recreates
 * the service after killing it. onBind hands out a plain Binder so the partner's bind can connect.
 */
package com.selsaria.project.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.selsaria.project.R;

public class GuardService extends Service {

    /**
     * Shared by the first bind and every re-bind, so disconnect handling stays attached after each
     * restart.
     */
    private ServiceConnection serviceConnection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d("GuardService", "GuardService:建立链接");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Partner service is gone: restart it and bind again
            startService(new Intent(GuardService.this, StepService.class));
            bindService(new Intent(GuardService.this, StepService.class), serviceConnection, BIND_IMPORTANT);
        }
    };



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A binder is needed for the partner's connection to connect and to see this service die.
        return new Binder();
    }


    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        Log.e("GuardService","启动进程");
        // From API 26 a foreground notification needs a channel and a small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("GuardService", "GuardService", NotificationManager.IMPORTANCE_MIN));
        }
        startForeground(1, new NotificationCompat.Builder(this, "GuardService").setSmallIcon(R.drawable.tdm_logo).build());
        bindService(new Intent(this, StepService.class), serviceConnection, BIND_IMPORTANT);
        return START_STICKY;
    }

    public void onDestroy() {
        Log.e("GuardService","onDestroy");
    }
}
