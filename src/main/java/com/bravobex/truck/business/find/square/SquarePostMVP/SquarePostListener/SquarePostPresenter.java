/*
 * Sits between the post editor and two models: it fetches the tag list through SquareModel and
 * uploads a new moment through SquarePostModel, passing each outcome to the SquarePostView. Both
 * calls first check connectivity and, when offline, show a toast and report null to the view
 * without touching the network. Results arrive in lambdas; a failed app error code shows the
 * server message through showNetDialog.
 */
package com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareModel;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareRequest;
import com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel.SquarePostModel;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Loads the tags offered for a new post and uploads the post. A successful upload ends in
 * getSquareSuccessdata("200").
 */
public class SquarePostPresenter extends BasePresenter {
    /** Posted on EventBus after a successful upload; the square reloads on it. */
    public static final String POST_SUCCESS = "200";

    /**
     * May be null; every call on it is guarded.
     */
    private SquarePostView sView;

    public SquarePostPresenter(SquarePostView sView, Context context) {
        super(context);
        this.sView = sView;
    }

    /**
     * 获取社区标签
     */
    public void getSquareLabel(SquareRequest request, Boolean showDialog) {
        // Offline: the view still gets a null result so it can stop waiting.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sView != null) {
                sView.getSquareLabelSuccess(null);
            }
            return;
        }
        // A null request ends after the network check without any view callback.
        if (request == null) {
            return;
        }
        SquareModel squareModel = new SquareModel(mContext);
        // A new SquareModel per call; the lambda receives the parsed reply and the dialog to
        // report errors in.
        squareModel.getData(request, showDialog, (response, progressDialog) -> {
            if (response == null) {
                if (sView != null) {
                    sView.getSquareLabelSuccess(null);
                }
                return;
            }
            // Only the success code reaches the view with data; every other case passes null.
            if (response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (sView != null) {
                    sView.getSquareLabelSuccess(response);
                }
            } else {
                showNetDialog(progressDialog, false, response.getErrorMsg());
                if (sView != null) {
                    sView.getSquareLabelSuccess(null);
                }
            }
        });
    }

    /**
     * 发布动态
     *
     * @param flagID  chosen tag
     * @param content text of the post
     * @param photos  up to six pictures
     */
    public void getSquarePost(String flagID, String content, ArrayList<Photo> photos) {
        // Offline: the dialog is hidden and the view gets null, since no upload will report back.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            // The posting screen shows its progress dialog before calling; nothing will close it.
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).hideNetProgressDialog();
            }
            if (sView != null) {
                sView.getSquarePostSuccess(null);
            }
            return;
        }
        // A new model per upload, so each call's listener stays with its own upload.
        SquarePostModel model = new SquarePostModel(mContext);
        model.postMoment(flagID, content, photos, (response, progressDialog) -> {
            // Runs before the success check, so the view sees every upload result, failures
            // included, and on success also receives POST_SUCCESS.
            if (sView != null) {
                sView.getSquarePostSuccess(response);
            }
            if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (sView != null) {
                    sView.getSquareSuccessdata(POST_SUCCESS);
                }
            } else if (response != null) {
                // Failures with a reply show its error message; a null reply shows nothing here.
                showNetDialog(progressDialog, false, response.getErrorMsg());
            }
        });
    }
}
