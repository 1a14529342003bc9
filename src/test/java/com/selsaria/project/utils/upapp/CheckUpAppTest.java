/*
 * Tests the update check. setUp signs in and takes the server's version record with code 1, and
 * tearDown puts its code and name back, so a test may edit that record to make a newer version
 * appear. In that case the main screen shows UpAppDialog with the new name, and its download
 * button saves 2.apk and starts an install intent. About answers with a toast that the app is up
 * to date. CheckUpApp.success shows no dialog for a non-numeric code or a malformed name, but does
 * show one for 1.0.1.
 */
package com.selsaria.project.utils.upapp;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.dialog.UpAppDialog;
import com.xuexiang.xpage.base.XPageContainerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1: the version check from the main screen and from About (the app is 1 / 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class CheckUpAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject version;
    private String seedName;

    @Before
    public void setUp() throws Exception {
        signIn();
        // The first test relies on edits to this record being what the server answers next;
        // tearDown writes back versionCode 1 and the saved name.
        version = server().store.find("versions", "versionCode", "1");
        seedName = version.get("versionName").getAsString();
    }

    /** FileProvider keeps its roots for the whole JVM, but each test has new app folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field read by reflection, and clearing it makes FileProvider
        // build its roots again from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        version.addProperty("versionCode", "1");
        version.addProperty("versionName", seedName);
    }

    @Test
    public void mainScreenOffersNewerVersionAndDownloadsIt() {
        version.addProperty("versionCode", "2");
        version.addProperty("versionName", "1.1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building the main screen runs the check. Version code 2 is above the app's 1, so an
        // UpAppDialog appears showing v followed by the name.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpAppDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v1.1.0", ((TextView) dialog.findViewById(R.id.upVersion)).getText().toString());
        dialog.findViewById(R.id.upapp_download).performClick();
        // The download click closes the dialog before the file has arrived.
        assertFalse(dialog.isShowing());
        Intent[] install = new Intent[1];
        waitFor(() -> {
            // Each poll drains all started activities and keeps the ACTION_VIEW one, since other
            // activities may start first.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent carries the apk MIME type, and the file is 2.apk in the app's
        // external Downloads folder and must not be empty.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "2.apk").length() > 0);
    }

    @Test
    public void aboutSaysLatestForCurrentVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.nav_title_about));
        XPageContainerActivity container = openStarted(XPageContainerActivity.class);
        // The first row of about_list runs the version check.
        ViewGroup list = page(container).getView().findViewById(R.id.about_list);
        // ToastUtils drops every toast for 2 s after the last one
        Thread.sleep(2100);
        list.getChildAt(0).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpAppDialog);
    }

    @Test
    public void newerNameCountsOnlyAsThreeNumbers() {
        CheckUpApp checkUpApp = new CheckUpApp();
        checkUpApp.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        // No dialog may come from these replies: code x is not a number, 1.1 has only two parts,
        // and the last part of 1.0.x is not a number.
        checkUpApp.success(null, "{\"versionCode\":\"x\",\"versionName\":\"2.0.0\"}");
        checkUpApp.success(null, "{\"versionCode\":\"1\",\"versionName\":\"1.1\"}");
        checkUpApp.success(null, "{\"versionCode\":\"1\",\"versionName\":\"1.0.x\"}");
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Code 1 equals the app's own, yet 1.0.1 beats 1.0.0, so with an equal code the name
        // decides and the dialog appears.
        checkUpApp.success(null, "{\"versionCode\":\"1\",\"versionName\":\"1.0.1\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpAppDialog);
    }
}
