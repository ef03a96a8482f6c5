/*
 * Links the square page's view to four request models: moment list, like, delete and attention.
 * Each public method first checks connectivity through AppConfig, showing a toast and giving the
 * view null when offline, then ignores a null request, creates a new model and passes it a
 * callback. The callback turns the model's app error code into one view call: the response on
 * success, or null after showNetDialog for any failure. The view thus learns of every failure as a
 * null argument, while a null request produces no view call at all.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareFragmentListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionModel;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionRequest;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeModel;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeRequest;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentModel;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentRequest;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel.SquareDeleteModel;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel.SquareDeleteRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SquareFragmentPresenter extends BasePresenter {
    /**
     * May be null; every view call below is guarded, so a missing view just drops results.
     */
    private SquareFragmentView squareView;

    public SquareFragmentPresenter(SquareFragmentView squareView, Context context) {
        super(context);
        this.squareView = squareView;
    }

    /**
     * 【广场-动态列表接口】
     *
     * @param squareFragmentRequest  【Request】
     * @param isShowDialog           【是否显示】
     */
    public void getMomentList(SquareFragmentRequest squareFragmentRequest, Boolean isShowDialog) {
        //无网络情况
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // Offline: the toast uses the application context and the view gets null, just as for
            // a failed request.
            ToastUtil.showToast(mContext.getApplicationContext(),
                    "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            //返回错误
            if (squareView != null){
                squareView.getFragmentSuccess(null);
            }
            return;
        }
        // A null request returns with no view call, unlike the offline case.
        if (squareFragmentRequest == null) {
            return;
        }

        // A new model per call keeps each listener bound to its own request, since the model holds
        // only its latest listener.
        SquareFragmentModel squareModel = new SquareFragmentModel(mContext);


        //开始执行
        squareModel.getData(squareFragmentRequest, isShowDialog, (resp,netDialog) -> {

            // 请求数据为空
            if (resp == null) {
                // SquareFragmentModel always builds a response before calling back, so this branch
                // only covers the listener contract.
                if (squareView != null){
                    squareView.getFragmentSuccess(null);
                }
                return;
            }

            //获取错误状态码
            resp.getErrorCode();
            // errorMsg is what each failure branch passes to showNetDialog.
            String errorMsg = resp.getErrorMsg();
            //消息
            int errorAppCode = resp.getAppErrcode();
            resp.getAppErrmsg();

            // 请求成功
            if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                // Only CUSTOM_APP_NET_RESULT_SUCCESS, set by the model when the server errcode is
                // 0, hands the response to the view.
                if (squareView != null){
                    squareView.getFragmentSuccess(resp);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                //返回数据为空
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getFragmentSuccess(null);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                //返回异常
                showNetDialog(netDialog, false,errorMsg);

                if (squareView != null){
                    squareView.getFragmentSuccess(null);
                }



            }  else {
                // Codes other than the three above end here, handled the same way as the two
                // failure branches before it.
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getFragmentSuccess(null);
                }
            }
        });

    }

    /**
     * 【广场-点赞接口】
     *
     * @param squareLikeRequest  【Request】
     * @param isShowDialog           【是否显示】
     */
    public void getSquareFragmentLike(SquareLikeRequest squareLikeRequest, Boolean isShowDialog) {
        //无网络情况
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // Same offline handling as getMomentList, reported through
            // getSquareFragmenLikeSuccess.
            ToastUtil.showToast(mContext.getApplicationContext(),
                    "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            //返回错误
            if (squareView != null){
                squareView.getSquareFragmenLikeSuccess(null);
            }
            return;
        }
        // A null request leaves the view uncalled.
        if (squareLikeRequest == null) {
            return;
        }

        // A new SquareLikeModel is made for each call, as in the other methods.
        SquareLikeModel squareModel = new SquareLikeModel(mContext);


        //开始执行
        squareModel.getData(squareLikeRequest, isShowDialog, (resp,netDialog) -> {

            // 请求数据为空
            if (resp == null) {
                // Null here tells the view the like failed, the same signal the error branches
                // below send.
                if (squareView != null){
                    squareView.getSquareFragmenLikeSuccess(null);
                }
                return;
            }

            //获取错误状态码
            resp.getErrorCode();
            String errorMsg = resp.getErrorMsg();
            //消息
            int errorAppCode = resp.getAppErrcode();
            resp.getAppErrmsg();

            // 请求成功
            if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                // Only the success code passes the like response through.
                if (squareView != null){
                    squareView.getSquareFragmenLikeSuccess(resp);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                //返回数据为空
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareFragmenLikeSuccess(null);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                //返回异常
                showNetDialog(netDialog, false,errorMsg);

                if (squareView != null){
                    squareView.getSquareFragmenLikeSuccess(null);
                }



            }  else {
                // Remaining codes get the same handling as the failure branches above.
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareFragmenLikeSuccess(null);
                }
            }
        });

    }

    /**
     * 【广场-删除动态接口】
     *
     * @param squareDeleteRequest  【Request】
     * @param isShowDialog           【是否显示】
     */
    public void getSquareDelete(SquareDeleteRequest squareDeleteRequest, Boolean isShowDialog) {
        //无网络情况
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // Offline deletes reach getSquareDeleteSuccess as null, so the view must treat null as
            // failure.
            ToastUtil.showToast(mContext.getApplicationContext(),
                    "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            //返回错误
            if (squareView != null){
                squareView.getSquareDeleteSuccess(null);
            }
            return;
        }
        // No view call is made for a null request.
        if (squareDeleteRequest == null) {
            return;
        }

        // A new SquareDeleteModel per call keeps its stored listener bound to this request only.
        SquareDeleteModel squareModel = new SquareDeleteModel(mContext);


        //开始执行
        squareModel.getData(squareDeleteRequest, isShowDialog, (resp,netDialog) -> {

            // 请求数据为空
            if (resp == null) {
                // SquareDeleteModel always builds a response before calling back, so this guard
                // only covers the contract.
                if (squareView != null){
                    squareView.getSquareDeleteSuccess(null);
                }
                return;
            }

            //获取错误状态码
            resp.getErrorCode();
            String errorMsg = resp.getErrorMsg();
            //消息
            int errorAppCode = resp.getAppErrcode();
            resp.getAppErrmsg();

            // 请求成功
            if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (squareView != null){
                    // Success means the server returned errcode 0 for this momentID.
                    squareView.getSquareDeleteSuccess(resp);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                //返回数据为空
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareDeleteSuccess(null);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                //返回异常
                showNetDialog(netDialog, false,errorMsg);

                if (squareView != null){
                    squareView.getSquareDeleteSuccess(null);
                }



            }  else {
                // Any other code also gives the view null after showNetDialog.
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareDeleteSuccess(null);
                }
            }
        });

    }

    /**
     * 【广场-关注接口】
     *
     * @param squareAttentionRequest  【Request】
     * @param isShowDialog           【是否显示】
     */
    public void getSquareAttention(SquareAttentionRequest squareAttentionRequest, Boolean isShowDialog) {
        //无网络情况
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // Offline handling mirrors the other three methods, reported through
            // getSquareAttentionSuccess.
            ToastUtil.showToast(mContext.getApplicationContext(),
                    "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            //返回错误
            if (squareView != null){
                squareView.getSquareAttentionSuccess(null);
            }
            return;
        }
        // A null request ends here with no view call.
        if (squareAttentionRequest == null) {
            return;
        }

        // The attention model is created per call like the others.
        SquareAttentionModel squareModel = new SquareAttentionModel(mContext);


        //开始执行
        squareModel.getData(squareAttentionRequest, isShowDialog, (resp,netDialog) -> {

            // 请求数据为空
            if (resp == null) {
                if (squareView != null){
                    squareView.getSquareAttentionSuccess(null);
                }
                return;
            }

            //获取错误状态码
            resp.getErrorCode();
            String errorMsg = resp.getErrorMsg();
            //消息
            int errorAppCode = resp.getAppErrcode();
            resp.getAppErrmsg();

            // 请求成功
            if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                // Only the success code forwards the response; every other outcome gives the view
                // null.
                if (squareView != null){
                    squareView.getSquareAttentionSuccess(resp);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                //返回数据为空
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareAttentionSuccess(null);
                }
            } else if (errorAppCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                //返回异常
                showNetDialog(netDialog, false,errorMsg);

                if (squareView != null){
                    squareView.getSquareAttentionSuccess(null);
                }



            }  else {
                // Codes not matched above are handled like the failure branches.
                showNetDialog(netDialog, false, errorMsg);
                if (squareView != null){
                    squareView.getSquareAttentionSuccess(null);
                }
            }
        });

    }
}
