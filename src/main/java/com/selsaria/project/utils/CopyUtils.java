/*
 * Copies a text to the system clipboard and then shows a second text as a toast to confirm the
 * copy.
 */
package com.selsaria.project.utils;

import android.content.Context;
import android.text.ClipboardManager;

/**
 * 复制
 */

public class CopyUtils {


    /**
     * 复制文本
     *
     * @param context
     *            context
     * @param message
     *            消息内容
     * @param txt
     *            提示内容
     */

    public static void copyText(Context context, String message,String txt) {
        // Nothing is copied or shown when context is null or when StringUtils reports either
        // string as empty, so both the message and the prompt are required.
        if(context==null||!StringUtils.isNotEmpty(message)||!StringUtils.isNotEmpty(txt)){
            return ;
        }
        // 得到剪贴板管理器

        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(message);
        ToastUtils.show(txt);
    }

}
