/*
 * Turns an image Uri into a filesystem path string. Schemes other than file, content or none, such
 * as http, give null.
 */
package com.selsaria.project.activity.upproduceutils.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 商品图片工具
 */
public class ProduceImageAdapter {

    /**
     * 由Uri取得图片的文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String path = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // content Uris are queried for the MediaStore DATA column, and only the first row is
            // read.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider lacks the column, and path then
                    // stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
