/*
 * Runs the update library against the fake server. The check task compares a reported version code
 * with the server's version row and hands back the model and an update flag. The update dialog
 * shows text taken from static BaseConfig fields, which are set before it is shown. Its confirm
 * button downloads the APK through the bound download service and ends with an install intent. A
 * second test points the service at an APK the server lacks and expects only the failure callback,
 * no file and no install.
 */
package com.selsaria.project.activity.updateapp;

import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.melterex.update.common.BaseConfig;
import com.melterex.update.entity.VersionModel;
import com.melterex.update.net.CheckUpdateTask;
import com.melterex.update.net.DownLoadService;
import com.melterex.update.net.DownLoadTask;
import com.melterex.update.utils.FileUtils;
import com.selsaria.project.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J3: the com.melterex.update library (check task, update dialog, download service) against the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the check task's callback and read only after the task thread has been joined.
     */
    private VersionModel model;
    private boolean update;

    /** FileProvider keeps its roots for the whole JVM, but each test has new app folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is read with a null receiver; emptying it
        // makes the provider rebuild its roots from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void checkFindsNewerVersionAndDialogDownloadsIt() throws Exception {
        // The seeded version row is bumped to code 2 so a client reporting 1 sees a newer version.
        // The row object is edited in place, so the finally block must restore 1 even if the task
        // throws.
        JsonObject version = server().store.find("versions", "versionCode", "1");
        version.addProperty("versionCode", "2");
        try {
            CheckUpdateTask task = new CheckUpdateTask(app, app.getString(R.string.web_check_upAPP), true,
                    Map.of("versionCode", "1"), (versionModel, isUpdate) -> {
                        model = versionModel;
                        update = isUpdate;
                    });
            // The task runs as its own thread; join waits for it to end, so the callback's writes
            // to model and update are visible here.
            task.start();
            task.join();
        } finally {
            version.addProperty("versionCode", "1");
        }
        assertEquals(2, model.getVersionCode());
        assertTrue(update);

        DownLoadService service = Robolectric.setupService(DownLoadService.class);
        // Robolectric does not bind services on its own; this hands the dialog the real service's
        // binder so its download goes through that service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), service.onBind(null));
        // This APK is served by the fake server, unlike apk/9.apk in the failure test.
        BaseConfig.updateUrl = server().url() + "apk/1.apk";
        BaseConfig.updateContent = "修复问题";
        new CustomDialog(Robolectric.buildActivity(Activity.class).setup().get(), "发现新版本", "以后再说", "立即升级").show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("修复问题", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        assertEquals("以后再说", ((TextView) shown.findViewById(R.id.negtive)).getText().toString());
        shown.findViewById(R.id.positive).performClick();
        // Confirming dismisses the dialog at once, while the download continues in the background.
        assertFalse(shown.isShowing());
        // A one-element array lets the polling lambda keep the intent it took.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The file at the path derived from the download URL must hold the downloaded bytes.
        assertTrue(new File(FileUtils.getApkPath(app, BaseConfig.updateUrl)).length() > 0);
    }

    @Test
    public void failedDownloadIsReported() {
        DownLoadService service = Robolectric.setupService(DownLoadService.class);
        boolean[] failed = new boolean[1];
        service.setProgressListener(new DownLoadTask.ProgressListener() {
            @Override
            public void onFailure() {
                failed[0] = true;
            }

            @Override
            public void onProgress(long completed, long total) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The fake server does not serve this APK, so the download fails.
        String url = server().url() + "apk/9.apk";
        service.startDownload(url);
        waitFor(() -> failed[0]);
        // A failed download leaves no file at the derived path and starts no install activity.
        assertFalse(new File(FileUtils.getApkPath(app, url)).exists());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
