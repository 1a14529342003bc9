package com.xuexiang.xupdate.entity;

/** Stand-in for XUpdate's UpdateEntity (not served here): the update found, here its download url. */
public class UpdateEntity {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
