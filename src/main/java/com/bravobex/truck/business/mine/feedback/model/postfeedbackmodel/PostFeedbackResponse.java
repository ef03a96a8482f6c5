/*
 * Response type for a feedback submission, adding nothing to the shared JSON response fields.
 */
package com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class PostFeedbackResponse extends JsonBaseResponse {

}
