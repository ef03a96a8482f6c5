/*
 * Asks the all-replies model for replies and reduces every outcome to a single view callback.
 * Without a network it shows a toast and reports null at once; a null request returns without any
 * callback. Each call builds its own model, so the listeners of separate calls do not overwrite
 * each other. In the listener, only the success app code passes the response to the view. Every
 * other code shows the message through showNetDialog and passes null.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyNewListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyModel;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SquareAllReplyPresenter extends BasePresenter {

    private SquareAllReplyView saView;

    public SquareAllReplyPresenter(SquareAllReplyView saView,Context mContext){
        super(mContext);
        this.saView = saView;
    }

    public void getSquareAllReply(SquareAllReplyRequest request, Boolean showDialog){
        if(! AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if(saView!=null){
                saView.getSquareAllSuccess(null);
            }
            return;
        }
        // This check comes after the network test. With no network, a null request still reports
        // null to the view; with a network, it produces no callback at all.
        if(request == null){
            return;
        }

        SquareAllReplyModel model = new SquareAllReplyModel(mContext);
        // dialog is null when no progress dialog was shown, and it is passed as-is to
        // showNetDialog.
        model.getData(request, showDialog, (response, dialog) -> {
            if(response == null) {
                if(saView!=null){
                    saView.getSquareAllSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String message = response.getErrorMsg();
            int errorCode = response.getAppErrcode();
            response.getAppErrmsg();
            // The branch is chosen by the app code the model set, not by the server errcode. For
            // example, a server errcode of 3 arrives with the server-error app code and takes the
            // branch below.
            if(errorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                if(saView!=null){
                    saView.getSquareAllSuccess(response);
                }
            }
            else if(errorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){
                showNetDialog(dialog, false, message);
                if(saView!=null){
                    saView.getSquareAllSuccess(null);
                }
            }else if(errorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){
                //返回数据异常
                showNetDialog(dialog, false, message);
                if(saView!=null){
                    saView.getSquareAllSuccess(null);
                }
            }else{
                showNetDialog(dialog, false, message);
                if(saView!=null){
                    saView.getSquareAllSuccess(null);
                }
            }
        });
    }

}
