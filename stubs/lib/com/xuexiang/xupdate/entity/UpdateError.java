package com.xuexiang.xupdate.entity;

/** Stand-in for XUpdate's UpdateError (not served here): an update failure with its code (4000 = download failed). */
public class UpdateError extends Exception {

    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
