package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.PushDelivery;

/**
 * Stand-in for JPush's JPushInterface (JPush is not served here). The push connection is not
 * rebuilt; the alias is kept in the app's SharedPreferences and each set/get result reaches the
 * app's receiver through onTagOperatorResult, as the push service reports it.
 */
public class JPushInterface {

    private static final String PREFS = "jpush";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        PushDelivery.aliasResult(context, sequence, alias);
    }

    public static void getAlias(Context context, int sequence) {
        String alias = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("alias", null);
        PushDelivery.aliasResult(context, sequence, alias);
    }

    /**
     * JPush reports a delete through the receiver; this stub only removes the stored alias and
     * broadcasts nothing.
     */
    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
