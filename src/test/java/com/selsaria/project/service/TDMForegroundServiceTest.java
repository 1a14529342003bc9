/*
 * Exercises the pay-voice foreground service through the TDMPlatform JavaScript interface of the
 * main screen's web view. setUp signs in, builds the main screen and finds that interface.
 * startFromBridge checks that no voice start is queued yet, asks the bridge to start the service,
 * and creates the service from the intent that was queued. The tests then check the notification
 * and the reported state. They also check that a new main screen starts the service again and that
 * the page behind the notification can stop it. With notifications off, a dialog must lead to the
 * notification settings instead.
 */
package com.selsaria.project.service;

import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.service.jiguang.JPushReceiverTest.bridgeView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** K3: the pay-voice service, started and stopped from the web bridge. */
@RunWith(RobolectricTestRunner.class)
public class TDMForegroundServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JSInterface bridge;

    @Before
    public void setUp() throws Exception {
        signIn();
        bridge = bridge(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * bridgeView searches the decor view for the web view that carries TDMPlatform, and the cast
     * assumes such a view exists.
     */
    private static JSInterface bridge(Activity activity) {
        return (JSInterface) shadowOf(bridgeView(activity.getWindow().getDecorView())).getJavascriptInterface("TDMPlatform");
    }

    /** The next start of the voice service (the main screen also starts other services). */
    private Intent nextVoiceStart() {
        // Skips queued starts of other services and returns the first start of the voice service,
        // or null once the queue is empty.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(TDMForegroundService.class.getName()));
        return started;
    }

    private TDMForegroundService startFromBridge() {
        // Requiring null first makes sure the start read next comes from this bridge call and not
        // from the main screen.
        assertNull(nextVoiceStart());
        assertTrue(bridge.startPayVoiceService());
        Intent started = nextVoiceStart();
        return Robolectric.buildService(TDMForegroundService.class, started).create().get();
    }

    @Test
    public void bridgeStartsTheVoiceServiceAndItsNotificationPageStopsIt() {
        Notification notification = shadowOf(startFromBridge()).getLastForegroundNotification();
        assertEquals("收款语音播报", shadowOf(notification).getContentTitle());
        // required from Android 12 (target 31)
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // After the start, the bridge reports the voice service as on.
        assertTrue(bridge.getPayVoiceState());

        // The next start of the main screen starts the service by itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(nextVoiceStart());

        // The intent a tap on the notification would send opens TWebViewActivity. That page's own
        // bridge stops the service, which shows up as a stopped-service record and a false state.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        JSInterface settings = bridge(Robolectric.buildActivity(TWebViewActivity.class, tap).setup().get());
        assertTrue(settings.stopPayVoiceService());
        assertEquals(TDMForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(settings.getPayVoiceState());
    }

    @Test
    public void withNotificationsOffItAsksToOpenTheSettings() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // With notifications disabled the service never goes to the foreground and the state stays
        // false. Instead the latest dialog is an AlertDialog whose positive button opens the app's
        // notification settings.
        assertNull(shadowOf(startFromBridge()).getLastForegroundNotification());
        assertFalse(bridge.getPayVoiceState());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the started activity is read.
        idle(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
