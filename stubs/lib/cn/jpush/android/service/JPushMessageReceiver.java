package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver (JPush is not served here): turns the broadcasts that
 * PushDelivery sends into the callbacks the app's receiver overrides.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(PushDelivery.EXTRA_KIND);
        if (PushDelivery.KIND_ALIAS.equals(kind)) {
            // Alias results arrive in onTagOperatorResult here, whereas JPush itself reports alias
            // operations through onAliasOperatorResult.
            onTagOperatorResult(context, new JPushMessage(intent.getStringExtra("alias"), intent.getIntExtra("sequence", 0)));
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        if (PushDelivery.KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
