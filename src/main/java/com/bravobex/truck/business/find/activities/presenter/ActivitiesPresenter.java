/*
 * Loads the activity list for the view. With a connection it creates an ActivitiesShowModel for
 * each call and passes it the request, the isFirst flag and a callback. The callback sends each
 * outcome to getActivitiesSuccess: the view gets the response only on success and null otherwise.
 * Without a connection it shows a no-network toast and reports null at once. Every failure other
 * than a null response also shows the model's progress dialog through showNetDialog with the
 * response's error message.
 */
package com.bravobex.truck.business.find.activities.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.activities.model.ActivitiesShowModel;
import com.bravobex.truck.business.find.activities.model.ActivitiesShowRequest;
import com.bravobex.truck.business.find.activities.view.ActivitiesView;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class ActivitiesPresenter extends BasePresenter {

    /**
     * The view that receives every result; each call on it is null-checked.
     */
    private ActivitiesView aView;

    public ActivitiesPresenter(ActivitiesView aView, Context context) {
        super(context);
        this.aView = aView;

    }

    /**
     * 获取活动列表
     */
    public void getActivities(ActivitiesShowRequest request, Boolean isFirst) {
        boolean netWorkFlag = AppConfig.getInstance().isNetworkConnected();
        if (netWorkFlag) {
            // A null request returns without calling the view, so the view gets no result for that
            // call.
            if(request==null){
                return;
            }
            new ActivitiesShowModel(mContext).getData(request, isFirst, (response, dialog) -> {
                if (response == null) {
                    if (aView != null)
                        aView.getActivitiesSuccess( null);
                } else {
                    int appErrcode = response.getErrorCode();
                    String appErrmsg = response.getErrorMsg();
                    int status = response.getAppErrcode();
                    String desc = response.getAppErrmsg();
                    // The branch is chosen by getAppErrcode, and only the success constant passes
                    // the response on; the other branches all show getErrorMsg in the dialog and
                    // pass null.
                    if (status == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        if (aView != null)
                            aView.getActivitiesSuccess( response);
                    } else if (status == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                        showNetDialog(dialog, false, appErrmsg);
                        if (aView != null)
                            aView.getActivitiesSuccess(null);
                    }else if (status == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                        showNetDialog(dialog, false, appErrmsg);
                        if (aView != null)
                            aView.getActivitiesSuccess(null);
                    } else {
                        showNetDialog(dialog, false, appErrmsg);
                        if (aView != null)
                            aView.getActivitiesSuccess( null);
                    }
                }
            });
        } else {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (aView != null)
                aView.getActivitiesSuccess(null);

        }
    }

}
