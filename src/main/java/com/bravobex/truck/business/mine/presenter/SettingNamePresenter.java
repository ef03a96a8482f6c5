/*
 * Sends a new nickname for the current user to the server and reports the outcome.
 * changeSSONickName checks the network, loads the user row for AppConfig's user id, fills the
 * shared request with that row's account and the name taken from the view, and passes it to
 * UpdateSSONickNameModel with this presenter as listener. onUpdateNameResponse then reports
 * success or failure through showNetDialog.
 */
package com.bravobex.truck.business.mine.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.IModifyNameView;
import com.bravobex.truck.business.mine.model.changessonickname.UpdateSSONickNameListener;
import com.bravobex.truck.business.mine.model.changessonickname.UpdateSSONickNameModel;
import com.bravobex.truck.business.mine.model.changessonickname.UpdateSSONickNameRequest;
import com.bravobex.truck.business.mine.model.changessonickname.UpdateSSONickNameResponse;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SettingNamePresenter extends BasePresenter implements UpdateSSONickNameListener {

    private IModifyNameView iModifyNameView;

    /**
     * One request object is reused for every call, and each call overwrites its account and
     * nickname before sending.
     */
    private UpdateSSONickNameRequest updateSSONickNameRequest;
    private UpdateSSONickNameModel updateSSONickNameModel;
    private Context mContext;

    private int type = 0;

    public SettingNamePresenter(IModifyNameView iModifyNameView, Context context) {
        super(context);
        this.iModifyNameView = iModifyNameView;
        updateSSONickNameRequest = new UpdateSSONickNameRequest();
        updateSSONickNameModel = new UpdateSSONickNameModel(context);
        mContext = context;
    }

    public void setType(int s){
        type = s;
    }

    public void changeSSONickName(){

        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }

        UserTableMgr userTableMgr = new UserTableMgr(mContext);

        UserBo userBo = userTableMgr.getUser(AppConfig.getInstance().getUserId());
        // Without a stored row for the current user id nothing is sent and no message is shown.
        if(userBo == null){
            return;
        }

        updateSSONickNameRequest.setAccount(userBo.getAccount());
        updateSSONickNameRequest.setNickName(iModifyNameView.getName());

        updateSSONickNameModel.updateSSONickName(updateSSONickNameRequest, this);
    }

    @Override
    public void onUpdateNameResponse(UpdateSSONickNameResponse response, NetProgressDialog progressDialog) {
        if(response == null){
            return;
        }
        response.getErrorCode();
        String errorMsg = response.getErrorMsg();
        int appErrcode = response.getAppErrcode();
        response.getAppErrmsg();

        if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){ // 操作成功
            if(iModifyNameView != null){
                iModifyNameView.modifyNameSuccess();
            }
            showNetDialog(progressDialog, true, "昵称设置成功");
        }else if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){

            showNetDialog(progressDialog, false, errorMsg);
        }else if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){

            showNetDialog(progressDialog, false, errorMsg);
        }else{
            showNetDialog(progressDialog, false, errorMsg);
        }
    }
}
