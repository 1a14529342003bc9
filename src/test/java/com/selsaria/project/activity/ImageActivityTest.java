/*
 * Checks that a large picked picture is recompressed before upload by driving the whole avatar
 * flow: sign in, open MainActivity, tap the profile head image, answer ImageActivity's picker with
 * a PNG over 100 KB, then wait until the head image URL ends in .jpg and inspect the bytes the
 * StubServer stored.
 */
package com.selsaria.project.activity;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selsaria.project.fragment.profile.ProfileFragment;
import com.selsaria.project.utils.user.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M2: a picked image over 100 KB is compressed before it is handed back (here: the profile's avatar upload). */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void largePickedImageIsCompressedBeforeItIsHandedBack() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Camera and storage permissions are granted before the tap.
        TWebViewActivityTest.grant();
        // Seeded random pixels barely compress, so a 400 by 400 ARGB PNG is well over 100000
        // bytes, as the assertion below checks; seed 1 makes the file the same on every run.
        int[] noise = new Random(1).ints(400 * 400).toArray();
        File picked = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picked.length() > 100000);
        tab(main, ProfileFragment.class).getBinding().headImage.performClick();
        idle(0);
        ImageActivity picker = openStarted(ImageActivity.class);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(picker.isFinishing());
        waitFor(() -> UserInfo.getHeadImageUrl().endsWith(".jpg"));
        // The stored file's name is what follows the server's files/ path in the URL.
        String name = UserInfo.getHeadImageUrl().substring((server().url() + "files/").length());
        byte[] stored = server().store.files.get(name);
        // 0xFF 0xD8 starts every JPEG, so the upload was re-encoded as JPEG, and it must also be
        // smaller than the picked PNG.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        assertTrue(stored.length < picked.length());
    }
}
