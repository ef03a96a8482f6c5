/*
 * Uploads vehicle material through VehicleMaterialModel: the VIN, the SSO token, and an image as
 * Base64 plus its URL, taken from IVehicleMaterialView and AppConfig. It then reports the model's
 * answer back to the view. VehicleMaterial checks the network, shows the progress dialog, then
 * builds and sends the request on a new thread. onVehicleMaterialListener receives the response
 * with the dialog. It either calls vehicleMaterialSuccess or records the error on the dialog, and
 * shows a toast with the message in both cases.
 */
package com.bravobex.truck.business.service.carmanage.presenter.carbind;

import android.content.Context;
import android.os.Handler;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IVehicleMaterialView;
import com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial.VehicleMaterialListener;
import com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial.VehicleMaterialModel;
import com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial.VehicleMaterialRequest;
import com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial.VehicleMaterialResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.io.UnsupportedEncodingException;

public class VehicleMaterialPresenter extends BasePresenter implements VehicleMaterialListener {
    private VehicleMaterialModel vehicleMaterialModel;
    private IVehicleMaterialView iVehicleMaterialView;

    public VehicleMaterialPresenter(IVehicleMaterialView iPersonInfoView, Context context) {
        super(context);
        this.iVehicleMaterialView =iPersonInfoView;
        this.vehicleMaterialModel =new VehicleMaterialModel(context);

    }
    /**
     * mContext must be a BaseActivity because of the cast below. When offline it only shows a
     * toast and sends nothing.
     */
    public void VehicleMaterial()     {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(),"未检测到可用的网络，请检查网络设置");
            return;
        }
        // Shown before the worker thread starts: the model's callback picks this dialog up, and the
        // answer is reported only through it.
        ((BaseActivity)mContext).showNetProgressDialog();
        // The view's getters, including the Base64 encoding of the image, run on this worker
        // thread rather than on the caller's thread.
        new Thread(new Runnable() {
            public void run() {
                VehicleMaterialRequest vehicleMaterialRequest1 =new VehicleMaterialRequest();
                vehicleMaterialRequest1.setVin(iVehicleMaterialView.getVin());
                vehicleMaterialRequest1.setPtToken(AppConfig.getInstance().getSSOtokenId());
                // If encoding throws, the exception is only printed and the request is still sent;
                // whichever image field was not yet set stays unset.
                try {
                    vehicleMaterialRequest1.setImg(iVehicleMaterialView.getImgBase64());
                    vehicleMaterialRequest1.setImgSrc(iVehicleMaterialView.getImageUrl());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                vehicleMaterialModel.VehicleMaterial(vehicleMaterialRequest1,VehicleMaterialPresenter.this);
            }
        }).start();
    }
    public void onVehicleMaterialListener(VehicleMaterialResponse vehicleMaterialResponse, NetProgressDialog netProgressDialog) {
        try {
            // A null response is passed to the base class's showNetDialog as a failure and ends
            // handling.
            if(vehicleMaterialResponse==null){
                showNetDialog(netProgressDialog, false, "登录失败");
                return;
            }
            int ret = vehicleMaterialResponse.getErrcode();
            String tip = vehicleMaterialResponse.getErrmsg();
            // With a null dialog nothing is reported, not even for a success code.
            if(netProgressDialog!=null){
                if(ret==0){
                    // The server's errmsg is preferred; the default upload-accepted text is used
                    // only when it is empty.
                    if(StringUtils.isEmpty(tip)) {
                        tip = "上传资料已成功，请等待审核";
                    }
                    iVehicleMaterialView.vehicleMaterialSuccess();
                    ToastUtil.showToast(mContext, tip);
                } else{
                    // On a non-zero code the server message goes to both the dialog and a toast,
                    // even if that message is empty.
                    netProgressDialog.setErrorInfo(tip);
                    ToastUtil.showToast(mContext, tip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
