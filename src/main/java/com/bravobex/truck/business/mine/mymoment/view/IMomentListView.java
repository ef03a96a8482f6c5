/*
 * Screen side of the moment list: receives a successful response or an error message.
 */
package com.bravobex.truck.business.mine.mymoment.view;

import com.bravobex.truck.business.mine.mymoment.model.MomentListResponse;

public interface IMomentListView {
    void showMomentList(MomentListResponse response);
    void showErrorMsg(String err);
}
