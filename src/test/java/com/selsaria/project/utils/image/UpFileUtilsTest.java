/*
 * Checks UpFileUtils, which starts an upload as soon as it is constructed and reports back through
 * OnUpFileListener. The first test writes a small file to the cache folder and expects a link
 * under the server's files/ path ending in _receipt.jpg, with stored bytes that match the file.
 * The second test replaces the server with a MockWebServer that answers 500 and expects onFailure
 * to be called, with onSuccess receiving an empty string. Each result lands in a one-element
 * array, and waitFor polls that array.
 */
package com.selsaria.project.utils.image;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.*;

import com.selsaria.project.utils.image.listener.OnUpFileListener;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M4: the upload helper posts to web_upImage and hands back the link the server stored the file under. */
@RunWith(RobolectricTestRunner.class)
public class UpFileUtilsTest {

    @Test
    public void uploadHandsBackTheLinkOfTheStoredFile() throws Exception {
        String files = server().url() + "files/";
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Files.write(file.toPath(), "receipt bytes".getBytes());
        String[] link = new String[1];
        // Construction alone starts the upload. The listener writes into an array so that the
        // anonymous class can hand its result back to the test.
        new UpFileUtils(file.getPath(), new OnUpFileListener() {
            @Override
            public void onSuccess(String s) {
                link[0] = s;
            }
        });
        waitFor(() -> link[0] != null);
        assertTrue(link[0], link[0].startsWith(files) && link[0].endsWith("_receipt.jpg"));
        // The part of the link after files/ is the key in the server's file store, so the stored
        // bytes must equal the local file.
        assertArrayEquals(Files.readAllBytes(file.toPath()), server().store.files.get(link[0].substring(files.length())));
    }

    @Test
    public void errorStatusIsReportedAsAFailureNotAsTheLink() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Files.write(file.toPath(), "receipt bytes".getBytes());
        String[] got = new String[2];
        // the server answers the upload with an error status
        server().stop();
        MockWebServer failing = new MockWebServer();
        failing.enqueue(new MockResponse().setResponseCode(500).setBody("server error"));
        failing.start(InetAddress.getByName("127.0.0.1"), 8803);
        try {
            new UpFileUtils(file.getPath(), new OnUpFileListener() {
                @Override
                public void onSuccess(String s) {
                    got[0] = s;
                }

                @Override
                public void onFailure(String s) {
                    got[1] = s;
                }
            });
            waitFor(() -> got[1] != null);
        } finally {
            // Runs even if waitFor fails: it shuts the MockWebServer down and brings the regular
            // server back for later tests.
            failing.shutdown();
            freshServer();
        }
        // Once onFailure has been called, onSuccess must have received an empty string rather than
        // the error body.
        assertEquals("", got[0]);
    }
}
