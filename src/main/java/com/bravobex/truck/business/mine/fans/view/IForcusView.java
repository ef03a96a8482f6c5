/*
 * Callbacks reporting a completed follow-status change or an error message.
 */
package com.bravobex.truck.business.mine.fans.view;

import com.bravobex.truck.business.mine.fans.model.ForcusResponse;

public interface IForcusView {
    void forcusSuccess(ForcusResponse forcusResponse);
    void showErrorMsg(String errorMsg);
}
