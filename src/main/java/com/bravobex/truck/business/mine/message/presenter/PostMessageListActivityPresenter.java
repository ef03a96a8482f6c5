/*
 * Presenter for the personal-centre message board. It loads the comments on the user's posts and
 * sends replies to them. Each public method checks connectivity, builds a fresh model for the
 * call, and passes the model's callback on to the view it was created with, which may be null. The
 * view's two success callbacks are the only result channel: a non-null response means success, and
 * null covers offline, empty, failed or rejected outcomes.
 */
package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommModel;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.mine.message.listener.IPostMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListModel;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

/**
 * 个人中心的留言板Activity，需要调用获取留言板Model获取数据并回调消息给调用这个Presenter的class，根据情况选择是否需要成功的时候刷新数据
 * 以及处理失败的时候需要做些什么
 */
public class PostMessageListActivityPresenter extends BasePresenter {
    /**
     * May be null; every callback below is guarded, so a presenter without a view still runs
     * requests but reports nothing.
     */
    private IPostMessageListActivityView iView = null;

    public PostMessageListActivityPresenter(IPostMessageListActivityView iView, Context mContext) {
        super(mContext);
        this.iView = iView;
    }

    /**
     * 获取我的帖子里面的斑马评论列表
     * @param mReq 请求参数
     */
    public void getPostMessageList(GetPostMessageListRequest mReq, Boolean display) {
        // The offline check comes first, so no model is created; the view still receives a null
        // result even though no request was made.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getPostMessageListSuccess(null);
            }
            return;
        }
        // A null request returns without any view callback, unlike the offline case.
        if (mReq == null) {
            return;
        }
        GetPostMessageListModel model = new GetPostMessageListModel(mContext);
        // The lambda runs when the model reports back; dialog comes from the model and is only
        // used here to show an error message.
        model.getData(mReq, display, (response, dialog) -> {
            if (response == null) {
                if (iView != null)
                    iView.getPostMessageListSuccess(null);
                return;
            }
            response.getErrorCode();
            String errmsg = response.getErrorMsg();
            int what = response.getAppErrcode();
            response.getAppErrmsg();
            // Only the success code forwards the response. The no-data, error and other branches
            // below behave identically, showing errmsg through showNetDialog and sending null, so
            // a new app code needs its own branch only if it should act differently.
            if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (iView != null) {
                    iView.getPostMessageListSuccess(response);
                }
            } else if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessageListSuccess(null);
                }
            } else if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessageListSuccess(null);
                }
            } else {// 其它错误
                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessageListSuccess(null);
                }
            }
        });
    }

    /**
     * 斑马论坛帖子回复
     * @param mReq  请求参数
     */
    public void getPostMessagereply(SquareDetailsSubmitCommRequest mReq, Boolean display) {
        // Same flow as getPostMessageList, but it uses the square-details comment model and the
        // reply callback.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getPostMessagereplySuccess(null);
            }
            return;
        }
        if (mReq == null) {
            return;
        }
        SquareDetailsSubmitCommModel model = new SquareDetailsSubmitCommModel(mContext);
        model.getData(mReq, display, (response, dialog) -> {
            if (response == null) {
                if (iView != null)
                    iView.getPostMessagereplySuccess(null);
                return;
            }
            response.getErrorCode();
            String errmsg = response.getErrorMsg();
            int what = response.getAppErrcode();
            response.getAppErrmsg();
            // As above, only success passes the response through; every other app code shows the
            // server message and reports null.
            if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (iView != null) {
                    iView.getPostMessagereplySuccess(response);
                }
            } else if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {

                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessagereplySuccess(null);
                }
            } else if (what == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {

                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessagereplySuccess(null);
                }
            } else {// 其它错误

                showNetDialog(dialog, false, errmsg);
                if (iView != null) {
                    iView.getPostMessagereplySuccess(null);
                }
            }
        });
    }
}
