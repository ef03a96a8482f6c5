/*
 * Callbacks a code-request presenter uses to report success or an error.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import com.bravobex.truck.business.mine.dirvetest.model.GetCodeResponse;

public interface IGetCodeView {
    void getCodeSuccess(GetCodeResponse data);
    void showErrorMsg(String errorMsg);
}
