/*
 * Shows the details of one bound truck, lets the user edit its plate number and two
 * insurance-related dates, make it the current vehicle, unbind it, and open its service, record
 * and sharing screens. Each onResume resolves a VIN from the intent or from AppConfig, loads the
 * local VehicleBo for it and asks GetMyCarInfoPresenter for car info. getCarInfoSuccess then fills
 * the views in initData, which in turn requests the insurance dates through getTime. The activity
 * receives those replies through the IGetMyCarInfoView callbacks, and date picks are written back
 * through setTime. Opening the share screen first goes through a security-password check whose
 * result arrives on a LiveData observer.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdUtil;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.business.service.carmanage.listener.IGetMyCarInfoView;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoRequest;
import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoResponse;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceRequest;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.AutScyPwdRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.SecurityPasswordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarRequest;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarResponse;
import com.bravobex.truck.business.service.carmanage.presenter.GetMyCarInfoPresenter;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareManagerActivity;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.HintScypwdErroDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.List;

/**
 * 我的车辆信息
 */

public class MyCarActivity extends BaseActivity implements IGetMyCarInfoView {
	private static final String TAG = "MyCarActivity";
	public static final int SetCarListActivity_RequestCode = 20002;
	public static final int SetInsuranceDataActivity_ResultCode = 20001;
	@BindView(R.id.ib_left)
	ImageButton ibLeft;
	@BindView(R.id.iv_ecall_service)
	ImageView ivEcallService;

	@BindView(R.id.tv_unbind_car)
	TextView tvUnbindCar;

	@BindView(R.id.tv_car_type)
	TextView tvCarType;
	@BindView(R.id.tv_mine_car_vin)
	TextView tvMineCarVin;
	@BindView(R.id.tv_car_ID)
	TextView tvCarID;
	@BindView(R.id.tv_engineNo)
	TextView tvEngineNo;

	@BindView(R.id.rll_car_ID)
	LinearLayout rllCarID;
	@BindView(R.id.tv_t_service)
	TextView tvTService;
	@BindView(R.id.ll_t_service)
	LinearLayout llTService;
	@BindView(R.id.tv_ecall_service)
	TextView tvEcallService;
	@BindView(R.id.tv_entertainment_service)
	TextView tvEntertainmentService;
	@BindView(R.id.tv_server_name)
	TextView tvServerName;
	@BindView(R.id.rll_car_type)
	LinearLayout rllCarType;
	@BindView(R.id.iv_t_service)
	ImageView ivTService;
	@BindView(R.id.rll_t_service)
	RelativeLayout rllTService;
	@BindView(R.id.iv_select_vheicle_arrows)
	ImageView ivSelectVheicleArrows;
	@BindView(R.id.rll_vehicle_select)
	RelativeLayout rllVehicleSelect;
	@BindView(R.id.ll_activity_information_car_manager_line)
	LinearLayout llActivityInformationCarManagerLine;
	@BindView(R.id.tv_activity_information_car_manager_blekey)
	TextView tvActivityInformationCarManagerBlekey;
	@BindView(R.id.iv_activity_information_car_manager_blekey)
	ImageView ivActivityInformationCarManagerBlekey;
	@BindView(R.id.rll_activity_information_car_manager_blekey)
	RelativeLayout rllActivityInformationCarManagerBlekey;
	@BindView(R.id.tv_activity_information_car_manager_share)
	TextView tvActivityInformationCarManagerShare;
	@BindView(R.id.rll_activity_information_car_manager_share)
	RelativeLayout rllActivityInformationCarManagerShare;
	@BindView(R.id.iv_activity_information_car_manager_share)
	ImageView ivActivityInformationCarManagerShare;
	@BindView(R.id.rll_activity_information_car_clear_data)
	RelativeLayout rllActivityInformationCarClearData;
	@BindView(R.id.rll_activity_information_car_manager_carrecord)
	RelativeLayout rllActivityInformationCarManagerCarrecord;
	@BindView(R.id.iv_activity_information_car_manager_carrecord)
	ImageView ivActivityInformationCarManagerCarrecord;
	@BindView(R.id.tv_vehicle_select)
	TextView tvVehicleSelect;
	@BindView(R.id.rll_ecall_service)
	RelativeLayout rllEcallService;
	@BindView(R.id.rll_entertainment_service)
	RelativeLayout rllEntertainmentService;
	@BindView(R.id.paddingView)
	View paddingView;
	@BindView(R.id.tv_add_car)
	TextView tvAddCar;
	@BindView(R.id.tv_set_curr)
	TextView tvSetCurr;
	@BindView(R.id.rll_bottom)
	LinearLayout rllBottom;

