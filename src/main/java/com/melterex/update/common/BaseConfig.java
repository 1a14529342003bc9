/*
 * Holds process-wide static update settings that other code reads and overwrites directly, with
 * reset restoring the app identity, force flag, request code and icon to their defaults.
 */
package com.melterex.update.common;

import com.melterex.update.R;

public class BaseConfig {
        public static final boolean DEBUG = true;
        public static String appName = "";
        //appkey
        public static String appKey = "";

        public static boolean forceUpdate = false;

        public static String updateUrl = "";
        public static String updateTitle = "";
        public static String updateContent = "";

        public static String channel = "";

        public static int requestCode = 666;
        public static int iconResId = R.drawable.ic_launcher;

        /**
         * Leaves updateUrl, updateTitle, updateContent and channel as they are.
         */
        public static void reset(){
                appName = "";
                appKey = "";
                forceUpdate = false;
                requestCode = 666;
                iconResId = R.drawable.ic_launcher;
        }

}
