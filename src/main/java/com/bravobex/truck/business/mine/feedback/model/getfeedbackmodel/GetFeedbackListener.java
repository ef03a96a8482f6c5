/*
 * Receives GetFeedbackModel results, successes and errors alike, plus the request's progress
 * dialog, which may be null.
 */
package com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 请求反馈列表的接口回调
 */
public interface GetFeedbackListener {
    void onPostFeedbackResponse(GetFeedbackResponse response, NetProgressDialog progressDialog);
}
