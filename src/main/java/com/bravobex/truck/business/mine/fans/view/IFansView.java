/*
 * Callbacks a presenter uses to deliver a fans list page or an error.
 */
package com.bravobex.truck.business.mine.fans.view;

import com.bravobex.truck.business.mine.fans.model.FansResponse;

public interface IFansView {
    void showFansList(FansResponse fansResponse);
    void showErrorMsg(String errorMsg);
}
