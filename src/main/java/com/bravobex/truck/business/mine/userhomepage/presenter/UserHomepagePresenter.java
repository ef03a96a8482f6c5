/*
 * Presenter for the user homepage screen. It builds a request from the user id, count and moment
 * id, passes it to UserHomepageModel with itself as listener, and routes the reply to the view.
 * The two public fetch methods differ only in which model method they call, one with a loading box
 * and one without. The view and the model are both fixed at construction.
 */
package com.bravobex.truck.business.mine.userhomepage.presenter;

import android.content.Context;

import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageModel;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageRequest;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;
import com.bravobex.truck.business.mine.userhomepage.view.IUserHomepageView;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Links an IUserHomepageView to UserHomepageModel and passes itself as the result callback.
 */
public class UserHomepagePresenter implements UserHomepageListener {

    private IUserHomepageView userHomepageView;
    private UserHomepageModel userHomepageModel;

    /**
     * The view must also be a Context (the homepage activity).
     */
    public UserHomepagePresenter(IUserHomepageView userHomepageView) {
        this.userHomepageView = userHomepageView;
        // The cast throws ClassCastException during construction if the view is not a Context,
        // before any request can be made.
        userHomepageModel = new UserHomepageModel((Context) userHomepageView);
    }

    /**
     * 获取用户主页 (会显示加载框)
     */
    public void getUserHomepageList(String suserId, String count, String momentId) {
        userHomepageModel.getUserHomepageList(buildRequest(suserId, count, momentId), this);
    }

    /**
     * 获取用户主页 (不显示加载框)
     */
    public void getUserHomepageListNoLoading(String suserId, String count, String momentId) {
        userHomepageModel.getUserHomepageListNoLoading(buildRequest(suserId, count, momentId), this);
    }

    /**
     * Copies the three arguments into a fresh request on each call, so no request object is shared
     * between calls; null arguments are stored as null.
     */
    private UserHomepageRequest buildRequest(String suserId, String count, String momentId) {
        UserHomepageRequest request = new UserHomepageRequest();
        request.setSuserId(suserId);
        request.setCount(count);
        request.setMomentID(momentId);
        return request;
    }

    @Override
    public void onUserHomepageResponse(UserHomepageResponse response, NetProgressDialog progressDialog) {
        // A null reply is dropped without notice, so the view gets neither showUserHomepage nor
        // showErrorMsg.
        if (response == null) {
            return;
        }
        // Only errcode 0 counts as success. Any other code hands errmsg to the view.
        if (response.getErrcode() == 0) {
            userHomepageView.showUserHomepage(response);
        } else {
            userHomepageView.showErrorMsg(response.getErrmsg());
        }
    }
}
