/*
 * Describes an update offer (title, content, required flag, version code and name, date, url and a
 * minimum support value), all kept as strings behind getters and setters, with a toString that
 * quotes each value.
 */
package com.selsaria.project.fragment.other.entity;

public class UpAppData {

    private String updateTitle;
    private String content;
    /**
     * Kept as text rather than a boolean, so every reader has to interpret the string itself;
     * nothing here checks its form.
     */
    private String mustUpdate;
    /**
     * Also text, so comparing two codes as strings orders them by character, where "10" sorts
     * before "9".
     */
    private String versionCode;
    private String date;
    private String url;
    private String minSupport;
    private String versionName;

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMinSupport() {
        return minSupport;
    }

    public void setMinSupport(String minSupport) {
        this.minSupport = minSupport;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * A null field prints as 'null' in quotes, so a missing value and the literal text null look
     * the same in the output.
     */
    @Override
    public String toString() {
        return "UpAppData{" +
                "updateTitle='" + updateTitle + '\'' +
                ", content='" + content + '\'' +
                ", mustUpdate='" + mustUpdate + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", date='" + date + '\'' +
                ", url='" + url + '\'' +
                ", minSupport='" + minSupport + '\'' +
                ", versionName='" + versionName + '\'' +
                '}';
    }
}
