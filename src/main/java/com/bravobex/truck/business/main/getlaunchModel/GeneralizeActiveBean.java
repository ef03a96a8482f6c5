/*
 * Carries the launch screen ad as plain string fields with getters and setters. Being
 * Serializable, the whole ad can travel between screens as an Intent extra.
 */
package com.bravobex.truck.business.main.getlaunchModel;

import java.io.Serializable;

/**
 * Launch screen ad ("object" of sso/get-launchscreen). isLink: "1" app H5 page, "4" third-party
 * H5 page, anything else is handed to WebUrlIntent as is.
 */
public class GeneralizeActiveBean implements Serializable {
    private String id;
    private String img;
    /**
     * target is kept as received, with no check on its form, and is read according to isLink.
     */
    private String target;
    private String isLink;
    private String title;
    private String content;
    /**
     * The share link and icon are separate from target, so what is shared can differ from what is
     * opened.
     */
    private String shareUrl;
    private String shareIcon;

    /**
     * The no-argument constructor lets a parser create the bean and then fill it through the
     * setters.
     */
    public GeneralizeActiveBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
