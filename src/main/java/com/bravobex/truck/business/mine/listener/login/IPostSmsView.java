/*
 * Supplies the phone number for an SMS request and receives success or dialog callbacks.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface IPostSmsView {
    void showCustomerDialog(String content);
    void showAlreadyRegisterDlg(String mTelNumber);
    String getPhoneNumber();
    void postSmsSuccess();
}