	/**
	 * Built once in onCreate and reused; each click only replaces the pick listener and the
	 * preselected date, so the allowed range always ends on the day the activity was created.
	 */
	private DatePicker insuranceDatePicker, yearInsuranceDatePicker;

	/**
	 * The first two hold the picked or server-returned dates, which setDatePicker reads by fixed
	 * character positions and so must be in yyyy-MM-dd form. The two expiry dates come only from
	 * server replies and are returned to the caller in onBackPressed.
	 */
	private String insurance, yearInsurance,insureExpireDate,registExpireDate;

	@BindView(R.id.tv_buy_4S)
	TextView tvBuy4S;

	@BindView(R.id.tv_engine_type)
	TextView tvEngineType;
	@BindView(R.id.tv_car_color)
	TextView tvCarColor;
	@BindView(R.id.tv_manufacture_time)
	TextView tvManufactureTime;
	@BindView(R.id.tv_buy_time)
	TextView tvBuyTime;
	@BindView(R.id.rll_buy_4S)
	LinearLayout rllBuy4S;
	@BindView(R.id.tv_Insurance)
	TextView tvInsurance;
	@BindView(R.id.iv_Insurance)
	ImageView ivInsurance;
	@BindView(R.id.rll_Insurance)
	LinearLayout rllInsurance;
	@BindView(R.id.tv_year_Insurance)
	TextView tvYearInsurance;
	@BindView(R.id.rll_year_Insurance)
	LinearLayout rllYearInsurance;
	@BindView(R.id.rll_mine_car_vin)
	LinearLayout rllMineCarVin;
	@BindView(R.id.rll_mine_engineNo)
	LinearLayout rllMineEngineNo;

	/**
	 * Read from the "type" intent extra with Type_Select as default; it decides which bottom
	 * buttons are shown and whether the vehicle switch arrow may appear.
	 */
	private int type;

	/**
	 * Intent values for "type": Type_Select shows the add button, Type_UnSelect shows the unbind
	 * button instead.
	 */
	public static int Type_Select = 10, Type_UnSelect = 20;

	SecurityPasswordViewModel viewModel;
	private VehicleBo vehicleBo;
	/**
	 * VIN that this screen works on; child screens and the password check get it, while vehicleBo
	 * is looked up again from each car-info reply.
	 */
	private String mVin;

	/**
	 * Sent back to the caller as the "isUpdata" extra so it can tell whether the current vehicle
	 * changed or one was removed.
	 */
	private boolean isUpdate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before anything else so both pickers exist by the time an insurance reply or a
		// click calls setDatePicker on them.
		initDatePicker();
		viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
		// In both modes "set current" starts disabled; onResume enables it only when the shown VIN
		// differs from the configured one.
		type = getIntent().getIntExtra("type", Type_Select);
		if (type == Type_Select) {
			tvAddCar.setVisibility(View.VISIBLE);
			tvUnbindCar.setVisibility(View.GONE);
			tvSetCurr.setVisibility(View.VISIBLE);
			tvSetCurr.setEnabled(false);
			tvSetCurr.setBackgroundColor(Color.parseColor("#bcbcbc"));
		} else if (type == Type_UnSelect) {
			tvAddCar.setVisibility(View.GONE);
			tvUnbindCar.setVisibility(View.VISIBLE);
			tvSetCurr.setVisibility(View.VISIBLE);
			tvSetCurr.setEnabled(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		VehicleMgr mVehicleMgr = new VehicleMgr(mContext);
		List<VehicleBo> vList = mVehicleMgr.getVehicleList();
		// The switch arrow is shown only with two or more local vehicles, and is always hidden in
		// Type_UnSelect mode.
		if (vList.size() < 2) {
			ivSelectVheicleArrows.setVisibility(View.GONE);
		} else {
			ivSelectVheicleArrows.setVisibility(View.VISIBLE);
		}
		if (type == Type_UnSelect) {
			ivSelectVheicleArrows.setVisibility(View.GONE);
		}
		vehicleBo = AppCache.getInstance().getCurVehicleInfo();
		Intent intent = getIntent();
		// An explicit "vin" extra wins over the configured current VIN; when either is non-empty
		// the local record for this user and VIN also becomes the cached selected vehicle.
		if (intent.hasExtra("vin")) {
			mVin = intent.getStringExtra("vin");
		} else {
			mVin = AppConfig.getInstance().getVin();
		}
		if (!StringUtils.isEmpty(mVin)) {
			vehicleBo = mVehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), mVin);
			AppCache.getInstance().setCurSelectVehicle(vehicleBo);
		}
		// Keeps "set current" greyed out when the shown vehicle already is the current one; with
		// one vehicle and one VIN the user has nothing to switch to.
		if (type == Type_UnSelect && !StringUtils.isEmpty(mVin) && mVin.equals(AppConfig.getInstance().getVin())) {
			tvSetCurr.setVisibility(View.VISIBLE);
			tvSetCurr.setEnabled(false);
			tvSetCurr.setBackgroundColor(Color.parseColor("#bcbcbc"));
		} else if (mVin != null && !mVin.equals(AppConfig.getInstance().getVin())) {
			tvSetCurr.setEnabled(true);
		}
		// Any exception here, such as having no vehicle resolved, is only printed, and then no
		// car-info request is sent on this resume.
		try {
			Log.d(TAG, "vin is" + vehicleBo.getVin());
			getCarInfo(vehicleBo.getVin());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_my_car;
	}

