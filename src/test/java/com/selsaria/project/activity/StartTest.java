/*
 * Tests start-up and the splash screen: that the application set up its libraries and install
 * flags, that a first start shows the privacy consent dialog and agreeing stores consent and goes
 * to login, that disagreeing shows a second, explaining dialog and starts nothing, and that a
 * start with consent and a login goes straight to MainActivity with no dialog.
 */
package com.selsaria.project.activity;

import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.selsaria.project.utils.SettingUtils;
import com.selsaria.project.utils.user.UserNotice;
import com.xuexiang.xui.XUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A1 app init, A2 splash and privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Pops the next started intent and returns its class name, or null when nothing was started,
     * so a missing start is asserted rather than thrown.
     */
    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartInitialisesLibrariesAndMarksTheInstallation() {
        // Robolectric creates the application before each test, so these read only what its
        // start-up wrote: the install flag set, the wifi flag unset.
        assertTrue(UserNotice.isInstallation());
        assertFalse(UserNotice.isWifiUp());
        assertEquals(RuntimeEnvironment.getApplication(), XUI.b());
    }

    @Test
    public void firstStartAsksForConsentAndRemembersTheAgreement() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idle(200) runs the splash's posted and briefly delayed work so the consent dialog is up
        // before it is read.
        idle(200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(SettingUtils.isAgreePrivacy());
        // Consent is stored, and with no stored login the next start is LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void disagreeingExplainsAgainAndGoesNowhere() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(200);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        // The explanation must be a new dialog, not the privacy one still showing.
        assertTrue(explain != privacy && explain.isShowing());
        assertFalse(SettingUtils.isAgreePrivacy());
        assertNull(nextStarted());
    }

    @Test
    public void agreedStartWithALoginGoesStraightToTheMainScreen() throws Exception {
        // Consent and a login are both stored before the splash is built, so it must skip the
        // dialog and start MainActivity.
        SettingUtils.setAgreePrivacy(true);
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(200);
        assertNull(ShadowDialog.getLatestDialog());
        openStarted(MainActivity.class);
    }
}
