/*
 * Notifications for vehicle, user info and login result changes, plus one delivering a banner from
 * the login response.
 */
package com.bravobex.truck.business.mine.listener;

import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginResponse;

/**
 * 车辆/用户信息/活动接口
 */
public interface IMineFragmentView {
    void VehicleChange();//车辆变化接口

    void UserInfoChange();//用户信息接口

    void BannerChange(GetSSOLoginResponse.BannerBean bannerbean);//活动接口

    void GetLoginResult();//获取登录结果接口
}
