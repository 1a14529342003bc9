package com.selsaria.project.utils.image;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.*;

import com.selsaria.project.utils.image.listener.OnUpFileListener;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M4: the upload helper posts to web_upImage and hands back the link the server stored the file under. */
@RunWith(RobolectricTestRunner.class)
public class UpFileUtilsTest {

    final List<String> events = new ArrayList<>();

    final OnUpFileListener listener = new OnUpFileListener() {
        @Override
        public void onSuccess(String link) {
            events.add("link:" + link);
        }

        @Override
        public void onFailure(String msg) {
            events.add("failure:" + msg);
        }
    };

    private File file() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Files.write(file.toPath(), "receipt bytes".getBytes());
        return file;
    }

    @Test
    public void uploadHandsBackTheLinkOfTheStoredFile() throws Exception {
        String files = server().url() + "files/";
        File file = file();
        new UpFileUtils(file.getPath(), listener);
        waitFor(() -> !events.isEmpty());
        String link = events.get(0).substring("link:".length());
        assertTrue(link, link.startsWith(files) && link.endsWith("_receipt.jpg"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), server().store.files.get(link.substring(files.length())));
    }

    @Test
    public void fileAtTheSizeLimitIsRefusedWithAnEmptyLinkFirst() throws Exception {
        int stored = server().store.files.size();
        UpFileUtils upload = new UpFileUtils();
        upload.setFilePath(file().getPath());
        upload.setListener(listener);
        upload.setMaxSize(file().length());
        upload.restart();
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("link:", "failure:文件大小超出限制!"), events);
        assertEquals(stored, server().store.files.size());
    }
}
