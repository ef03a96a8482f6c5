/*
 * One notice row made of plain strings, with getters and setters.
 */
package com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel;

/**
 * One notice of the notice list.
 */
public class NoticeMessageBean {

    /**
     * NoticeMessageListActivity sends the last loaded item's noticeID as the cursor for the next
     * page, so a null or wrong id here changes which notices come next.
     */
    private String noticeID;
    private String icon;
    private String title;
    /**
     * Kept as the reply's string, with no parsing here.
     */
    private String time;
    private String notice;

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

}
