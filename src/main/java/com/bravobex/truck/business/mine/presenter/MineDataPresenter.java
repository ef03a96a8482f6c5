package com.bravobex.truck.business.mine.presenter;

import android.content.Context;

import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.IMineDataGetData;
import com.bravobex.truck.business.mine.listener.IMineView;
import com.bravobex.truck.business.mine.model.SSOMineDataModel;

/**
 * Fills the profile screen from the locally stored user: nickname, phone and emergency contact.
 */
public class MineDataPresenter extends BasePresenter {

    private IMineView iMineView;

    public MineDataPresenter(IMineView iMineView, Context context) {
        super(context);
        this.iMineView = iMineView;
    }

    /**
     * Reads the stored user anew on every call, so values changed since the last call are shown.
     */
    public void setData() {
        if (iMineView == null) {
            return;
        }
        IMineDataGetData mineData = new SSOMineDataModel(mContext);
        iMineView.setNickName(mineData.getHavalName());
        iMineView.setPhoneNumber(mineData.getPhoneNumber());
        iMineView.setEmergency(mineData.getEmergencyName());
    }
}
