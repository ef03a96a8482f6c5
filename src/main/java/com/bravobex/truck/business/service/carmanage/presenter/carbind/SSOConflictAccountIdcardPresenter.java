/*
 * Handles an SSO account check for a vehicle VIN. sendVerifyAccount checks the network, keeps the
 * request's VIN and passes the request to SSOVerifyAccountModel with this presenter as listener.
 * onVerifyAccountResponse then receives the result together with the progress dialog. On success
 * it saves the current user's VIN in upper case, removes duplicate VINs from the returned vehicle
 * list, deletes local vehicles missing from that list, stores each listed vehicle's info, setting
 * and status, and refreshes the app config and caches. Other error codes close the dialog and show
 * a prompt. The vin field links the two calls, so sendVerifyAccount must run before the response
 * is handled.
 */
package com.bravobex.truck.business.service.carmanage.presenter.carbind;

import android.app.Activity;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.carbind.account.SSOVerifyAccountListener;
import com.bravobex.truck.business.service.carmanage.model.carbind.account.SSOVerifyAccountModel;
import com.bravobex.truck.business.service.carmanage.model.carbind.account.SSOVerifyAccountRequest;
import com.bravobex.truck.business.service.carmanage.model.carbind.account.SSOVerifyAccountResponse;
import com.bravobex.truck.business.service.carmanage.view.carbind.ConflictAccountIdcardActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSOConflictAccountIdcardPresenter extends BasePresenter implements SSOVerifyAccountListener {
    private SSOVerifyAccountModel verifyAccountModel;
    /**
     * Held as a plain Activity, but the response handler casts it to ConflictAccountIdcardActivity
     * without a check, so the presenter expects to be built with that activity.
     */
    private Activity conflictAccountIdcardActivity;
    /**
     * Set by each sendVerifyAccount call and read in the success branch; a newer request
     * overwrites it before an older response is handled.
     */
    private String vin;

    public SSOConflictAccountIdcardPresenter(Activity context) {
        super(context);
        conflictAccountIdcardActivity = context;
        verifyAccountModel = new SSOVerifyAccountModel(context);
    }

    public void sendVerifyAccount(SSOVerifyAccountRequest ssoVerifyAccountRequest) {
        // When offline it returns before vin is set, so vin keeps its previous value and no
        // request is sent.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(conflictAccountIdcardActivity,"未检测到可用的网络，请检查网络设置");
            return;
        }
        vin = ssoVerifyAccountRequest.getVin();
        verifyAccountModel.sendVerifyAccount(ssoVerifyAccountRequest, this);
    }

    @Override
    public void onVerifyAccountResponse(SSOVerifyAccountResponse ssoVerifyAccountResponse, NetProgressDialog dialog) {
        // A null response counts as a failure: the dialog goes to the base class's showNetDialog
        // with a false flag.
        if (ssoVerifyAccountResponse == null) {
            showNetDialog(dialog, false, "验证失败");
            return;
        }
        // errcode picks the branch. 0 is success, the unknown-error constant asks for a retry, and
        // every other code, -2 included, closes the dialog and prompts with the server's errmsg or
        // a fallback text.
        int ret = ssoVerifyAccountResponse.getErrcode();
        ConflictAccountIdcardActivity conflictAccountIdCardActivity = ((ConflictAccountIdcardActivity)conflictAccountIdcardActivity);
        switch (ret){
            case 0: // 验证成功, 解析车型列表更新车型到本地
                    // The user's VIN and the caches are updated before the vehicle list is read,
                    // so they change even when the list later turns out to be empty.
                    dissNetDialog(dialog);
                    //更新本地数据
                    UserTableMgr userTableMgr = new UserTableMgr(conflictAccountIdcardActivity);
                    UserBo tempBo = userTableMgr.getCurrentUser();
                    tempBo.setVehicleVin(vin.toUpperCase());
                    userTableMgr.saveUser(tempBo);
                    AppConfig.getInstance().Init(conflictAccountIdcardActivity);
                    AppCache.getInstance().UpdateUserInfo(conflictAccountIdcardActivity);
                    AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
                    VehicleMgr vehicleTableMgr = new VehicleMgr(conflictAccountIdcardActivity);
                    //先解析一遍，去掉重复数据
                    if (ssoVerifyAccountResponse.getList() == null) { // 车型列表为空
                        vehicleTableMgr.clearALLVehicleByUserId();
                        AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);

                        TServiceChangedEvent tServiceChangedEvent = new TServiceChangedEvent();
                        EventBus.getDefault().post(tServiceChangedEvent);
                        return;
                    }
                    // Keeps the first bean for each non-empty VIN. Example: [A, null, {vin:""}, A,
                    // B] becomes [A, B].
                    List<TSPVehicleInfoBean> tempVehicleInfoBeanList = new ArrayList<>();
                    for (int i = 0; i < ssoVerifyAccountResponse.getList().size(); i++) {
                        TSPVehicleInfoBean tempITem = ssoVerifyAccountResponse.getList().get(i);
                        if (tempITem != null && !StringUtils.isEmpty(tempITem.getVin())) {
                            if (!findVehicleFromLinshi(tempITem.getVin(), tempVehicleInfoBeanList)) { //检测tempVehicleInfoBeanList是否含有tempITem
                                tempVehicleInfoBeanList.add(tempITem);
                            }
                        }
                    }
                    // tempCount (capital C) is the de-duplicated size; tempcount below is the size
                    // of the database list.
                    int tempCount = tempVehicleInfoBeanList.size();
                    // Reached when every entry was null or had an empty VIN, e.g. [null,
                    // {vin:""}], and handled like a missing list.
                    if (tempCount == 0) { // 解析出的车型列表为空
                        vehicleTableMgr.clearALLVehicleByUserId(); //清空数据库
                        AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity); //更新软件缓存中的车型信息

                        TServiceChangedEvent tServiceChangedEvent = new TServiceChangedEvent();
                        EventBus.getDefault().post(tServiceChangedEvent);
                        return;
                    }
                    //这里先删除没用的车
                    List<VehicleBo> tempVehicleBoList = vehicleTableMgr.getVehicleList(); //从数据库获取车型信息
                    int tempcount = tempVehicleBoList==null? 0 : tempVehicleBoList.size();
                    if (tempcount > 0) { //数据库车型信息非空
                        for (int i = 0; i < tempcount; ++i) {
                            VehicleBo tempBo2 = tempVehicleBoList.get(i);
                            // Matching uses exact String.equals, so a stored "abc" does not match
                            // a returned "ABC" and is deleted.
                            if (tempBo2 != null && !findVehicleFromLinshi(tempBo2.getVin(), tempVehicleInfoBeanList)) { //检测tempBo2是否不属于tempVehicleInfoBeanList
                                vehicleTableMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), tempBo2.getVin());
                            }
                        }
                    }
                    // Only the de-duplicated beans are stored: info first, then setting and status
                    // keyed by the same VIN.
                    for (int i = 0; i < tempCount; i++) { //逐个刷新车型信息
                        TSPVehicleInfoBean temp = tempVehicleInfoBeanList.get(i);
                        TspDataStorage.saveVehicleInfo(conflictAccountIdcardActivity, temp);
                        TspDataStorage.saveVehicleSetting(conflictAccountIdcardActivity, temp.getVin());
                        TspDataStorage.saveVehicleStatus(conflictAccountIdcardActivity, temp.getVin(), temp.getVehicleSts());
                    }
                    // After the vehicle tables change, the user VIN is saved again and config and
                    // caches are rebuilt, this time also calling AppCache.Init between the user
                    // and vehicle cache updates.
                    tempBo.setVehicleVin(vin.toUpperCase());
                    userTableMgr.saveUser(tempBo);
                    AppConfig.getInstance().Init(conflictAccountIdcardActivity);
                    AppCache.getInstance().UpdateUserInfo(conflictAccountIdcardActivity);
                    AppCache.getInstance().Init(conflictAccountIdcardActivity);
                    AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
                        // addCarSucess runs only when the activity really is a
                        // ConflictAccountIdcardActivity.
                        if (conflictAccountIdcardActivity instanceof ConflictAccountIdcardActivity) {
                            ConflictAccountIdcardActivity activity = ((ConflictAccountIdcardActivity)conflictAccountIdcardActivity);
                            activity.addCarSucess();
                        }
                    // Only this path shows the success prompt; the two empty-list returns above
                    // skip it.
                    conflictAccountIdCardActivity.showPromptDialog(true, "验证成功");
                    return;
            case ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR:
                    showNetDialog(dialog, false, "验证失败，请重新验证");
                    break;
            case -2:
                    dissNetDialog(dialog);
                    if (ssoVerifyAccountResponse != null && !StringUtils.isEmpty(ssoVerifyAccountResponse.getErrmsg())) {
                        conflictAccountIdCardActivity.showPromptDialog(false, ssoVerifyAccountResponse.getErrmsg());
                    } else {
                        conflictAccountIdCardActivity.showPromptDialog(false, "当前帐号无法验证，请联系客服");
                    }
                break;
            default:
                    dissNetDialog(dialog);
                    if (ssoVerifyAccountResponse != null && !StringUtils.isEmpty(ssoVerifyAccountResponse.getErrmsg())) {
                        conflictAccountIdCardActivity.showPromptDialog(false, ssoVerifyAccountResponse.getErrmsg());
                    } else {
                        conflictAccountIdCardActivity.showPromptDialog(false, "当前帐号无法验证，请联系客服");
                    }
                break;
        }
    }

    /**
     * Linear scan that returns true at the first bean whose VIN equals targetVin. Null beans are
     * skipped, and an empty targetVin or a null list gives false. Each call costs O(n), so the
     * de-duplication loop is quadratic in the list size.
     */
    private boolean findVehicleFromLinshi(String targetVin, List<TSPVehicleInfoBean> vehicleInfoList) {
        int i = 0;
        if (!StringUtils.isEmpty(targetVin) && vehicleInfoList != null) {
            int tempCount = vehicleInfoList.size();
            while (i < tempCount) {
                TSPVehicleInfoBean tempTspVehicleInfoBean = vehicleInfoList.get(i);
                if (tempTspVehicleInfoBean != null && targetVin.equals(tempTspVehicleInfoBean.getVin())) {
                    return true;
                }
                ++i;
            }
        }
        return false;
    }

    /**
     * Null-safe, because the model may hand back no dialog.
     */
    private void dissNetDialog(NetProgressDialog netProgressDialog) {
        if (netProgressDialog != null) {
            netProgressDialog.dismiss();
        }
    }
}
