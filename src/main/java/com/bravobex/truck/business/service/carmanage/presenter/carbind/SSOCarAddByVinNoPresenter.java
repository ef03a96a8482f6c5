/*
 * Checks a VIN typed by the user against locally stored vehicles and, if it is new, asks the
 * server about it, then routes the response to a prompt, a forced-logout event, or the ID-card
 * conflict screen. doNext stores the VIN and the built request in fields, so reGetCarByVin can
 * resend the same request and doJumpToCheckAccountIdView can pass the VIN along. The second
 * argument to showPromptDialog is a type code that the activity interprets.
 */
package com.bravobex.truck.business.service.carmanage.presenter.carbind;

import android.content.Intent;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin.SSOGetVehicleByVinListener;
import com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin.SSOGetVehicleByVinModel;
import com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin.SSOGetVehicleByVinRequest;
import com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin.SSOGetVehicleByVinResponse;
import com.bravobex.truck.business.service.carmanage.view.carbind.CarAddByVinNoActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.ConflictAccountIdcardActivity;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSOCarAddByVinNoPresenter extends BasePresenter implements SSOGetVehicleByVinListener {
	private CarAddByVinNoActivity carAddByVinNoActivity;
	private SSOGetVehicleByVinModel getVehicleByVinModel;
	private String vinNo;
	/**
	 * Replaced with the database list on each doNext.
	 */
	private List<VehicleBo> vehicleBoList;
	private VehicleMgr vehicleMgr;
	private UserTableMgr userTableMgr;
	/**
	 * Stays null until a doNext passes the duplicate check, so reGetCarByVin does nothing before
	 * that.
	 */
	private SSOGetVehicleByVinRequest getVehicleByVinRequest;

	public SSOCarAddByVinNoPresenter(CarAddByVinNoActivity carAddByVinNoActivity) {
		super(carAddByVinNoActivity);
		this.carAddByVinNoActivity = carAddByVinNoActivity;
		vehicleMgr = new VehicleMgr(carAddByVinNoActivity);
		vehicleBoList = new ArrayList<>();
		userTableMgr = new UserTableMgr(carAddByVinNoActivity);
		getVehicleByVinModel = new SSOGetVehicleByVinModel(carAddByVinNoActivity);
	}

	public void doNext(String vinNo) {
		boolean isVinNoExit = false;
		vehicleBoList = vehicleMgr.getVehicleList();
		// Exact, case-sensitive comparison against every stored VIN.
		for (int i = 0; i < vehicleBoList.size(); i++) {
			if (vinNo.equals(vehicleBoList.get(i).getVin())) {
				isVinNoExit = true;
				break;
			}
		}
		// An already added VIN shows prompt type 1 and sends no request.
		if (isVinNoExit) {
			carAddByVinNoActivity.showPromptDialog("您已添加过该车辆，请在车辆管理中查看", 1);
			return;
		}
		this.vinNo = vinNo;
		getVehicleByVinRequest = new SSOGetVehicleByVinRequest();
		getVehicleByVinRequest.setPtToken(AppConfig.getInstance().getSSOtokenId());
		getVehicleByVinRequest.setVin(vinNo);
		getVehicleByVinModel.getVehicleByVin(getVehicleByVinRequest, this);
	}

	@Override
	public void onGetVehicleByVinResponse(SSOGetVehicleByVinResponse response, NetProgressDialog netDialog) {
		// Handles every non-null response except -2, -3, -5, -6 and the unknown-error code; the
		// dialog is dismissed after the chain in every sub-branch.
		if (response != null && response.getErrcode() != -2 && response.getErrcode() != -3 &&
				response.getErrcode() != -5 && response.getErrcode() != -6 && response.getErrcode() != ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
			int status = response.getErrcode();
			// Codes 30008 and 2 call doJumpToAddBluetoothCar; 30009 maps to prompt type 2, 30006
			// and 30011 to type 3, 30010 to type 0, and unlisted codes to -1, each with the server
			// message.
			if (30008 == status || 2 == status) {
				doJumpToAddBluetoothCar();
			} else if (30009 == status) {
				carAddByVinNoActivity.showPromptDialog(response.getErrmsg(), 2);
			} else if (30006 == status) {
				carAddByVinNoActivity.showPromptDialog(response.getErrmsg(), 3);
			} else if (30010 == status) {
				carAddByVinNoActivity.showPromptDialog(response.getErrmsg(), 0);
			} else if (status == 0) {
				// The ID card number from the response object becomes the verificationId extra for
				// the next screen.
				doJumpToCheckAccountIdView(response.getObject().getIdCardNoc());
			} else if (response.getErrcode() == 60001) {//退出登录
				// Posts a ForceQuitEvent for other subscribers to act on.
				ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
				EventBus.getDefault().post(forceQuitEvent);
			} else if (30011 == status) {
				carAddByVinNoActivity.showPromptDialog(response.getErrmsg(), 3);
			} else {
				carAddByVinNoActivity.showPromptDialog(response.getErrmsg(), -1);
			}
			dismissProgresDialog(netDialog);
		} else if (response != null && response.getErrcode() == 60001) {
			ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
			EventBus.getDefault().post(forceQuitEvent);
		} else if (response != null && (response.getErrcode() == -2 || response.getErrcode() == -3 ||
				response.getErrcode() == -5 || response.getErrcode() == -6)) {
			// These four codes show prompt type 3 with the server message, or the default failure
			// text when it is empty.
			onGetCarByVinResponse(response.getErrmsg(), 3);
			dismissProgresDialog(netDialog);
		} else if (response != null && response.getErrcode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
			// The unknown-error code always shows the default failure text with type 2.
			onGetCarByVinResponse("", 2);
			dismissProgresDialog(netDialog);
		} else {
			// A null response reaches here and passes a null message, so the default failure text
			// is shown with type 2.
			onGetCarByVinResponse(response != null ? response.getErrmsg() : null, 2);
			dismissProgresDialog(netDialog);
		}
	}

	private void dismissProgresDialog(NetProgressDialog netDialog) {
		if (netDialog != null) {
			netDialog.dismiss();
		}
	}

	/**
	 * Replaces an empty or null message with a default text saying the vehicle could not be added.
	 */
	private void onGetCarByVinResponse(String string, int i) {
		String tips = string;
		if (StringUtils.isEmpty(string)) {
			tips = "添加车辆失败";
		}
		carAddByVinNoActivity.showPromptDialog(tips, i);
	}

	/**
	 * Resends the stored request unchanged, including the token captured when it was built.
	 */
	public void reGetCarByVin() {
		if (getVehicleByVinRequest != null) {
			getVehicleByVinModel.getVehicleByVin(getVehicleByVinRequest, this);
		}
	}

	private void doJumpToAddBluetoothCar() {

	}

	/**
	 * Opens the conflict screen with the verificationId and vin extras, then finishes this
	 * activity so it is removed from the back stack.
	 */
	private void doJumpToCheckAccountIdView(String verificationId) {
		Intent intent = new Intent(carAddByVinNoActivity, ConflictAccountIdcardActivity.class);
		intent.putExtra("verificationId", verificationId);
		intent.putExtra("vin", vinNo);
		carAddByVinNoActivity.startActivity(intent);
		carAddByVinNoActivity.finish();
	}

}
