/*
 * Callbacks the feedback submission screen implements: it supplies the typed content, the user's
 * phone and the chosen images as URLs or Base64 strings, and it receives the post result.
 */
package com.bravobex.truck.business.mine.feedback.listener;

import com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel.PostFeedbackResponse;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 反馈建议页面的回调接口
 */
public interface IFeedbackView {
    List<String> getImageUrl() throws UnsupportedEncodingException;

    List<String> getImgBase64() throws UnsupportedEncodingException;

    void postFeedbackSuccess(PostFeedbackResponse response);

    String getFeedBackContent();

    String getFeedBackUserPhone();
}
