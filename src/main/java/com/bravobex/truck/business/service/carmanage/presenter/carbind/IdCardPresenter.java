/*
 * Verifies an account for a vehicle VIN and, on success, reconciles the locally stored vehicles
 * with the list the server returns. sendVerifyAccount records the VIN and hands the request to the
 * model, which later calls onVerifyAccountResponse with the response and its progress dialog. The
 * VIN kept in the field is what the callback writes into the current user. On success the user
 * record and app caches are refreshed, local vehicles missing from the deduplicated server list
 * are deleted, and the server vehicles are stored before the activity is told; other codes show a
 * prompt or a dialog message.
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
import com.bravobex.truck.business.service.carmanage.view.carbind.IdCardIdentificationActivity;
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

public class IdCardPresenter extends BasePresenter implements SSOVerifyAccountListener {
	/**
	 * The callback casts this to IdCardIdentificationActivity, so the constructor must receive
	 * one; otherwise the cast fails inside the try and only the stack trace is printed.
	 */
	private Activity conflictAccountIdcardActivity;
	/**
	 * Set by sendVerifyAccount and read by the callback; a second send before the first response
	 * arrives overwrites it.
	 */
	private String vin;
	private SSOVerifyAccountModel verifyAccountModel;

	public IdCardPresenter(Activity conflictAccountIdcardActivity) {
		super(conflictAccountIdcardActivity);
		this.conflictAccountIdcardActivity = conflictAccountIdcardActivity;
		this.verifyAccountModel = new SSOVerifyAccountModel(conflictAccountIdcardActivity);
	}

	public void sendVerifyAccount(SSOVerifyAccountRequest request) {
		// Returning here happens before vin is recorded, so the field keeps its previous value and
		// no request is made.
		if (!AppConfig.getInstance().isNetworkConnected()) {
			ToastUtil.showToast(conflictAccountIdcardActivity, "未检测到可用的网络，请检查网络设置");
			return;
		}
		vin = request.getVin();
		verifyAccountModel.sendVerifyAccount(request, this);
	}

	@Override
	public void onVerifyAccountResponse(SSOVerifyAccountResponse response, NetProgressDialog netDialog) {
		// Any exception thrown below is caught and only its stack trace is printed.
		try {
			if (response == null) {
				showNetDialog(netDialog, false, "验证失败");
				return;
			}
			int status = response.getErrcode();
			IdCardIdentificationActivity activity = (IdCardIdentificationActivity) conflictAccountIdcardActivity;
			switch (status) {
				case 0:
					dissNetDialog(netDialog);
					UserTableMgr mgr = new UserTableMgr(conflictAccountIdcardActivity);
					UserBo userBo = mgr.getCurrentUser();
					// The VIN is upper-cased before saving, e.g. "abc123" is stored as "ABC123".
					userBo.setVehicleVin(vin.toUpperCase());
					mgr.saveUser(userBo);
					AppConfig.getInstance().Init(conflictAccountIdcardActivity);
					AppCache.getInstance().UpdateUserInfo(conflictAccountIdcardActivity);
					AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
					VehicleMgr vmMgr = new VehicleMgr(activity);
					// A null list is handled like an empty one: all local vehicles for the user
					// are cleared, the cache is refreshed and a TServiceChangedEvent is posted,
					// then the method returns without addCarSucess or the success prompt.
					if (response.getList() == null) {
						vmMgr.clearALLVehicleByUserId();
						AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
						TServiceChangedEvent eventc = new TServiceChangedEvent();
						EventBus.getDefault().post(eventc);
						return;
					}
					int size = 0;
					List<TSPVehicleInfoBean> vehicleBoList = new ArrayList<>();
					// Builds a deduplicated list. Null entries and empty VINs are skipped, and a
					// VIN already collected is skipped, so the first occurrence wins: [A, null, A,
					// B] becomes [A, B].
					for (int j = 0; j < response.getList().size(); j++) {
						TSPVehicleInfoBean bo = response.getList().get(j);
						if (bo == null || StringUtils.isEmpty(bo.getVin())) {
							continue;
						}
						if (findVehicleFromLinshi(bo.getVin(), vehicleBoList)) {
							continue;
						}
						vehicleBoList.add(bo);
					}
					size = vehicleBoList.size();
					if (size == 0) {
						vmMgr.clearALLVehicleByUserId();
						AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
						TServiceChangedEvent eventc = new TServiceChangedEvent();
						EventBus.getDefault().post(eventc);
						return;
					}
					// Local vehicles whose VIN is not in the server list are deleted, using exact
					// case-sensitive matching: local [A, C] with server [A, B] deletes C.
					List<VehicleBo> dbVehicleList = vmMgr.getVehicleList();
					size = dbVehicleList != null ? dbVehicleList.size() : 0;
					if (size > 0) {
						for (int j = 0; j < size; j++) {
							VehicleBo bo = dbVehicleList.get(j);
							if (bo == null) {
								continue;
							}
							if (!findVehicleFromLinshi(bo.getVin(), vehicleBoList)) {
								vmMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), bo.getVin());
							}
						}
					}
					// Every server vehicle is then saved with its info, settings and status,
					// whether or not it was already stored locally.
					for (int j = 0; j < vehicleBoList.size(); j++) {
						TSPVehicleInfoBean bo = vehicleBoList.get(j);
						TspDataStorage.saveVehicleInfo(conflictAccountIdcardActivity, bo);
						TspDataStorage.saveVehicleSetting(conflictAccountIdcardActivity, bo.getVin());
						TspDataStorage.saveVehicleStatus(conflictAccountIdcardActivity, bo.getVin(), bo.getVehicleSts());
					}
					// The user VIN is written again and config and caches are reinitialised after
					// the vehicle tables have changed.
					userBo.setVehicleVin(vin.toUpperCase());
					mgr.saveUser(userBo);
					AppConfig.getInstance().Init(conflictAccountIdcardActivity);
					AppCache.getInstance().UpdateUserInfo(conflictAccountIdcardActivity);
					AppCache.getInstance().Init(conflictAccountIdcardActivity);
					AppCache.getInstance().UpdateVehicleInfo(conflictAccountIdcardActivity);
					AppCache.getInstance().getCurVehicleInfo();
					if (activity != null) {
						activity.addCarSucess();
					}
					if (activity != null) {
						activity.showPromptDialog(true, "验证成功");
					}
					break;
				// -2 shows the server message, or a fallback asking the user to contact customer
				// service when the message is empty.
				case -2:
					dissNetDialog(netDialog);
					if (!StringUtils.isEmpty(response.getErrorMsg())) {
						activity.showPromptDialog(false, response.getErrorMsg());
					} else {
						activity.showPromptDialog(false, "当前帐号无法验证，请联系客服");
					}
					break;
				// The unknown-error code does not dismiss the dialog; it goes through
				// showNetDialog with a retry message instead.
				case ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR:
					showNetDialog(netDialog, false, "验证失败，请重新验证");
					break;
				default:
					dissNetDialog(netDialog);
					if (!StringUtils.isEmpty(response.getErrorMsg())) {
						activity.showPromptDialog(false, response.getErrorMsg());
					} else {
						activity.showPromptDialog(false, "当前帐号无法验证，请联系客服");
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Linear search by exact VIN equality; returns false for an empty VIN or a null list and skips
	 * null entries.
	 */
	private boolean findVehicleFromLinshi(String vin, List<TSPVehicleInfoBean> vehicleInfoBeans) {
		if (StringUtils.isEmpty(vin) || vehicleInfoBeans == null) {
			return false;
		}
		for (int i = 0; i < vehicleInfoBeans.size(); i++) {
			TSPVehicleInfoBean bo = vehicleInfoBeans.get(i);
			if (bo == null) {
				continue;
			}
			if (vin.equals(bo.getVin())) {
				return true;
			}
		}
		return false;
	}

	private void dissNetDialog(NetProgressDialog netDialog) {
		if (netDialog != null) {
			netDialog.dismiss();
		}
	}

}
