package com.bravobex.truck.business.mine.userhomepage.view;

import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;

/**
 * Homepage screen contract. Success passes the whole response, failure only the message text.
 */
public interface IUserHomepageView {
    void showUserHomepage(UserHomepageResponse response);

    void showErrorMsg(String msg);
}
