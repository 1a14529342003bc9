package com.xuexiang.xutil.file;

import java.io.File;

/** Stand-in for XUtil's FileUtils (not served here): a(path) = getFileByPath, null for an empty path. */
public final class FileUtils {

    private FileUtils() {
    }

    public static File a(String path) {
        // A path of spaces only gives a File here. The library's getFileByPath checks isSpace and
        // gives null.
        return path == null || path.isEmpty() ? null : new File(path);
    }
}
