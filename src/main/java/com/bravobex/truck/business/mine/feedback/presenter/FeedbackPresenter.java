/*
 * Builds feedback submissions from the stored user record, device details and the feedback
 * screen's inputs, sends them through PostFeedbackModel and reports back to the view. Both
 * postFeedback overloads fill the same request fields and differ only in where the image list
 * comes from: the view's base64 images or a list passed in. The network check runs after the
 * request is built; when offline, a toast is shown and the view gets postFeedbackSuccess(null).
 * The view receives the response only when its app code is success, and null on every other path,
 * so null is the failure signal.
 */
package com.bravobex.truck.business.mine.feedback.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.feedback.listener.IFeedbackView;
import com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel.PostFeedbackModel;
import com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel.PostFeedbackRequest;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.DeviceUtils;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenter {
    /**
     * May be null; every call into it is guarded.
     */
    private IFeedbackView iView;

    public FeedbackPresenter(IFeedbackView idetailView, Context mContext) {
        super(mContext);
        this.iView = idetailView;
    }

    /**
     * @Description 意见反馈
     * @param showProgress
     * @throws UnsupportedEncodingException
     */
    public void postFeedback(Boolean showProgress) throws UnsupportedEncodingException {
        SSOUserTableMgr ssoUserTableMgr =new SSOUserTableMgr(mContext);
        ssoUserTableMgr.getSSOUser(AppConfig.getInstance().getSSOuserId());

        UserTableMgr userTableMgr = new UserTableMgr(mContext);
        // The user record is looked up by the app user id, while the account id and token below
        // use the SSO user id.
        UserBo userBo = userTableMgr.getUser(AppConfig.getInstance().getUserId());
        PostFeedbackRequest postFeedbackRequest = new PostFeedbackRequest();

        postFeedbackRequest.setAccountID(AppConfig.getInstance().getSSOuserId());
        postFeedbackRequest.setType("4");
        postFeedbackRequest.setSystemType("Android");
        postFeedbackRequest.setName(userBo.getName());
        // The account phone set here is replaced below when the view is present.
        postFeedbackRequest.setPhone(userBo.getAccount());
        postFeedbackRequest.setAppVersion(AppContext.versionName);
        // The token is the MD5 of a fixed prefix followed by the SSO user id, so it is the same
        // for every submission by one user.
        postFeedbackRequest.setToken(SecurityUtils.md5("YOUR_FEEDBACK_SALT"+AppConfig.getInstance().getSSOuserId()));
        postFeedbackRequest.setPhoneModel(DeviceUtils.getModel());
        postFeedbackRequest.setSystemNumber(DeviceUtils.getOSVersion());
        postFeedbackRequest.setApp("pickup");
        // Status 1 is sent as WIFI; any other value is sent as 4G.
        postFeedbackRequest.setNetwork(DeviceUtils.getNetWorkStatus(mContext) ==1?"WIFI":"4G");
        if(iView != null){
            postFeedbackRequest.setContent(iView.getFeedBackContent());
        }
        if(iView != null){
            // The contact phone typed on the screen replaces the account phone set above.
            postFeedbackRequest.setPhone(iView.getFeedBackUserPhone()); //提交填写的反馈意见的联系方式
        }
        if(iView != null){
            // The view supplies the images already encoded as base64 strings.
            postFeedbackRequest.setImages(iView.getImgBase64());
        }

        // This check comes after the request is built, so the database and device lookups above
        // run even when offline.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.postFeedbackSuccess(null);
            }
            return;
        }

        // A new model is created per call, so each submission has its own stored listener.
        new PostFeedbackModel(mContext).getData(postFeedbackRequest, showProgress, (response, progressDialog) -> {
            // Guard for a null response; the view gets null, the same failure signal as in the
            // offline case.
            if (response == null) {
                if (iView != null) {
                    iView.postFeedbackSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();

            // Success is judged by the app code the model set, not by the server errcode.
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) { //正常返回
                if (iView != null) {
                    iView.postFeedbackSuccess(response);
                }
            } else {
                // Each failure code is handled the same way: errorMsg goes to showNetDialog with
                // the model's progress dialog, which may be null, and the view gets null.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {    //返回参数为空，或未解析参数
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) { //向后台请求已发送，但api有异常返回
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                } else {    //未区分的其他错误
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * @param images
     * @param showProgress
     * @Description 意见反馈，上传图片列表
     */
    public void postFeedback(ArrayList<String> images, Boolean showProgress) throws UnsupportedEncodingException {
        // Same flow as the other overload, except that the caller supplies the images instead of
        // the view.
        SSOUserTableMgr ssoUserTableMgr =new SSOUserTableMgr(mContext);
        ssoUserTableMgr.getSSOUser(AppConfig.getInstance().getSSOuserId());

        UserTableMgr userTableMgr = new UserTableMgr(mContext);
        UserBo userBo = userTableMgr.getUser(AppConfig.getInstance().getUserId());
        PostFeedbackRequest postFeedbackRequest = new PostFeedbackRequest();

        postFeedbackRequest.setAccountID(AppConfig.getInstance().getSSOuserId());
        postFeedbackRequest.setType("4");
        postFeedbackRequest.setSystemType("Android");
        postFeedbackRequest.setName(userBo.getName());
        postFeedbackRequest.setPhone(userBo.getAccount());
        postFeedbackRequest.setAppVersion(AppContext.versionName);
        postFeedbackRequest.setToken(SecurityUtils.md5("YOUR_FEEDBACK_SALT"+AppConfig.getInstance().getSSOuserId()));
        postFeedbackRequest.setPhoneModel(DeviceUtils.getModel());
        postFeedbackRequest.setSystemNumber(DeviceUtils.getOSVersion());
        postFeedbackRequest.setApp("pickup");
        postFeedbackRequest.setNetwork(DeviceUtils.getNetWorkStatus(mContext) ==1?"WIFI":"4G");
        if(iView != null){
            postFeedbackRequest.setContent(iView.getFeedBackContent());
        }
        if(iView != null){
            postFeedbackRequest.setPhone(iView.getFeedBackUserPhone()); //提交填写的反馈意见的联系方式
        }
        // Unlike the first overload, the images are set whether or not the view exists.
        postFeedbackRequest.setImages(images);

        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.postFeedbackSuccess(null);
            }
            return;
        }

        // Same response handling as the first overload.
        new PostFeedbackModel(mContext).getData(postFeedbackRequest, showProgress, (response, progressDialog) -> {
            if (response == null) {
                if (iView != null) {
                    iView.postFeedbackSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();

            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) { //正常返回
                if (iView != null) {
                    iView.postFeedbackSuccess(response);
                }
            } else {
                // As above, all failure codes show errorMsg and give the view null.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {    //返回参数为空，或未解析参数
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) { //向后台请求已发送，但api有异常返回
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                } else {    //未区分的其他错误
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.postFeedbackSuccess(null);
                    }
                }
            }
        });
    }
}
