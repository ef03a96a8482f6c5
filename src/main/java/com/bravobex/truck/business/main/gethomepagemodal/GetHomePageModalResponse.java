/*
 * Models the reply that describes the home page modal: the common result fields of
 * JsonBaseResponse plus one object. ObjectBean is Serializable, so the decoded modal can be put
 * into an Intent or Bundle and passed to another screen unchanged.
 */
package com.bravobex.truck.business.main.gethomepagemodal;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.io.Serializable;

public class GetHomePageModalResponse extends JsonBaseResponse {

    /**
     * Home page modal payload; stays null when the JSON has no object field.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * show "1" shows the modal; needRequestHref "1" means the link must be fetched with
     * sso/get-homepage-modal-href, "0" means target is the link; isLink "0" native page, "1" H5,
     * "4" third-party H5.
     */
    public static class ObjectBean implements Serializable {
        /**
         * id, img, title and content are plain strings and none is checked for null here.
         */
        private String id;
        /**
         * show is compared as text; a reply without it leaves null, which matches no value.
         */
        private String show;
        private String img;
        private String needRequestHref;
        /**
         * target only serves as the link when needRequestHref is "0".
         */
        private String target;
        /**
         * isLink keeps the server's code as text; no meaning is given here for other values.
         */
        private String isLink;
        private String shareUrl;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNeedRequestHref() {
            return needRequestHref;
        }

        public void setNeedRequestHref(String needRequestHref) {
            this.needRequestHref = needRequestHref;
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

        /**
         * Share link and texts of the modal; each stays null when the reply omits it.
         */
        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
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
    }
}