    /**
     * Fills the screen from a car-info reply, using the reply for model, colour, dates, dealer and
     * engine type and the local VehicleBo for VIN, plate, engine number, ownership and service
     * states.
     */
    private void initData(GetMyCarInfoResponse.MyCarInfoBean object) {
		VehicleMgr vehicleMgr = new VehicleMgr(this);
		vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), object.getVin());
		// With no local record for the returned VIN only the basic fields are blanked and no
		// insurance request is made.
		if (vehicleBo == null) {
			tvCarType.setText("");
			tvMineCarVin.setText("");
			tvCarID.setText("");
			tvEngineNo.setText("");
			tvTService.setText("已生效");
			tvEcallService.setText("");
			rllEntertainmentService.setVisibility(View.GONE);
			return;
		}
		// Starts the insurance-date request as soon as the record is known; its reply lands in
		// getInsurance after the rest of this method has filled the views.
		getTime();
		tvCarType.setText(object.getStyle());
		tvCarColor.setText(object.getColor());
		tvManufactureTime.setText(object.getProductDate());
		tvBuyTime.setText(object.getPurchaseDate());
		tvBuy4S.setText(object.getWholeName());
		tvEngineType.setText(object.getEngineType());
		setSelectCarNumber(vehicleBo.getCurVehicleNum());
		if (TextUtils.isEmpty(vehicleBo.getEngineNo())) {
			tvEngineNo.setText("");
		} else {
			tvEngineNo.setText(vehicleBo.getEngineNo());
		}
		rllActivityInformationCarManagerShare.setVisibility(View.VISIBLE);
		String carId = vehicleBo.getVin().substring(0, 3) + "***"
				+ vehicleBo.getVin().substring(vehicleBo.getVin().length() - 4, vehicleBo.getVin().length());
		String carNum = vehicleBo.getCarNumber();
		if (StringUtils.isEmpty(carNum)) {
			carNum = "";
		}
		tvMineCarVin.setText(vehicleBo.getVin());
		tvCarID.setText(carNum);
		tvCarID.setHint(getResources().getString(R.string.m_modify_car_number_hint));
		tvCarID.setVisibility(View.VISIBLE);
		tvCarID.setEnabled(true);
		// Ownership "1" makes the plate number and second insurance date read-only; the click
		// handlers check the same value to ignore taps on those rows.
		if ("1".equals(vehicleBo.getOwnership())) {
			tvCarID.setHint("");
			tvCarID.setEnabled(false);
			if (StringUtils.isEmpty(carNum)) {
				carNum = "";
			}
			tvEngineNo.setText(carNum);
			tvCarID.setCompoundDrawables(null, null, null, null);
		}
		// 第二保险日期
		if ("1".equals(vehicleBo.getOwnership())) {
			tvYearInsurance.setHint("");
			tvYearInsurance.setEnabled(false);
			tvYearInsurance.setText(yearInsurance);
			tvYearInsurance.setCompoundDrawables(null, null, null, null);
		}
		if ("1".equals(vehicleBo.getOwnership())) {
			tvEngineNo.setHint("");
			tvEngineNo.setEnabled(false);
			String engineNo = vehicleBo.getEngineNo();
			if (StringUtils.isEmpty(engineNo)) {
				engineNo = "";
			}
			tvEngineNo.setText(engineNo);
		} else {
			tvEngineNo.setVisibility(View.VISIBLE);
			String engineNo = vehicleBo.getEngineNo();
			if (StringUtils.isEmpty(engineNo)) {
				engineNo = "";
			}
			tvEngineNo.setText(engineNo);
		}
		llTService.setVisibility(View.GONE);
		String vehType = vehicleBo.getType();
		// Service rows only apply to vehicle types "1" and "2"; other types keep the row hidden.
		if ("1".equals(vehType) || "2".equals(vehType)) {
			llTService.setVisibility(View.VISIBLE);
			String ecallStatus = "";
			// The later checks overwrite the first result, so for example eCall status "6" first
			// falls into the else branch and then ends as 续费中, while any unlisted value shows 已生效.
			if ("1".equals(vehicleBo.geteCallServiceStatus())) {
				ecallStatus = "已生效";
			} else if ("2".equals(vehicleBo.geteCallServiceStatus())) {
				ecallStatus = "已过期";
			} else {
				ecallStatus = "已生效";
			}
			if ("6".equals(vehicleBo.geteCallServiceStatus())) {
				ecallStatus = "续费中";
			}
			if ("0".equals(vehicleBo.geteCallServiceStatus())) {
				ecallStatus = "未生效";
			}
			String tServiceS = "";
			// T-service maps "2" to 已生效, "4" to 已过期, "6" to 续费中 and every other value, including
			// null, to 未生效.
			if ("2".equals(vehicleBo.gettServiceStatus())) {
				tServiceS = "已生效";
			} else {
				tServiceS = "未生效";
			}
			if ("4".equals(vehicleBo.gettServiceStatus())) {
				tServiceS = "已过期";
			}
			if ("6".equals(vehicleBo.gettServiceStatus())) {
				tServiceS = "续费中";
			}
			tvTService.setText(tServiceS);
			tvEcallService.setText(ecallStatus);
			tvEntertainmentService.setText("已生效");
		}
		rllEntertainmentService.setVisibility(View.GONE);
		rllActivityInformationCarManagerCarrecord.setVisibility(View.VISIBLE);
		llActivityInformationCarManagerLine.setVisibility(View.VISIBLE);
		// Types "3" and "4" drop the service, key, record and share rows altogether.
		if ("3".equals(vehType) || "4".equals(vehType)) {
			llTService.setVisibility(View.GONE);
			rllActivityInformationCarManagerBlekey.setVisibility(View.GONE);
			llActivityInformationCarManagerLine.setVisibility(View.GONE);
			rllActivityInformationCarManagerCarrecord.setVisibility(View.GONE);
		}
		if ("0".equals(vehicleBo.getServiceType())) {
			rllActivityInformationCarManagerShare.setVisibility(View.GONE);
		}
		if ("3".equals(vehicleBo.getType()) || "4".equals(vehicleBo.getType())) {
			rllActivityInformationCarManagerShare.setVisibility(View.GONE);
		}
		// The section title is hidden only when share, service and record rows are all gone, so it
		// never stands above an empty block.
		if (rllActivityInformationCarManagerShare.getVisibility() == View.GONE
				&& llTService.getVisibility() == View.GONE
				&& rllActivityInformationCarManagerCarrecord.getVisibility() == View.GONE) {
			tvServerName.setVisibility(View.GONE);
		} else {
			tvServerName.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * One Butter Knife handler for every clickable row and button; vehicleBo is read without a
	 * null check, so these taps rely on initData or onResume having set it.
	 */
	@OnClick({ R.id.ib_left,
	R.id.rll_entertainment_service,
			R.id.rll_activity_information_car_manager_share,
			R.id.rll_activity_information_car_manager_carrecord, R.id.rll_car_ID, R.id.tv_add_car, R.id.tv_set_curr,
			R.id.tv_unbind_car, R.id.tv_car_ID, R.id.rll_t_service, R.id.rll_ecall_service, R.id.rll_Insurance,
			R.id.rll_year_Insurance, R.id.rll_activity_information_car_clear_data, R.id.rll_vehicle_select })
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
		// The toolbar back button returns RESULT_CANCELED with only the update flag, unlike
		// onBackPressed which returns RESULT_OK with the expiry dates.
		case R.id.ib_left:
			intent = new Intent();
			intent.putExtra("isUpdata", isUpdate);
			setResult(RESULT_CANCELED, intent);
			finish();
			break;
		case R.id.rll_activity_information_car_manager_share:
			// Sharing is allowed only for the configured current vehicle; otherwise a toast asks
			// the user to make it the default first.
			if (!vehicleBo.getVin().equals(AppConfig.getInstance().getVin())) {
				ToastUtil.showToast(mContext, "请先将此辆车设置为默认车辆");

				return;
			}
			startScyPwdVerify();
			break;
		case R.id.tv_car_ID:
		case R.id.rll_car_ID:
			if ("1".equals(vehicleBo.getOwnership())) {
				return;
			}
			intent = new Intent(this, SettingCarNumberActivity.class);
			intent.putExtra("carNumber", tvCarID.getText().toString());
			intent.putExtra("vin", mVin);

			// The car-number screen's answer is matched in onActivityResult by its result code,
			// not by this request code.
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_add_car:// 添加
			intent = new Intent(this, VinIdentificationActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_set_curr:// 选中当前车辆
			// Stores this VIN as the user's vehicle, tells the running service to switch, and
			// closes with the update flag set so the caller reloads.
			UserTableMgr userTableMgr = new UserTableMgr(mContext);
			userTableMgr.updateUserVehicleVin(vehicleBo.getVin());
			truckService.notifySwitchVehicle();
			ToastUtil.showToast(mContext, "选中车辆成功");
			isUpdate = true;
			intent = new Intent();
			intent.putExtra("isUpdata", isUpdate);
			setResult(RESULT_CANCELED, intent);
			finish();
			break;
		case R.id.tv_unbind_car:
			showunBindDialog();
			break;
		case R.id.rll_t_service:
			intent = new Intent(this, CarServiceInfoActivity.class);
			intent.putExtra("vin", mVin);
			intent.putExtra("type", 0);
			startActivity(intent);
			break;
		case R.id.rll_ecall_service:
			intent = new Intent(this, CarServiceInfoActivity.class);
			intent.putExtra("vin", mVin);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.rll_activity_information_car_manager_carrecord:
			intent = new Intent(this, CarRecordActivity.class);
			intent.putExtra("vin", mVin);

			startActivity(intent);
			break;
		case R.id.rll_Insurance:
			// Owner-type "1" vehicles cannot edit this date; the return skips opening the picker.
			if ("1".equals(vehicleBo.getOwnership())) {
				return;
			}
			setDatePicker(insurance, insuranceDatePicker);
			// The listener is replaced on every click so the picked value always goes to this
			// row's field and label.
			insuranceDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
				@Override
				public void onDatePicked(String year, String month, String day) {
					insurance = year + "-" + month + "-" + day;
					// A date after now is refused with a toast; an accepted one is shown at once
					// and both dates are sent to the server through setTime.
					if (TimeUtils.getStringToDate(insurance, "yyyy-MM-dd") > TimeUtils.getCurrentTimestamp()) {
						ToastUtil.showToast(MyCarActivity.this, "选择的时间不能大于当前时间");
					} else {
						tvInsurance.setText(insurance);
						setTime();
					}
				}

			});
			insuranceDatePicker.show();
			break;
		case R.id.rll_year_Insurance:
			if ("1".equals(vehicleBo.getOwnership())) {
				return;
			}
			setDatePicker(yearInsurance, yearInsuranceDatePicker);
			yearInsuranceDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
				@Override
				public void onDatePicked(String year, String month, String day) {
					yearInsurance = year + "-" + month + "-" + day;
					if (TimeUtils.getStringToDate(yearInsurance, "yyyy-MM-dd") > TimeUtils.getCurrentTimestamp()) {
						ToastUtil.showToast(MyCarActivity.this, "选择的时间不能大于当前时间");
					} else {
						tvYearInsurance.setText(yearInsurance);
						setTime();
					}
				}

			});
			yearInsuranceDatePicker.show();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any child returning SETTING_CAR_NUMBER_RESULT with
		// data updates the plate label.
		if (resultCode == Constants.SETTING_CAR_NUMBER_RESULT) {
			if (null != data) {
				String resultStr = data.getStringExtra("carNumber");
				tvCarID.setText(resultStr);
				isUpdate = false;
			}
		}
	}

	/**
	 * Both pickers get the same setup: range from 1900-01-01 to today, outside taps cancel, and
	 * today preselected.
	 */
	private void initDatePicker() {
		String dateTime = TimeUtils.getCurrentTime("yyyy-MM-dd");
		// Year, month and day are cut from fixed positions 0-4, 5-7 and 8-10 of the yyyy-MM-dd
		// string.
		int year = Integer.parseInt(dateTime.substring(0, 4));
		int month = Integer.parseInt(dateTime.substring(5, 7));
		int day = Integer.parseInt(dateTime.substring(8, 10));
		insuranceDatePicker = new DatePicker(this);
		insuranceDatePicker.setCanceledOnTouchOutside(true);
		insuranceDatePicker.setUseWeight(true);
		insuranceDatePicker.setTopPadding(ConvertUtils.toPx(this, 10));
		insuranceDatePicker.setRangeEnd(year, month, day);
		insuranceDatePicker.setRangeStart(1900, 1, 1);
		insuranceDatePicker.setResetWhileWheel(false);
		setDatePicker(TimeUtils.getCurrentTime("yyyy-MM-dd"), insuranceDatePicker);

		yearInsuranceDatePicker = new DatePicker(this);
		yearInsuranceDatePicker.setCanceledOnTouchOutside(true);
		yearInsuranceDatePicker.setUseWeight(true);
		yearInsuranceDatePicker.setTopPadding(ConvertUtils.toPx(this, 10));
		yearInsuranceDatePicker.setRangeEnd(year, month, day);
		yearInsuranceDatePicker.setRangeStart(1900, 1, 1);
		yearInsuranceDatePicker.setResetWhileWheel(false);
		setDatePicker(TimeUtils.getCurrentTime("yyyy-MM-dd"), yearInsuranceDatePicker);
	}

	/**
	 * 设置时间选择器
	 * 
	 * @param str
	 *            时间，为空或晚于当前时间时使用当前时间
	 * @param datePicker
	 *            要设置的时间选择器
	 */
	private void setDatePicker(String str, DatePicker datePicker) {
		// Empty or future dates fall back to today before the fixed-position parsing, so the
		// preselected item never lies past the picker's range end.
		if (StringUtils.isEmpty(str)) {
			str = TimeUtils.getCurrentTime("yyyy-MM-dd");
		} else if (TimeUtils.getStringToDate(str, "yyyy-MM-dd") > TimeUtils.getCurrentTimestamp()) {
			str = TimeUtils.getCurrentTime("yyyy-MM-dd");
		}

		String year = str.substring(0, 4);
		String month = str.substring(5, 7);
		String day = str.substring(8, 10);

		datePicker.setSelectedItem(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
	}

	/**
	 * 获取保险时间接口调用
	 */
	private void getTime() {
		// Type 1 requests the stored insurance dates for this VIN and engine number; the answer
		// arrives in getInsurance.
		GetMyCarInfoPresenter presenter = new GetMyCarInfoPresenter(MyCarActivity.this, this);
		GetOrSetInsuranceRequest request = new GetOrSetInsuranceRequest();
		request.setType(1);
		request.setVin(vehicleBo.getVin());
		request.setEngineNo(vehicleBo.getEngineNo());
		presenter.getInsurance(request);
	}

	/**
	 * The reply arrives in getCarInfoSuccess; a new presenter is created for each call.
	 */
	private void getCarInfo(String vin) {
		GetMyCarInfoPresenter presenter = new GetMyCarInfoPresenter(MyCarActivity.this, this);
		GetMyCarInfoRequest request = new GetMyCarInfoRequest();
		request.setVin(vin);
		presenter.getCarInfo(request);
	}

	/**
	 * 设置保险时间接口调用
	 */
	private void setTime() {
		// Type 2 saves both dates together, so picking one date also resends the other's current
		// value, which may still be empty.
		GetMyCarInfoPresenter presenter = new GetMyCarInfoPresenter(MyCarActivity.this, this);
		GetOrSetInsuranceRequest request = new GetOrSetInsuranceRequest();
		request.setType(2);
		request.setVin(vehicleBo.getVin());
		request.setEngineNo(vehicleBo.getEngineNo());
		request.setInsurance(insurance);
		request.setYearInsurance(yearInsurance);
		presenter.setInsurance(request);
	}

	@Override
	public void getInsurance(GetOrSetInsuranceResponse response) {
		// On success the two dates update the fields, the pickers' preselection and the labels;
		// any other reply leaves everything unchanged.
		if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
			insurance = response.getObject().getInsureDate();
			yearInsurance = response.getObject().getRegistDate();
			setDatePicker(insurance, insuranceDatePicker);
			setDatePicker(yearInsurance, yearInsuranceDatePicker);
			tvYearInsurance.setText(yearInsurance);
			tvInsurance.setText(insurance);
			// Kept only for onBackPressed, which hands them to the caller.
			insureExpireDate = response.getObject().getInsureExpireDate();
			registExpireDate = response.getObject().getRegistExpireDate();
		}
	}

	@Override
	public void setInsurance(GetOrSetInsuranceResponse response) {
		// Same as getInsurance except the pickers keep the date the user just chose.
		if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
			insurance = response.getObject().getInsureDate();
			yearInsurance = response.getObject().getRegistDate();
			tvYearInsurance.setText(yearInsurance);
			tvInsurance.setText(insurance);
			insureExpireDate = response.getObject().getInsureExpireDate();
			registExpireDate = response.getObject().getRegistExpireDate();
		}
	}

	@Override
    public void getCarInfoSuccess(GetMyCarInfoResponse response) {
		// Exceptions from initData are printed rather than thrown.
		try {
			if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                initData(response.getObject());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void unBindSuccess(UnBindCarResponse response) {
		try {
			// After a successful unbind, if the removed vehicle was the current one, the first
			// other local vehicle becomes current and AppConfig and AppCache are reloaded.
			if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
				VehicleMgr vMgr = new VehicleMgr(mContext);
				List<VehicleBo> vList = vMgr.getVehicleList();
				if (vehicleBo.getVin().equals(AppConfig.getInstance().getVin())) {
					for (VehicleBo vehicleBo : vList) {
						if (!vehicleBo.getVin().equals(AppConfig.getInstance().getVin())) {
							UserTableMgr userTableMgr = new UserTableMgr(mContext);
							userTableMgr.updateUserVehicleVin(vehicleBo.getVin());
							AppConfig.getInstance().Init(this);
							AppCache.getInstance().Init(this);
							break;
						}
					}
				}
				// The list was read before this delete, so its size still counts the removed
				// vehicle.
				vMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vehicleBo.getVin());
				isUpdate = true;
				// For example, with two vehicles the size is 2 and one remains, so the caller gets
				// RESULT_CANCELED with the update flag; with one vehicle it gets RESULT_OK without
				// extras.
				if (vList.size() > 1) {
					Intent intent = new Intent();
					isUpdate = true;
					intent.putExtra("isUpdata", isUpdate);
					setResult(RESULT_CANCELED, intent);
					finish();
				} else {
					setResult(RESULT_OK);
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// System back returns RESULT_OK with both expiry dates, which stay null if no insurance
		// reply succeeded.
		Intent intent = new Intent();
		intent.putExtra("insurance", insureExpireDate);
		intent.putExtra("yearInsurance", registExpireDate);
		intent.putExtra("isUpdata", isUpdate);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	/**
	 * Shows the plate in the vehicle switch row, or a placeholder when it is empty.
	 */
	private void setSelectCarNumber(String carNumber) {
		if (StringUtils.isEmpty(carNumber)) {
			tvVehicleSelect.setText("暂无车牌信息");
		} else {
			tvVehicleSelect.setText(carNumber);
		}
	}

	/***************************************************************** 安全密码校验 */
	private ScyPwdUtil scyPwdUtil;

	/**
	 * 启动安全密码校验控件
	 */
	private void startScyPwdVerify() {

		// A shared instance bound to this activity; onStop dismisses its view so it doesn't
		// outlive the screen.
		scyPwdUtil = ScyPwdUtil.getInstance(this);
		scyPwdUtil.initScyPwd(R.id.rll_car_ID);
		// Called once the user finishes input; type 0 sends the text as a security password, type
		// 1 as a signature string, and any other type sends neither.
		scyPwdUtil.setSafetyPasswordUtilListener(new ScyPwdUtil.ScyPwdUtilListener() {
			@Override
			public void onUtilScyPwdFinish(String pwd, int type) {
				AutScyPwdRequest request = new AutScyPwdRequest();
				request.setVin(mVin);

				VehicleMgr vMgr = new VehicleMgr(MyCarActivity.this);
				VehicleBo v = vMgr.getVehicle(AppConfig.getInstance().getUserId(), mVin);
				if (v == null) {
					return;
				}
				request.setUserType(v.getOwnership());
				request.setFlag(type);
				if (type == 0) {
					request.setScyPwd(pwd);
				} else if (type == 1) {
					request.setSignStr(pwd);
				}
				// Without a network only a toast is shown and no request is made.
				if (!AppConfig.getInstance().isNetworkConnected()) {
					ToastUtil.showToast(MyCarActivity.this.mContext.getApplicationContext(),
							"未检测到可用的网络，请检查网络设置");
					return;
				}
				// Each verification attempt adds a new observer on the returned LiveData, tied to
				// this activity's lifecycle.
				viewModel.autScyPwd(request).observe(MyCarActivity.this, new Observer<SecurityPasswordResponse>() {
					@Override
					public void onChanged(SecurityPasswordResponse bean) {
						if (bean == null) {
							ToastUtil.showToast(MyCarActivity.this, "校验失败");
							return;
						}
						// A body error count of 5 is treated as the frozen case whatever header
						// code the server sent.
						int ercode = bean.getHeader().getCode();
						int errCount = bean.getBody().getErrorCount();
						// 错误次数达到5次按冻结处理
						if (errCount == 5) {
							ercode = ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT;
						}
						// Success opens the share manager for mVin; a plain wrong password shows
						// the dialog with the server's count, and the frozen case always shows it
						// with 5.
						if (ercode == 0) {// 成功
							Intent intent = new Intent(MyCarActivity.this, ShareManagerActivity.class);
							intent.putExtra("vin", mVin);
							startActivity(intent);
						} else if (ercode == ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR) {// 安全密码错误
							showScypwdErroDialog(errCount);
						} else if (ercode == ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT) {// 安全密码错误冻结
							showScypwdErroDialog(5);
						} else {
							Toast.makeText(MyCarActivity.this, "校验失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});

		scyPwdUtil.setOpenFingerListener(new ScyPwdUtil.ScyPwdUtilOpenFingerListener() {
			@Override
			public void onOpenFingerHint() {
				startActivity(new Intent(MyCarActivity.this, SecuritySettingActivity.class));
			}
		});
	}

	/**
	 * 显示安全密码错误提示
	 * 
	 * @param scypwdErroCount
	 *            错误次数
	 */
	private void showScypwdErroDialog(int scypwdErroCount) {
		// The dialog cannot be dismissed by a tap or back, so the user must pick one of its two
		// actions.
		HintScypwdErroDialog mHintScypwdErroDialog = new HintScypwdErroDialog(this, R.style.ActionSheetDialogStyle,
				scypwdErroCount);
		mHintScypwdErroDialog.setCanceledOnTouchOutside(false);
		mHintScypwdErroDialog.setCancelable(false);
		mHintScypwdErroDialog.setOnForceQuitClickListener(new HintScypwdErroDialog.OnHintScypwdErroListener() {
			@Override
			public void onSetScypwd() {
				Intent intent1 = new Intent(MyCarActivity.this, SendValidationCodeActivity.class);
				intent1.putExtra("type", 33);
				intent1.putExtra("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount());
				startActivity(intent1);
			}

			@Override
			public void onRecome() {
				// Starts the whole verification again, building a new password view and listener.
				startScyPwdVerify();// 再来一次
			}
		});
		mHintScypwdErroDialog.show();
	}

	/**
	 * 解绑车辆dialog
	 */
	private void showunBindDialog() {

		// The dialog is shown before its listener and texts are set; the cancel button does
		// nothing.
		CommonDialog commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
		commonDialog.setCanceledOnTouchOutside(false);
		commonDialog.setCancelable(false);
		commonDialog.show();
		commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
			@Override
			public void onLeftClick() {
			}

			@Override
			public void onRightClick() {
				UnBindCarRequest request = new UnBindCarRequest();
				request.setVin(vehicleBo.getVin());
				MyCarActivity myCarActivity = MyCarActivity.this;
				new GetMyCarInfoPresenter(MyCarActivity.this, MyCarActivity.this).unBindCar(request);
			}
		});
		commonDialog.setContentStr("是否解绑当前车辆？");
		commonDialog.setDialogBtnStr("取消", "确定");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the password view only when verification was started on this screen.
		if (scyPwdUtil != null) {
			scyPwdUtil.dismissPasswordView();
		}
	}
}
