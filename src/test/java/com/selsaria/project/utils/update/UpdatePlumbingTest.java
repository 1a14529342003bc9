/*
 * Runs CustomUpdateDownloader against the test server, once to completion and once each through
 * failure and cancellation. The download helper builds a downloader and passes b an UpdateEntity
 * pointing under the server's apk path, together with the shared listener. Only onCompleted
 * records anything, and it does so by setting the downloaded field that the tests wait on. Each
 * failure path is expected to start an UpdateTipDialog activity with its own prompt, whose
 * positive button opens a web page on baidu.com.
 */
package com.selsaria.project.utils.update;

import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: XUpdate as MyApp sets it up: the XHttp download, its failure and cancel prompts. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePlumbingTest {

    /**
     * Stays null until onCompleted runs, so a test waits for it to turn non-null rather than
     * reading it straight after the call.
     */
    private File downloaded;

    private final OnFileDownloadListener listener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(float progress, long total) {
        }

        @Override
        public void onCompleted(File file) {
            downloaded = file;
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };

    private CustomUpdateDownloader download(String apk) {
        CustomUpdateDownloader downloader = new CustomUpdateDownloader();
        // Only the download URL is set on the entity, and the served file name is the last
        // segment; the failure test relies on 9.apk not downloading, while 1.apk completes.
        downloader.b(new UpdateEntity().setDownloadUrl(server().url() + "apk/" + apk), listener);
        return downloader;
    }

    @Test
    public void downloadsTheApk() {
        download("1.apk");
        waitFor(() -> downloaded != null);
        assertEquals("1.apk", downloaded.getName());
        assertTrue(downloaded.length() > 0);
    }

    @Test
    public void failedOrCancelledDownloadOffersAnotherSource() {
        download("9.apk");
        // The failure prompt is started as an activity rather than shown in place, so the test
        // waits until one is queued before opening it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        openStarted(UpdateTipDialog.class);
        assertEquals("应用下载失败，是否考虑切换蒲公英下载？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // cancelDownload is called straight after b, before the download can finish; cancelling
        // gives a toast and the slow-download prompt instead of the failure prompt.
        download("1.apk").cancelDownload();
        assertEquals("已取消更新", ShadowToast.getTextOfLatestToast());
        UpdateTipDialog tip = openStarted(UpdateTipDialog.class);
        assertEquals("应用下载速度太慢了，是否考虑切换蒲公英下载？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // 是 opens the other source's page
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The page address travels in the web view activity's key_url extra, and only its host is
        // compared.
        String url = shadowOf(tip).getNextStartedActivity().getStringExtra("com.xuexiang.xuidemo.base.webview.key_url");
        assertEquals("baidu.com", Uri.parse(url).getHost());
    }
}
