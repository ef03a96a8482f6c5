package com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * My feedback list reply, parsed with Gson (field names are the JSON keys).
 */
public class GetFeedbackResponse extends JsonBaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String type;
        private String submitTime;
        private String content;
        private String images;
        private String replyContent;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

    }

}
