/*
 * Sends an ID card picture recognition request and turns the result into exactly one call to
 * IGetIdentificationView.onIdentificationInfo, carrying a result code, message, card number and
 * image. When offline it reports NET_ERROR at once without sending anything; otherwise the model's
 * callback maps errcode 0, 52001 and any other code to three distinct outcomes.
 */
package com.bravobex.truck.business.service.carmanage.presenter.carbind;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IGetIdentificationView;
import com.bravobex.truck.business.service.carmanage.model.carbind.identification.IdentificationListener;
import com.bravobex.truck.business.service.carmanage.model.carbind.identification.IdentificationModel;
import com.bravobex.truck.business.service.carmanage.model.carbind.identification.IdentificationResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.tools.ToastUtil;

public class PictureIdentificationPresenter extends BasePresenter {

    private IdentificationModel identificationModel;
    /**
     * May be null, in which case the checked paths drop the result.
     */
    private IGetIdentificationView iGetIdentificationView;

    public PictureIdentificationPresenter(Context context, IGetIdentificationView iGetIdentificationView) {
        super(context);
        this.iGetIdentificationView = iGetIdentificationView;
        this.identificationModel = new IdentificationModel(context);
    }

    public void getIdentificationInfo(JSONObject jsonObject) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // The toast uses the application context, and the view gets NET_ERROR with a null
            // dialog because no request was started.
            ToastUtil.showToast(this.mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iGetIdentificationView != null) {
                iGetIdentificationView.onIdentificationInfo(null, ResultConstant.NET_ERROR, null, null, null);
            }
            return;
        }

        identificationModel.getIdentificationInfo(jsonObject, new IdentificationListener() {
            @Override
            public void onGetCardInfo(IdentificationResponse response, NetProgressDialog netDialog) {
                try {
                    // A null response is reported as RETURN_EMPTY with an empty-data message.
                    if (response == null) {
                        if (iGetIdentificationView != null) {
                            iGetIdentificationView.onIdentificationInfo(netDialog, ResultConstant.RETURN_EMPTY, "返回数据为空", null, null);
                        }
                        return;
                    }
                    int code = response.getErrcode();

                    if (code == 0) {
                        if (iGetIdentificationView != null) {
                            // Success passes the card number and image from the response object
                            // along with the server message.
                            iGetIdentificationView.onIdentificationInfo(netDialog, ResultConstant.NET_OK, response.getErrmsg(), response.getObject().getIdCardNo(), response.getObject().getImage());
                        }
                    } else if (code == 52001) {
                        if (iGetIdentificationView != null) {
                            iGetIdentificationView.onIdentificationInfo(netDialog, 52001, "识别失败！请重新拍摄", response.getObject().getIdCardNo(),null);
                        }
                    } else {
                        if (iGetIdentificationView != null) {
                            iGetIdentificationView.onIdentificationInfo(netDialog, ResultConstant.INNER_ERROR, response.getErrmsg(), null, null);
                        }
                    }
                } catch (Exception e) {
                    iGetIdentificationView.onIdentificationInfo(netDialog, ResultConstant.RETURN_EMPTY, "返回数据错误", null, null);
                    e.printStackTrace();
                }
            }
        });
    }
}
