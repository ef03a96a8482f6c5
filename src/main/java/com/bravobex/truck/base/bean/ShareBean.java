package com.bravobex.truck.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a web page shares (Umeng share board): link, title, description and images. Sent between
 * activities as the Serializable extra "ShareBean"; id is the advertise id sent with sso/share.
 */
public class ShareBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /** page to share */
    private String url;
    private String title;
    /** description or plain text */
    private String content;
    /** image urls (or Base64); the first one is the thumb */
    private List<String> imgList;

    public ShareBean() {
    }

    /**
     * Adds an image; null or empty values are skipped.
     */
    public void addImg(String img) {
        if (img == null || img.length() == 0) {
            return;
        }
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        imgList.add(img);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
