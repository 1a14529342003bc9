/*
 * Holds one notice record as plain fields with getters and setters and no checks or logic;
 * NoticeUtils passes it to NoticeLibrary when saving, updating and finding notices.
 */
package com.selsaria.project.fragment.notice.entity;

public class NoticeData {

    private int AppNoticeId;
    private String CreateDate;
    private String JsonData;
    private String LogoImage;
    private String NoticeContent;
    /**
     * A long id; findNotice looks notices up by this kind of value, and the long constants of the
     * NoticeType class are passed there as ids.
     */
    private long NoticeId;
    private String NoticeLink;
    private String NoticeName;
    /**
     * markNoticeRead sets this to 0 before the notice is updated in storage.
     */
    private int NoticeNumber;
    private String NoticeRemark;
    /**
     * An int, unlike the long constants of the NoticeType class, which the shown code passes as
     * notice ids rather than as this value.
     */
    private int NoticeType;

    public int getAppNoticeId() {
        return AppNoticeId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getJsonData() {
        return JsonData;
    }

    public String getLogoImage() {
        return LogoImage;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public long getNoticeId() {
        return NoticeId;
    }

    public String getNoticeLink() {
        return NoticeLink;
    }

    public String getNoticeName() {
        return NoticeName;
    }

    public int getNoticeNumber() {
        return NoticeNumber;
    }

    public String getNoticeRemark() {
        return NoticeRemark;
    }

    public int getNoticeType() {
        return NoticeType;
    }

    public void setAppNoticeId(int appNoticeId) {
        AppNoticeId = appNoticeId;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setJsonData(String jsonData) {
        JsonData = jsonData;
    }

    public void setLogoImage(String logoImage) {
        LogoImage = logoImage;
    }

    public void setNoticeContent(String noticeContent) {
        NoticeContent = noticeContent;
    }

    public void setNoticeId(long noticeId) {
        NoticeId = noticeId;
    }

    public void setNoticeLink(String noticeLink) {
        NoticeLink = noticeLink;
    }

    public void setNoticeName(String noticeName) {
        NoticeName = noticeName;
    }

    public void setNoticeNumber(int noticeNumber) {
        NoticeNumber = noticeNumber;
    }

    public void setNoticeRemark(String noticeRemark) {
        NoticeRemark = noticeRemark;
    }

    public void setNoticeType(int noticeType) {
        NoticeType = noticeType;
    }
}
