/*
 * Data holder for one news entry. tag and title come from the two-argument constructor. Each of
 * the other fields is set by a setter that returns this, so calls chain, as in new NewInfo(tag,
 * title).setSummary(s).setRead(10). The counts praise, comment and read default to 0.
 */
package com.selsaria.project.adapter.entity;

/**
 * 资讯
 */
public class NewInfo {

    private String tag;
    private String title;
    private String summary;
    private String imageUrl;
    private String detailUrl;
    private String userName;
    private int praise;
    private int comment;
    private int read;

    /**
     * Leaves every text field null and every count at 0.
     */
    public NewInfo() {
    }

    public NewInfo(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public NewInfo setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public NewInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public NewInfo setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    public NewInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public NewInfo setPraise(int praise) {
        this.praise = praise;
        return this;
    }

    public NewInfo setComment(int comment) {
        this.comment = comment;
        return this;
    }

    public NewInfo setRead(int read) {
        this.read = read;
        return this;
    }
}
