package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector v2's entry point (shrunk build not matched by the served one):
 * a(Activity) = create, f(mimeType) = openGallery, d(Intent) = obtainMultipleResult. The picking
 * itself is done by the system picker (see PictureSelectionModel).
 */
public class PictureSelector {

    // Kept from create() so that d(Intent) can copy picked content into the cache dir.
    private static Context context;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector a(Activity activity) {
        context = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel f(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * Turns a picker result (data or clipData Uris) into media items whose paths are readable
     * files: file Uris as they are, content Uris copied into the cache dir.
     */
    public static List<LocalMedia> d(Intent data) {
        // Reads the picked Uris from the intent's ClipData or data, where the library's
        // obtainMultipleResult reads back the LocalMedia list it stored in an extra; a content Uri
        // that fails to copy gives an item whose path is null.
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                list.add(new LocalMedia(toFilePath(clipData.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            list.add(new LocalMedia(toFilePath(data.getData())));
        }
        return list;
    }

    private static String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no name from the provider: keep the last path segment
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            dir.mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
