/*
 * Downloads a file from a URL after a permission request, saves it into the public Downloads area
 * and opens a share chooser for it. The constructor requests permissions and, once the callback
 * reports them granted, shows a loading dialog and picks a background-thread path by SDK level. On
 * Q and later, downloadFile streams the response into a MediaStore entry through saveToMediaStore
 * and shares its content Uri. Earlier versions use downloadToPublicDirectory, which writes a File
 * and shares it through a FileProvider Uri. Both paths report progress and results to the UI
 * thread through updateProgress and showResult, which share the loadingUtils field.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareHtmlFile {

    /**
     * Tag for every Log call in this class except the file-size log in saveToMediaStore.
     */
    final String logTag = "ShareHtmlFileWX";
    /**
     * Set only when the constructor gets a non-null activity; saveToMediaStore reads this field,
     * not its parameter, when it reports progress.
     */
    Activity activity;
    /**
     * Stays null until the permission callback grants access; both UI helpers skip it while it is
     * null.
     */
    LoadingUtils loadingUtils;


    /**
     * The work starts at once. A null activity makes the constructor do nothing, a denied request
     * shows a failure toast, and an empty url after granting shows a toast instead of downloading.
     * A null fileName makes the download take its name from the response header or a timestamped
     * default. Exceptions thrown while requesting are printed, not rethrown.
     */
    public ShareHtmlFile(String url, Activity mActivity, String fileName) {


        try {
            Log.i(logTag, "toPermission");

            if (mActivity != null) {
                activity=mActivity;
                Permission.requestPermissions(mActivity, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (StringUtils.isNotEmpty(url)) {
                                Log.i(logTag, "下载文件->" + url);
                                loadingUtils = new LoadingUtils();
                                loadingUtils.showLoading(mActivity, "开始下载");
                                // Q and later take the MediaStore path; earlier versions write a
                                // File directly under the public Downloads directory.
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                                    downloadFile(url,fileName,mActivity);
                                }else
                                {
                                    downloadToPublicDirectory(url,fileName,mActivity);
                                }
                            } else {
                                ToastUtils.show("文件地址不存在");
                            }
                        } else {
                            ToastUtils.show("下载文件失败");
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread because the download threads call it. It dismisses the loading dialog
     * if one exists, then toasts the message, and does nothing for a null activity.
     */
    private void showResult(String   message,Activity activity)
    {
        if(activity!=null)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingUtils != null) {
                        loadingUtils.dismissLoading();
                    }
                    ToastUtils.show(message);
                }
            });
        }
    }

    /**
     * Runs on a new thread: it opens the connection, picks a name, writes the body into Downloads,
     * then shares the file and reports completion. Any exception, including a name that resolves
     * outside Downloads, ends in the failure toast with no share.
     */
    private void downloadToPublicDirectory(String url, String fileName, Activity activity) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The millisecond timestamp gives repeated unnamed downloads distinct names.
                    String defaultName = "未知文件" + System.currentTimeMillis();
                    URL myURL = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
                    String contentDisposition = conn.getHeaderField("Content-Disposition");

                    // 未指定文件名时使用响应头，否则使用默认名称
                    String saveName = fileName;
                    // A non-null fileName always wins; the header's filename parameter is used only
                    // when fileName is null.
                    if (contentDisposition != null && saveName == null) {
                        saveName = fileNameOf(contentDisposition);
                    }
                    if (saveName == null) {
                        saveName = defaultName;
                    }
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // saveName comes from the caller or the server header and may contain segments
                    // such as ../, so the resolved path is checked before anything is written.
                    File file = new File(storageDir.getAbsolutePath()+"/"+saveName);
                    ensureInsideDirectory(storageDir, file);

                    // 获取下载文件的总大小
                    int fileSize = conn.getContentLength();
                    // Try-with-resources closes both streams, and the finally block disconnects
                    // even when the copy throws.
                    try (InputStream inputStream = conn.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int total = 0;
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                            if (fileSize != 0) {
                                total += len;
                                // The long multiply avoids int overflow on large files; for
                                // example, total 30,000,000 times 100 exceeds the int range. With
                                // fileSize 2048, after two 1024-byte reads total is 2048 and
                                // progress is 100.
                                int  progress = (int) ((total * 100L) / fileSize);

                                if(progress>=0&&progress<=100) {
                                    // 更新进度条
                                    updateProgress("已下载(" + progress + ")%", activity);
                                }
                            }
                        }

                        fileOutputStream.flush();
                    } finally {
                        conn.disconnect();
                    }

                    // The chooser starts from this worker thread before the completion toast is
                    // posted to the UI thread.
                    shareFile(activity,file);
                    showResult("文件下载完成", activity);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(logTag, "download fail");
                    showResult("文件下载失败!", activity);
                }
            }
        }.start();
    }


    /**
     * The filename parameter of a Content-Disposition header, such as report.pdf in
     * attachment; filename="report.pdf", or null when the header has none.
     */
    private static String fileNameOf(String contentDisposition) {
        // Matching is case-insensitive, allows spaces around =, makes quotes optional and stops
        // the capture at a quote or semicolon. For example, attachment; FILENAME = a b.txt ;
        // size=3 yields "a b.txt" after trim. Only the first match is used.
        Matcher matcher = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentDisposition);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    /**
     * Canonical paths resolve .. segments and symlinks. The base gets a trailing separator so that
     * a sibling such as /s/Download2 fails the prefix test against /s/Download. A name of ../x
     * under /s/Download resolves to /s/x and throws.
     */
    private static void ensureInsideDirectory(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("File name resolves outside of " + basePath);
        }
    }

    /**
     * Posts to the UI thread and replaces the dialog message; it is a no-op when the activity or
     * the dialog is null.
     */
    private void updateProgress(String message, Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingUtils != null) {
                        loadingUtils.updateMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Inserts a Downloads entry with the given name and MIME type, copies the stream into it and
     * returns its Uri. It returns null after a toast if the insert fails, the output stream is
     * null or a write throws. The input stream is left open for downloadFile to close.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Uri saveToMediaStore(Activity activity,InputStream inputStream,String fileName,String mimeType,int fileSize) throws IOException {
        Log.e("文件大小",""+fileSize);
        ContentResolver resolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        // "external_primary" is the MediaStore volume name of primary external storage.
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external_primary"), contentValues);
        if(uri==null)
        {
            ToastUtils.show("文件插入失败");
            return null;
        }
        try (OutputStream outputStream = resolver.openOutputStream(uri);
             ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w")) {
            if (outputStream != null) {
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    try {
                        outputStream.write(buffer, 0, len);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("文件写入异常");
                        return null;
                    }
                    // A length of -1 (unknown) skips progress. For example, with fileSize 4096 and
                    // 1024 bytes read so far, progress is 25.
                    if(fileSize>0)
                    {
                        total += len;
                        int  progress = (int) ((total * 100L) / fileSize);
                        updateProgress("已下载(" + progress + "%" + ")", this.activity);
                    }
                }
                MediaScannerConnection.scanFile(activity, new String[]{uri.getPath()}, null, null);
                return uri;
            } else {
                ToastUtils.show("文件无法打开输出流");
            }
        }
        return null;
    }

    /**
     * The wildcard type lets any share target appear, and the flag grants the chosen app read
     * access to the content Uri.
     */
    private void shareUri(Activity activity, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * The authority is the package name plus ".provider", so a FileProvider with that authority
     * and a path covering Downloads must be declared. Otherwise getUriForFile throws
     * IllegalArgumentException, which the caller's catch turns into the failure toast.
     */
    private void shareFile(Activity activity, File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * Public entry for the Q-and-later path; it runs on its own thread and names the file the same
     * way as downloadToPublicDirectory. A null Uri shows the failure toast without sharing. On
     * success, the result toast is posted before the chooser starts. Any exception ends in the
     * error toast.
     */
    public void downloadFile(String url, String fileName, Activity activity) {
        new Thread() {
            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void run() {
                super.run();
                try {
                    String defaultName = "未知文件" + System.currentTimeMillis();

                    URL myURL = new URL(url);
                    URLConnection conn = myURL.openConnection();
                    // The cast assumes an http or https URL; any other scheme throws
                    // ClassCastException, which is caught below.
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    String contentDisposition = connection.getHeaderField("Content-Disposition");

                    // 未指定文件名时使用响应头，否则使用默认名称
                    String saveName = fileName;
                    if (contentDisposition != null && saveName == null) {
                        saveName = fileNameOf(contentDisposition);
                    }
                    if (saveName == null) {
                        saveName = defaultName;
                    }

                    InputStream inputStream = conn.getInputStream();

                    int contentLength = conn.getContentLength();
                    Uri uri = saveToMediaStore(activity, inputStream, saveName, "application/octet-stream",contentLength);
                    if (uri != null) {
                        showResult("下载完成",activity);
                        shareUri(activity, uri);
                    } else {
                        showResult("下载失败！",activity);
                        Log.e(logTag, "Failed to save file to MediaStore");
                    }

                    inputStream.close();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    showResult("下载错误！",activity);
                    Log.e(logTag, "download fail");
                }
            }
        }.start();
    }
}
