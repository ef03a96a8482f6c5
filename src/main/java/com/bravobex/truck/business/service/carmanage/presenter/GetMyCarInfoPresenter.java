/*
 * Runs four network operations for one car-detail view: loading the car's info, reading insurance,
 * writing insurance and unbinding the car. Each public entry point first checks connectivity; when
 * offline it shows a toast and returns without any view callback, and a null request is dropped
 * silently. For car info the presenter itself acts as the GetMyCarInfoListener, while insurance
 * and unbinding pass anonymous listeners to their models. Each response handler maps appErrcode to
 * a single view method. It passes the response only on CUSTOM_APP_NET_RESULT_SUCCESS, and
 * otherwise hands a message to showNetDialog and passes null.
 */
package com.bravobex.truck.business.service.carmanage.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.carmanage.listener.IGetMyCarInfoView;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoListener;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoModel;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoRequest;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoResponse;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceListener;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceModel;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceRequest;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceResponse;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarListener;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarModel;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarRequest;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class GetMyCarInfoPresenter extends BasePresenter implements GetMyCarInfoListener{
    /**
     * All four result paths share this view, and each checks it for null. With a null view,
     * requests still run but no result is delivered.
     */
    private IGetMyCarInfoView iGetMyCarInfoView;
    private UnBindCarModel unBindCarModel;
    // 做数据请求相关操作
    private GetMyCarInfoModel getMyCarInfoModel;
    /**
     * Serves both getInsurance and setInsurance. Each call supplies its own anonymous listener,
     * which decides which view method receives the result.
     */
    private GetOrSetInsuranceModel getOrSetInsuranceModel;
    private String account;

    public GetMyCarInfoPresenter(IGetMyCarInfoView iGetMyCarInfoView, Context mContext) {
        super(mContext);
        this.iGetMyCarInfoView = iGetMyCarInfoView;
        this.getMyCarInfoModel = new GetMyCarInfoModel(mContext);
        this.getOrSetInsuranceModel = new GetOrSetInsuranceModel(mContext);
        this.unBindCarModel = new UnBindCarModel(mContext);

    }


    /**
     * 获取车辆信息
     */
    public void getCarInfo(GetMyCarInfoRequest request) {
        // Unlike CarListPresenter.getCarList, no view callback follows the toast here, so a view
        // waiting for getCarInfoSuccess gets nothing when offline.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            return;
        }
        if (request == null) {
            return;
        }
        // Passing this routes the result, through the GetMyCarInfoListener interface, to
        // onGetMyCarInfoResponse below.
        getMyCarInfoModel.getMyCarInfo(request, this);

    }

    /**
     * Handles the car-info result. A null response is dropped with no view callback, and success
     * forwards the response to getCarInfoSuccess. Every other appErrcode shows a message through
     * showNetDialog with false and then sends null to the same view method.
     */
    @Override
    public void onGetMyCarInfoResponse(GetMyCarInfoResponse response, NetProgressDialog dialog) {
        if (response == null) {
            return;
        }
        int errcode = response.getErrcode();
        String errmsg = response.getAppErrmsg();
        int appErrcode = response.getAppErrcode();
        String appErrmsg = response.getAppErrmsg();

        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            if(iGetMyCarInfoView != null){   //View回调
                iGetMyCarInfoView.getCarInfoSuccess(response);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            showNetDialog(dialog, false, errmsg);
            if (iGetMyCarInfoView != null) {
                iGetMyCarInfoView.getCarInfoSuccess(null);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            showNetDialog(dialog, false, errmsg);
            if (iGetMyCarInfoView != null) {
                iGetMyCarInfoView.getCarInfoSuccess(null);
            }
        } else {
            showNetDialog(dialog, false, errmsg);
            if (iGetMyCarInfoView != null) {
                iGetMyCarInfoView.getCarInfoSuccess(null);
            }
        }
    }
    /**
     * 获取保险信息
     */
    public void getInsurance(GetOrSetInsuranceRequest request) {
        // Here the toast gets mContext itself, whereas getCarInfo and unBindCar pass its
        // application context.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        if (request == null) {
            return;
        }
        // This is the same model call that setInsurance makes; a get reports through
        // iGetMyCarInfoView.getInsurance, a set through iGetMyCarInfoView.setInsurance.
        getOrSetInsuranceModel.GetOrSetInsurance(request, new GetOrSetInsuranceListener() {
            // Insurance reads report through iGetMyCarInfoView.getInsurance. It gets the response
            // on success, and null for any other appErrcode or a null response.
            @Override
            public void onGetOrSetInsuranceListener(GetOrSetInsuranceResponse response, NetProgressDialog dialog) {
                // Unlike the car-info and unbind handlers, a null response is still reported here:
                // a fixed failure text goes to showNetDialog and the view receives null.
                if (response == null) {
                    showNetDialog(dialog, false, "获取数据失败！");
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.getInsurance(null);
                    }
                    return;
                }
                // Insurance responses expose getErrorCode and getErrorMsg in place of getErrcode
                // and getErrmsg. The errmsg read here is the text shown for every non-success
                // code.
                int errcode = response.getErrorCode();
                String errmsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.getInsurance(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.getInsurance(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.getInsurance(null);
                    }
                } else {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.getInsurance(null);
                    }
                }
            }

            @Override
            public void onGetOrSetInsuranceErrorListener(int code, String err, NetProgressDialog dialog) {

            }
        });
    }

    /**
     * Empty body. The anonymous listener in getInsurance calls the view's getInsurance directly
     * rather than going through this method.
     */
    @Override
    public void getInsurance(GetOrSetInsuranceResponse response) {

    }

    /**
     * 设置保险信息
     */
    public void setInsurance(GetOrSetInsuranceRequest request) {
        // An offline call or a null request returns before the model is reached, and the view's
        // setInsurance is not called in either case.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        if (request == null) {
            return;
        }
        getOrSetInsuranceModel.GetOrSetInsurance(request, new GetOrSetInsuranceListener() {
            @Override
            public void onGetOrSetInsuranceListener(GetOrSetInsuranceResponse response, NetProgressDialog dialog) {
                // As in getInsurance, a null response shows the fixed failure text and is reported
                // to the view as null.
                if (response == null) {
                    showNetDialog(dialog, false, "获取数据失败！");
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.setInsurance(null);
                    }
                    return;
                }
                int errcode = response.getErrorCode();
                String errmsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                // Only the success code passes the response to setInsurance. NOHAVE, ERROR and any
                // other code all show errmsg and pass null.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.setInsurance(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.setInsurance(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.setInsurance(null);
                    }
                } else {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.setInsurance(null);
                    }
                }
            }

            @Override
            public void onGetOrSetInsuranceErrorListener(int code, String err, NetProgressDialog dialog) {

            }

        });
    }

    /**
     * Empty body. Write results reach the view through the anonymous listener in setInsurance,
     * which calls iGetMyCarInfoView.setInsurance directly.
     */
    @Override
    public void setInsurance(GetOrSetInsuranceResponse response) {

    }
    /**
     * 解绑车辆
     */
    public void unBindCar(UnBindCarRequest request) {
        // When offline this only toasts and returns, so unBindSuccess is not called.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            return;
        }
        if (request == null) {
            return;
        }
        // Results go to unBindSuccess: the response on success, or null for any other appErrcode
        // after showNetDialog shows errmsg. A null response returns with no callback at all.
        unBindCarModel.unBindCar(request, new UnBindCarListener() {
            @Override
            public void onUnBindResponse(UnBindCarResponse response, NetProgressDialog dialog) {
                if (response == null) {
                    return;
                }
                int errcode = response.getErrcode();
                String errmsg = response.getErrmsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();

                // The success check compares appErrcode, not errcode; errcode and appErrmsg are
                // read but play no part in the branch taken.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (iGetMyCarInfoView != null) {   //View回调
                        iGetMyCarInfoView.unBindSuccess(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.unBindSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.unBindSuccess(null);
                    }
                } else {
                    showNetDialog(dialog, false, errmsg);
                    if (iGetMyCarInfoView != null) {
                        iGetMyCarInfoView.unBindSuccess(null);
                    }
                }
            }
        });
    }
}
