/*
 * Shows Android toasts from the application context and suppresses new ones during a 2000 ms
 * window that each shown message starts. Every show method checks isShowing, then calls
 * displayMessage. Its background thread sets isShowing and lastMessage, sleeps, then clears both.
 * The toast itself is shown on the calling thread.
 */
package com.selsaria.project.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;

/**
 * ToastUtils
 */
public class ToastUtils {
    private static Context context = MyApp.getAppContext();

    /**
     * Built once when the class loads, from the app name, so MyApp's context must already exist
     * the first time ToastUtils is touched.
     */
    private static final String prefix = MyApp.getAppContext().getString(R.string.app_name) + ":";

    private static int duration = 2000;// 持续时间

    private static boolean isShowing = false;

    private static String lastMessage = "";

    public static void showWithPrefix(String message) {
        Log.i("ToastUtils", "NameShow");
        if (!isShowing) {
            String text = prefix + message;
            displayMessage(text);
            // The toast is created empty and filled by setText. LENGTH_LONG sets how long it stays
            // on screen, separately from the duration field.
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }

    public static void show(String message) {
        Log.i("ToastUtils", "Show");
        if (!isShowing) {
            displayMessage(message);
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setText(message);
            toast.show();
        }
    }

    public static void showAnalysisError() {
        Log.i("ToastUtils", "analysisFail");
        if (!isShowing) {
            displayMessage("解析数据错误!");
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setText("解析数据错误!");
            toast.show();
        }
    }

    public static void showFetchError() {
        Log.i("ToastUtils", "err");
        try {
            if (!isShowing) {
                displayMessage("获取数据失败!");
                Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                toast.setText("获取数据失败!");
                toast.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void displayMessage(final String message) {
        new Thread() {
            @Override
            public void run() {
                try {
                    super.run();
                    Log.i("提示内容", message);
                    // A message equal to the one in the current window starts no new window. A
                    // different message replaces lastMessage and holds isShowing true for another
                    // 2000 ms.
                    if (!message.equals(lastMessage)) {
                        isShowing = true;
                        lastMessage = message;
                        sleep(duration);
                        isShowing = false;
                        lastMessage = "";
                    }

                } catch (Exception e) {
                }

            }

        }.start();
    }

}
