/*
 * Callback contract that delivers the feedback submission result, together with any progress
 * dialog shown for it.
 */
package com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface PostFeedbackListener {
    void onPostFeedbackResponse(PostFeedbackResponse response, NetProgressDialog progressDialog);
}
