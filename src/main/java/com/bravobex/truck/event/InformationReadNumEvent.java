/*
 * Plain carrier with no event-type tag of its own. It holds the key in authorid, the new read and
 * comment counts, and the detail page's source type, so a receiver can find and update the
 * matching list entry.
 */
package com.bravobex.truck.event;

/**
 * 资讯阅读数/评论数变化：资讯详情页发出，资讯列表据此刷新对应条目
 */
public class InformationReadNumEvent {

    /**
     * 资讯 id
     */
    private String authorid;
    /**
     * Both counts are kept as unparsed text. A receiver that needs numbers must parse them itself
     * and handle null or non-numeric values.
     */
    private String readNum;
    private String commentNum;
    /**
     * 资讯详情的来源类型
     */
    private String commentInfoFromType;

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentInfoFromType() {
        return commentInfoFromType;
    }

    public void setCommentInfoFromType(String commentInfoFromType) {
        this.commentInfoFromType = commentInfoFromType;
    }
}
