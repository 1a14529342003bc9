/*
 * Derives where a downloaded package is stored and builds the intent that hands that file to the
 * system installer.
 */
package com.melterex.update.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /**
     * 安装包保存路径：应用下载目录下，以url的文件名命名
     */
    public static String getApkPath(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }

    /**
     * 打开安装界面的Intent
     */
    public static Intent getInstallIntent(Context context, File apk) {
        // The authority is the package name plus .provider, so getUriForFile only works if the
        // manifest declares a FileProvider with that authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
