/*
 * Supplies profile fields for the mine page from two local user tables, looked up once in the
 * constructor by the ids AppConfig holds at that moment. Each getter returns the stored value when
 * its record exists and the value is non-empty; otherwise it returns a fixed fallback rather than
 * null.
 */
package com.bravobex.truck.business.mine.model;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.listener.IMineDataGetData;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.tools.StringUtils;

public class SSOMineDataModel extends BaseModel implements IMineDataGetData {
    private Context context;
    private UserTableMgr userTableMgr;
    private UserBo userBo;
    private SSOUserTableMgr ssoUserTableMgr;
    private SSOUserBo ssoUserBo;

    public SSOMineDataModel(Context mContext) {
        super(mContext);
        this.context = mContext;
        userTableMgr = new UserTableMgr(mContext);
        // Either lookup may be null, and every getter checks for that before reading.
        userBo = userTableMgr.getUser(AppConfig.getInstance().getUserId());
        ssoUserTableMgr = new SSOUserTableMgr(mContext);
        ssoUserBo = ssoUserTableMgr.getSSOUser(AppConfig.getInstance().getSSOuserId());
    }

    @Override
    public String getHavalName() {
        if (ssoUserBo != null)
            if (!StringUtils.isEmpty(ssoUserBo.getSSOnickName()))
                return ssoUserBo.getSSOnickName();
        return "哈弗小子";
    }

    @Override
    public String getPhoneNumber() {
        if (ssoUserBo != null)
            if (!StringUtils.isEmpty(ssoUserBo.getPhone()))
                return ssoUserBo.getPhone();
        // The fallback here is an empty string, while the two name getters return placeholder
        // text.
        return "";
    }

    @Override
    public String getEmergencyName() {
        if (userBo != null)
            if (!StringUtils.isEmpty(userBo.getEmergencyName()))
                return userBo.getEmergencyName();
        return "未填写";
    }
}
