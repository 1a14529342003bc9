package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush push service's side of delivery (the service is not rebuilt): sends the
 * app's receiver (declared for action cn.jpush.android.intent.RECEIVE_MESSAGE) what the service
 * would. A run or a test calls deliver for an arrived notification and tap for a tapped one.
 */
public final class PushDelivery {

    private static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "kind";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_OPENED = "opened";
    static final String KIND_ALIAS = "alias";

    private PushDelivery() {
    }

    public static void deliver(Context context, String title, String content) {
        context.sendBroadcast(intent(context, KIND_ARRIVED).putExtra("title", title).putExtra("content", content));
    }

    public static void tap(Context context, String title, String content) {
        context.sendBroadcast(intent(context, KIND_OPENED).putExtra("title", title).putExtra("content", content));
    }

    public static void aliasResult(Context context, int sequence, String alias) {
        context.sendBroadcast(intent(context, KIND_ALIAS).putExtra("alias", alias).putExtra("sequence", sequence));
    }

    private static Intent intent(Context context, String kind) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind);
    }
}
