/*
 * Maps a reply whose object holds two lists: moment flags, each an id and a name, and carousel
 * entries with an image, a target, share fields, content and a title. The post screen's tag list
 * arrives in this same shape, since SquarePostPresenter passes it to getSquareLabelSuccess. All
 * values are Strings and every list stays null until set.
 */
package com.bravobex.truck.business.find.square.SquareMVP.SquareModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Moment flags (one tab or tag each) and carousel entries.
 */
public class SquareResponse extends JsonBaseResponse {
    /**
     * Null until set; both lists below are reached only through it.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Each flag is an id and display name; the order received is kept as the list order.
         */
        private List<MomentFlagBean> momentFlag;
        /**
         * Null or empty when the reply lists no carousel entries.
         */
        private List<CarouselListBean> carouselList;

        public List<MomentFlagBean> getMomentFlag() {
            return momentFlag;
        }

        public void setMomentFlag(List<MomentFlagBean> momentFlag) {
            this.momentFlag = momentFlag;
        }

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<CarouselListBean> carouselList) {
            this.carouselList = carouselList;
        }

        /**
         * A flag pairs the id sent with a post with the name shown to the user.
         */
        public static class MomentFlagBean {
            private String flagID;
            private String flagName;

            public String getFlagID() {
                return flagID;
            }

            public void setFlagID(String flagID) {
                this.flagID = flagID;
            }

            public String getFlagName() {
                return flagName;
            }

            public void setFlagName(String flagName) {
                this.flagName = flagName;
            }

        }

        /**
         * One carousel entry; the share fields travel with it so it can be shared without another
         * request.
         */
        public static class CarouselListBean {
            private String img;
            /**
             * Kept as received; nothing here interprets it.
             */
            private String target;
            private String shareUrl;
            private String shareIcon;
            private String content;
            private String title;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
