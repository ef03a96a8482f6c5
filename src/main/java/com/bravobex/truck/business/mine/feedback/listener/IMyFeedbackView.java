/*
 * Callback through which the my-feedback screen receives the fetched feedback list response.
 */
package com.bravobex.truck.business.mine.feedback.listener;

import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackResponse;

public interface IMyFeedbackView {

    void getFeedbackSuccess(GetFeedbackResponse response);

}
