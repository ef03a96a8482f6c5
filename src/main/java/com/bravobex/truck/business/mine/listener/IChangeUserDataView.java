/*
 * Success and failure callbacks for birthday and sex changes; success passes the new value.
 */
package com.bravobex.truck.business.mine.listener;

public interface IChangeUserDataView {
    void ChangeUserDataBirthdaySuccess(String birthday);
    void ChangeUserDataBirthdayFailed();
    void ChangeUserDataSexSuccess(String sex);
    void ChangeUserDataSexFailed();
}
