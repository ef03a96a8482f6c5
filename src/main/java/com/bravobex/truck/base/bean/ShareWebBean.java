/*
 * Plain serializable holder for one share item, with a getter/setter pair per field that stores
 * values as given. Every field starts null.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * Share data of sso/share ("object"): img is an image url or a Base64 image.
 */
public class ShareWebBean implements Serializable {
    /**
     * The fixed serial version keeps serialized copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String href;
    private String title;
    /**
     * Holds either form in the same String, and nothing here tells the two apart.
     */
    private String img;
    private String content;

    public ShareWebBean() {
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
