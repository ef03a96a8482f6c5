/*
 * Callback whose onSSOOrderServiceDateResponse delivers the parsed TimeToShopDateResponse first
 * and then the progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * <p/>
 * 类说明： 到店时间
 */
public interface TimeToShopDateListener {

    public void onSSOOrderServiceDateResponse(TimeToShopDateResponse obj, NetProgressDialog progDialog);

}
