/*
 * Sends a like request or a comment-submission request through a model and reports the outcome to
 * a SquareImageView callback. Both methods follow the same path: a connectivity check, a null
 * check on the request, then the model's asynchronous callback, which receives the parsed response
 * and a dialog. The view gets the response object only when the app-level code equals
 * CUSTOM_APP_NET_RESULT_SUCCESS. Every other outcome, including no network and a null response,
 * delivers null, and failure codes also show the server's errorMsg through showNetDialog.
 */
package com.bravobex.truck.business.find.square.squareImageListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommModel;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeModel;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SquareImagePresenter extends BasePresenter {


    /**
     * May be null; every callback into it is guarded, so requests still run when no view was
     * supplied.
     */
    private SquareImageView sdView;

    public SquareImagePresenter(SquareImageView sdView, Context context) {
        super(context);
        this.sdView = sdView;
    }

    //点赞提交信息
    public void  getSquareLike(SquareLikeRequest sdsc, Boolean isnetProgress) {
        // Offline, the request is never sent, but the view is still told, with null.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSquareLikeSuccess(null);
            }
            return;
        }
        // A null request returns silently; unlike the offline case, the view is not called back.
        if (sdsc == null) {
            return;
        }
        // isnetProgress is handed to the model. The lambda runs when the model delivers a result,
        // receiving the parsed response and the dialog that the failure branches pass to
        // showNetDialog.
        new SquareLikeModel(mContext).getData(sdsc,isnetProgress, (response, dialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSquareLikeSuccess(null);
                }
                return;
            } else {
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                // Only appErrcode decides the branch. NOHAVE, ERROR and any other code all show
                // errorMsg and pass null to the view.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (sdView != null) {
                        sdView.getSquareLikeSuccess(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSquareLikeSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSquareLikeSuccess(null);
                    }
                } else {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSquareLikeSuccess(null);
                    }
                }
            }
        });
    }




    //社区首页详情页评论提交
    public void  getSquareDetailsSubmitComm(SquareDetailsSubmitCommRequest sdsc, Boolean isnetProgress) {
        // Same flow as getSquareLike, with results delivered through getSdscSuccess instead.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSdscSuccess(null);
            }
            return;
        }
        if (sdsc == null) {
            return;
        }
        new SquareDetailsSubmitCommModel(mContext).getData(sdsc,isnetProgress, (response, dialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSdscSuccess(null);
                }
                return;
            } else {
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                // For example, a submitted comment answered with the success code hands the
                // response to getSdscSuccess, while an ERROR code shows errorMsg and hands over
                // null.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (sdView != null) {
                        sdView.getSdscSuccess(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSdscSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSdscSuccess(null);
                    }
                } else {
                    showNetDialog(dialog, false, errorMsg);
                    if (sdView != null) {
                        sdView.getSdscSuccess(null);
                    }
                }
            }
        });
    }


}
