/*
 * Keeps a low-importance foreground notification up for payment voice announcements, on API 26 and
 * later only. onCreate checks whether the app may post notifications. If it may, the channel is
 * created and the service enters the foreground with id 888. If not, and XPageActivity.I() returns
 * an activity, a dialog appears whose primary button opens the app's notification settings and
 * whose secondary button shows a failure toast. onStartCommand returns START_STICKY, and onDestroy
 * leaves the foreground and cancels id 888 when a notification was built.
 */
package com.selsaria.project.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.selsaria.project.R;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.xuexiang.xpage.base.XPageActivity;

public class TDMForegroundService extends Service {

    private NotificationManager notificationManager;
    /**
     * Non-null only after showForegroundNotification ran, which also sets notificationManager;
     * onDestroy uses it to decide whether to cancel.
     */
    private Notification notification;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showForegroundNotification(){
        String CHANNEL_ID="TDMPayServiceChannel";
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                "TDM Pay Service Channel",NotificationManager.IMPORTANCE_LOW);


        notificationManager=getSystemService(NotificationManager.class);
        // Re-creating an existing channel id does not duplicate it, so each onCreate can make this
        // call.
        notificationManager.createNotificationChannel(channel);
        Intent notificationIntent = new Intent(this, TWebViewActivity.class);
        notificationIntent.putExtra("url","https://report.shop.example:8803/app/APPSetting.html");
        // Tapping the notification opens TWebViewActivity, with the settings page passed in the
        // url extra; from Android 12 the pending intent must state its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("收款语音播报")
                .setContentText("稳定收款语音播报，点击选择关闭~")
                .setSmallIcon(R.drawable.tdm_logo)
                .setContentIntent(pendingIntent)
                .build();
        // Id 888 must match the cancel in onDestroy.
        startForeground(888, notification);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isEnabled=((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();


            if(!isEnabled){

                // The dialog needs an activity; when none is returned, no prompt appears and the
                // service runs without a notification.
                Activity mActivity = XPageActivity.I();
                if(mActivity!=null){
                    new TDialogUtils(mActivity, "支付语音播报需要通知权限，您还未授予权限前往设置", "设置", "取消", new TDialogSelect() {
                        @Override
                        public void onSecondary() {
                            super.onSecondary();
                            ToastUtils.show("支付语音开启失败");
                        }

                        @Override
                        public void onPrimary() {
                            super.onPrimary();
                            Intent intent=new Intent();
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE,getPackageName());
                            mActivity.startActivity(intent);
                        }
                    });
                }
            }else{
                showForegroundNotification();
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service; binders get no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if(notification!=null){

            notificationManager.cancel(888);
        }
    }
}
