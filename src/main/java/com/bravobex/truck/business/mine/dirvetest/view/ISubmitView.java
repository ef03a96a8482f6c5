/*
 * Callbacks a submit presenter uses to report success or an error.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import com.bravobex.truck.business.mine.dirvetest.model.SubmitResponse;

public interface ISubmitView {
    void submitSuccess(SubmitResponse data);
    void showErrorMsg(String errorMsg);
}
