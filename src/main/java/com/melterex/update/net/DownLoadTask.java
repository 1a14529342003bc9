/*
 * Copies a URL's body into a file on its own thread and reports through a ProgressListener. run
 * treats any status other than 200 as an IOException. It copies the body in 8 KB chunks and
 * reports the running byte count after each chunk, then calls onComplete. Any IOException deletes
 * the target file and calls onFailure instead. setCancelled can be called from another thread to
 * stop the copy.
 */
package com.melterex.update.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到 apkPath，在下载线程中回调进度
 */
public class DownLoadTask extends Thread {

    public interface ProgressListener {
        void onFailure();

        void onProgress(long completed, long total);

        void onComplete();
    }

    private final String apkPath;
    private final String url;
    private final ProgressListener listener;
    /**
     * Volatile so that a setCancelled call from another thread is seen by the copy loop.
     */
    private volatile boolean cancelled;

    public DownLoadTask(String apkPath, String url, ProgressListener listener) {
        this.apkPath = apkPath;
        this.url = url;
        this.listener = listener;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        File file = new File(apkPath);
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the server sends no length, and that value reaches
            // onProgress unchanged.
            long total = connection.getContentLength();
            long completed = 0;
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // Checked once per chunk; a cancel returns with no listener callback, and
                    // try-with-resources still closes both streams.
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, count);
                    completed += count;
                    listener.onProgress(completed, total);
                }
            }
            listener.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            listener.onFailure();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
