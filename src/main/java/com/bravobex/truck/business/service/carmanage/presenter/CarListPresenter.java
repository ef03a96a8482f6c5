/*
 * Fetches the vehicle list for a view that implements ICarListView. getCarList checks connectivity
 * and the request, then passes the request and the dialog flag to GetCarListModel along with an
 * anonymous listener. That listener turns the response's appErrcode into one view call,
 * getCarListSuccess, which carries the response on success and null otherwise.
 */
package com.bravobex.truck.business.service.carmanage.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.carmanage.listener.ICarListView;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListListener;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListModel;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListRequest;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListResponse;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarModel;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class CarListPresenter extends BasePresenter {
    /**
     * Every result path checks this for null before calling it. A presenter built with a null view
     * still sends requests but reports nothing.
     */
    private ICarListView iCarListView;
    private UnBindCarModel unBindCarModel;
    private String account;
    // 做数据请求相关操作
    private GetCarListModel getCarListModel;
    public CarListPresenter(ICarListView iCarListView, Context mContext) {
        super(mContext);
        this.iCarListView = iCarListView;
        this.unBindCarModel = new UnBindCarModel(mContext);
        this.getCarListModel = new GetCarListModel(mContext);
    }


    /**
     * 获取车辆列表
     */
    public void getCarList(GetCarListRequest request,Boolean isShowNetDialog) {
        // When offline, the view still gets getCarListSuccess(null) after the toast. That is the
        // same signal used for server failures, so the view needs no separate offline path.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iCarListView != null) {
                iCarListView.getCarListSuccess(null);
            }
            return;
        }
        // A null request ends here with no toast and no view callback, unlike the offline case
        // above.
        if (request == null) {
            return;
        }
        getCarListModel.getCarList(request, isShowNetDialog, new GetCarListListener() {
            @Override
            public void onGetCarListResponse(GetCarListResponse response, NetProgressDialog dialog) {
                // A null response also returns without calling the view, so in this case the view
                // gets no result at all.
                if (response == null) {
                    return;
                }
                int errcode = response.getErrcode();
                String errmsg = response.getErrmsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();

                // Only the success code passes the response on. Every other code (NOHAVE, ERROR or
                // any other value) shows errmsg through showNetDialog with false and then sends
                // null, so callers must treat null as failure.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if(iCarListView != null){   //View回调
                        iCarListView.getCarListSuccess(response);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errmsg);
                    if (iCarListView != null) {
                        iCarListView.getCarListSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errmsg);
                    if (iCarListView != null) {
                        iCarListView.getCarListSuccess(null);
                    }
                } else {
                    showNetDialog(dialog, false, errmsg);
                    if (iCarListView != null) {
                        iCarListView.getCarListSuccess(null);
                    }
                }
            }
        });
    }

}
