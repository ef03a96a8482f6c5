/*
 * Callbacks a car-type presenter uses to deliver the list or an error.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesResponse;

public interface IGetCarTypesView {
    void showCarTypesList(GetCarTypesResponse data);
    void showErrorMsg(String errorMsg);
}
