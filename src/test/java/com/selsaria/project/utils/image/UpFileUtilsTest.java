package com.selsaria.project.utils.image;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.*;

import com.selsaria.project.utils.image.listener.OnUpFileListener;

import java.io.File;
import java.nio.file.Files;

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
        new UpFileUtils(file.getPath(), new OnUpFileListener() {
            @Override
            public void onSuccess(String s) {
                link[0] = s;
            }
        });
        waitFor(() -> link[0] != null);
        assertTrue(link[0], link[0].startsWith(files) && link[0].endsWith("_receipt.jpg"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), server().store.files.get(link[0].substring(files.length())));
    }
}
