/*
 * Queries an update endpoint on its own thread and reports whether the server offers a newer
 * version code than the installed one. run opens the connection, optionally writes the params as a
 * form body, reads the whole response, parses it into a VersionModel and compares the version
 * codes. Callback.onResult is invoked on this worker thread, with (null, false) when the URL, the
 * network or JSON parsing fails. Callers must therefore switch threads before touching the UI.
 */
package com.melterex.update.net;

import android.content.Context;

import com.melterex.update.entity.VersionModel;
import com.melterex.update.utils.PackageUtils;
import com.melterex.update.utils.UpdateLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class CheckUpdateTask extends Thread {

    public interface Callback {
        void onResult(VersionModel versionModel, boolean isUpdate);
    }

    private String url;
    private String tag;
    private Boolean isPost;
    private Context context;
    private Map<String, String> params;
    private Callback callback;

    public CheckUpdateTask(Context context, String url, boolean isPost, Map<String, String> params, Callback callback) {
        this.context = context;
        this.url = url;
        this.isPost = isPost;
        this.params = params;
        this.callback = callback;
        this.tag = getClass().getSimpleName();
    }

    private static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads one byte at a time until end of stream, and toString decodes the collected bytes
        // with the platform default charset.
        int value = 0;
        while((value = inputStream.read())!= -1){
            byteArrayOutputStream.write(value);
        }
        return byteArrayOutputStream.toString();
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();

            byte[] bodyBytes = null;
            if (isPost) {
                StringBuilder bodyParams = new StringBuilder();
                if (params != null) {
                    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> param = iterator.next();
                        // Keys and values are joined as given, in map iteration order. For
                        // example, {a=1, b=2} gives a=1&b=2, and an empty or null map gives an
                        // empty body.
                        bodyParams.append(param.getKey()).append("=").append(param.getValue());
                        if (iterator.hasNext()) {
                            bodyParams.append("&");
                        }
                    }
                }
                bodyBytes = bodyParams.toString().getBytes(Charset.forName("UTF-8"));
                int bodyLength = bodyBytes.length;
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                // Content-Length is the UTF-8 byte count rather than the character count, so
                // non-ASCII values are measured by their encoded size.
                connection.setRequestProperty("Content-Length", Integer.toString(bodyLength));
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.write(bodyBytes);
                dos.flush();
            }
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            String result = readStream(inputStream);
            inputStream.close();
            UpdateLog.log(tag, "result:" + result);
            VersionModel versionModel = new VersionModel();
            try {
                versionModel.parse(result);
                // The comparison is strict. For example, installed 5 against server 6 reports an
                // update, while 6 against 6 does not.
                boolean isNewVersion = isUpdateAvailable(PackageUtils.getVersionCode(context), versionModel.getVersionCode());
                callback.onResult(versionModel, isNewVersion);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure still reaches the callback, so each caught failure path ends in
                // exactly one onResult call.
                callback.onResult(null, false);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onResult(null, false);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult(null, false);
        } finally {
            // Disconnect runs on success and failure alike, releasing the connection after the
            // callback has returned.
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    private boolean isUpdateAvailable(int localVersion, int serverVersion) {
        return localVersion < serverVersion;
    }
}
