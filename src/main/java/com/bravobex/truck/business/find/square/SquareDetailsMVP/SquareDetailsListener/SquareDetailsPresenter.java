/*
 * Connects the square details screen to six network models: load details, follow a user, like a
 * post, like a comment, submit a comment and delete a post. Each public method first checks
 * connectivity, then creates a fresh model and passes a callback that sorts the reply by
 * appErrcode. On success the callback hands the result to the matching SquareDetailsView method.
 * On any other outcome it shows the error through showNetDialog and calls the same view method
 * with null, so the view must read null as failure. Being offline also produces null, while a null
 * request returns without calling the view at all.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionModel;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionRequest;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquaredeleteRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel.SquareDetailsCommLikeModel;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel.SquareDetailsCommLikeRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsModel;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsDeleteListener;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsDeleteResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommModel;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeModel;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeRequest;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SquareDetailsPresenter extends BasePresenter {
    /**
     * May be null; every callback checks it before use, so replies that arrive without a view are
     * dropped.
     */
    private SquareDetailsView sdView;

    public SquareDetailsPresenter(SquareDetailsView sdView, Context c) {
        super(c);
        this.sdView = sdView;
    }
    /**
     * 广场详情数据
     */
    public void getSquareDetails(SquareDetailsRequest request, Boolean isShowDialog) {
        // When offline, the request is never sent; a toast appears and the view gets the same null
        // it would get from a failed reply.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getDetailsSuccess(null);
            }
             return;
        }
        // A null request returns without notifying the view, unlike the offline case above, so
        // anything the view started while waiting is never ended by this call.
        if (request == null) return;
        // A new model per call keeps each request's listener separate; models such as
        // SquareDetailsCommLikeModel keep the listener in a field that a second request on a
        // shared instance would overwrite.
        SquareDetailsModel sdModel=new SquareDetailsModel(mContext);
        sdModel.getData(request, isShowDialog, (response, netProgressDialog) -> {
            // Guards against a model delivering no response object; this case is reported to the
            // view the same way as any other failure.
            if (response == null) {
                if (sdView != null) {
                    sdView.getDetailsSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            // appErrcode is the app-level outcome set by the model, separate from the server's own
            // errcode; only the success constant passes the response on.
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //成功返回数据
                if (sdView!= null) {
                    sdView.getDetailsSuccess(response);
                }

            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                // errorMsg is whatever the model stored, which may be the server's text or a
                // message composed on the device.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getDetailsSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getDetailsSuccess(null);
                }

            } else {
                // The NOHAVE and ERROR branches above do exactly what this one does, so every
                // non-success code ends the same way: the dialog shows errorMsg and the view gets
                // null.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getDetailsSuccess(null);
                }
            }
        });
    }

    /**
     * 关注用户
     */
    public void getSquareAttention(SquareAttentionRequest request, Boolean isShowDialog) {
        // Same connectivity check and result sorting as getSquareDetails, with results reported
        // through getSquareAttentionSuccess.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSquareAttentionSuccess(null);
            }
             return;
        }
        if (request == null) return;
        SquareAttentionModel sdModel=new SquareAttentionModel(mContext);
        // SquareAttentionModel delivers SquareAttentionResponse objects, which is the type
        // getSquareAttentionSuccess accepts.
        sdModel.getData(request, isShowDialog, (response, netProgressDialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSquareAttentionSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //成功返回数据
                if (sdView!= null) {
                    sdView.getSquareAttentionSuccess(response);
                }

            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareAttentionSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareAttentionSuccess(null);
                }

            } else {
                // Any code other than success, including network and parse errors, reaches the
                // view as null.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareAttentionSuccess(null);
                }
            }
        });
    }

    /**
     * 点赞+取消点赞
     */
    public void getSquareLike(SquareLikeRequest request, Boolean isShowDialog) {
        // Results are reported through getSquareLikeSuccess; offline and failure cases give it
        // null.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSquareLikeSuccess(null);
            }
             return;
        }
        if (request == null) return;
        SquareLikeModel sdModel=new SquareLikeModel(mContext);
        // SquareLikeModel's callback supplies the SquareLikeResponse that is passed to the view on
        // success.
        sdModel.getData(request, isShowDialog, (response, netProgressDialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSquareLikeSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //成功返回数据
                if (sdView!= null) {
                    sdView.getSquareLikeSuccess(response);
                }

            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareLikeSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareLikeSuccess(null);
                }

            } else {
                // As in the other methods, a failed like and a missing reply look the same to the
                // view: both are null.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareLikeSuccess(null);
                }
            }
        });
    }

    /**
     * 评论点赞+取消点赞
     */
    public void getSquareCommList(SquareDetailsCommLikeRequest request, Boolean isShowDialog) {
        // Results are reported through getSquareCommListSuccess with the comment-like response.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSquareCommListSuccess(null);
            }
             return;
        }
        if (request == null) return;
        // Despite the method name, this sends the comment like or unlike through
        // SquareDetailsCommLikeModel. That model always passes a non-null response to this
        // callback. When its ckeckResultCode takes over a code, no callback arrives and the view
        // is not notified.
        SquareDetailsCommLikeModel sdModel=new SquareDetailsCommLikeModel(mContext);
        sdModel.getData(request, isShowDialog, (response, netProgressDialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSquareCommListSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //成功返回数据
                if (sdView!= null) {
                    // On this path SquareDetailsCommLikeModel has already set appErrcode to the
                    // success constant after seeing errcode 0.
                    sdView.getSquareCommListSuccess(response);
                }

            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                // NOHAVE is what SquareDetailsCommLikeModel reports when the HTTP reply has no
                // body.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareCommListSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                // ERROR is a server reply with a non-zero errcode that ckeckResultCode did not
                // take over.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareCommListSuccess(null);
                }

            } else {
                // Reached for parse, read and transport failures from the comment-like model.
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSquareCommListSuccess(null);
                }
            }
        });
    }

    /**
     * 发布评论
     */
    public void getSquareDetailsSubmitComm(SquareDetailsSubmitCommRequest request, Boolean isShowDialog) {
        // Submitting a comment reports through getSdscSuccess; offline and failure cases give it
        // null.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getSdscSuccess(null);
            }
             return;
        }
        if (request == null) return;
        SquareDetailsSubmitCommModel sdModel=new SquareDetailsSubmitCommModel(mContext);
        // SquareDetailsSubmitCommModel's callback supplies the SquareDetailsSubmitCommResponse
        // that is passed to the view on success.
        sdModel.getData(request, isShowDialog, (response, netProgressDialog) -> {
            if (response == null) {
                if (sdView != null) {
                    sdView.getSdscSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //成功返回数据
                if (sdView!= null) {
                    sdView.getSdscSuccess(response);
                }

            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSdscSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSdscSuccess(null);
                }

            } else {
                showNetDialog(netProgressDialog,false,errorMsg);
                if (sdView!= null) {
                    sdView.getSdscSuccess(null);
                }
            }
        });
    }

    /**
     * 删除广场
     */
    public void deletemagees(SquaredeleteRequest request) {
        // This method takes no dialog flag, so whether a progress dialog appears is left to
        // SquareDetailsSubmitCommModel.deletemagees.
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sdView != null) {
                sdView.getDetailsDeleteSuccess(null);
            }
            return;
        }
        if (request == null) return;
        SquareDetailsSubmitCommModel sdModel=new SquareDetailsSubmitCommModel(mContext);
        // An anonymous SquareDetailsDeleteListener takes the place of a lambda, with the same
        // sorting by appErrcode as the methods above.
        sdModel.deletemagees(request, new SquareDetailsDeleteListener() {
            @Override
            public void onSdscResponse(SquareDetailsDeleteResponse response, NetProgressDialog netProgressDialog) {
                if (response == null) {

                    if (sdView != null) {
                        sdView.getDetailsDeleteSuccess(null);
                    }
                    return;
                }
                response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    //成功返回数据
                    if (sdView!= null) {
                        // On success the view receives the server's message string rather than the
                        // response object. If the server sends no message, the view gets null,
                        // just as it would for a failure.
                        sdView.getDetailsDeleteSuccess(errorMsg);
                    }

                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(netProgressDialog,false,errorMsg);
                    if (sdView!= null) {
                        sdView.getDetailsDeleteSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(netProgressDialog,false,errorMsg);
                    if (sdView!= null) {
                        sdView.getDetailsDeleteSuccess(null);
                    }

                } else {
                    showNetDialog(netProgressDialog,false,errorMsg);
                    if (sdView!= null) {
                        // Any failure, including a missing reply, reaches getDetailsDeleteSuccess
                        // as null.
                        sdView.getDetailsDeleteSuccess(null);
                    }
                }
            }
        });
    }
}
