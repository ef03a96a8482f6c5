/*
 * Looks up a vehicle by VIN for the VIN identification screen before it is added. doNext checks
 * network connectivity and the locally stored vehicles, and only when the VIN is not already
 * stored does it build a request carrying the SSO token and send it through the model with this
 * presenter as listener. The model's callback maps the returned error code to a prompt dialog
 * type, a force-quit event, or, on code 0, a jump to the ID card screen with the verification id,
 * VIN and image URL. The last request is kept so reGetCarByVin can resend it unchanged.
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
import com.bravobex.truck.business.service.carmanage.view.carbind.IdCardIdentificationActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * * @ClassName: CarAddByVinNoPresenter * @Description: 车架号（VIN码）识别界面presenter，通过先输入vin码查询
 */
public class CarAddByVinNoPresenter extends BasePresenter implements SSOGetVehicleByVinListener {

  private VinIdentificationActivity vinIdentificationActivity;
  private SSOGetVehicleByVinModel getVehicleByVinModel;
  /**
   * Stays null until doNext sends its first request, and reGetCarByVin relies on that to do
   * nothing before then.
   */
  private SSOGetVehicleByVinRequest getVehicleByVinRequest;
  private VehicleMgr vehicleMgr;
  private List<VehicleBo> vehicleBoList;
  /**
   * Set only when a request is sent, then read by the success path to fill the next screen's
   * extras.
   */
  private String vinNo;
  private String vinImageUrl;

  public CarAddByVinNoPresenter(VinIdentificationActivity vinIdentificationActivity) {
    super(vinIdentificationActivity);
    this.vinIdentificationActivity = vinIdentificationActivity;
    vehicleMgr = new VehicleMgr(vinIdentificationActivity);
    vehicleBoList = new ArrayList<VehicleBo>();
    getVehicleByVinModel = new SSOGetVehicleByVinModel(vinIdentificationActivity);
  }

  public void doNext(String vinNo, String imgUrl) {

    // Returning here keeps the stored request and saved VIN from being replaced while offline.
    if (!AppConfig.getInstance().isNetworkConnected()) {
      ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
      return;
    }

    // Reloaded on each call so the duplicate check also sees vehicles stored after this presenter
    // was created.
    vehicleBoList = vehicleMgr.getVehicleList();

    boolean isAdded = false;
    // Compares with vinNo.equals, so vinNo must not be null; an empty list leaves isAdded false
    // and a request is sent. Example: stored VINs A and B with input B gives the type 1 dialog and
    // no request.
    for (int i = 0; i < vehicleBoList.size(); i++) {
      if (vinNo.equals(vehicleBoList.get(i).getVin())) {
        isAdded = true;
        break;
      }
    }
    if (isAdded) {

      vinIdentificationActivity.showPromptDialog("您已添加过该车辆，请在车辆管理中查看", 1);

    } else {
      // Saved before sending because the asynchronous callback reads them instead of receiving
      // them.
      this.vinNo = vinNo;
      this.vinImageUrl = imgUrl;
      getVehicleByVinRequest = new SSOGetVehicleByVinRequest();
      getVehicleByVinRequest.setPtToken(AppConfig.getInstance().getSSOtokenId());
      getVehicleByVinRequest.setVin(vinNo);
      getVehicleByVinModel.getVehicleByVin(getVehicleByVinRequest, this);

    }

  }

  /**
   * Each non-null response takes exactly one branch and the progress dialog is then dismissed, the
   * force-quit branch included. Example: 30006 and 30011 both show errmsg with type 3, 30008 or 2
   * go to doJumpToAddBluetoothCar, and unmatched codes use type -1.
   */
  @Override public void onGetVehicleByVinResponse(SSOGetVehicleByVinResponse response,
      NetProgressDialog progressDialog) {
    if (null != response) {
      int errcode = response.getErrcode();
      if ((errcode == 30008) || (errcode == 2)) {
        doJumpToAddBluetoothCar();
      } else if (errcode == 30009) {
        vinIdentificationActivity.showPromptDialog(response.getErrmsg(), 2);
      } else if (30006 == errcode) {
        vinIdentificationActivity.showPromptDialog(response.getErrmsg(), 3);
      } else if (30010 == errcode) {
        vinIdentificationActivity.showPromptDialog(response.getErrmsg(), 0);
      } else if (errcode == 0) {
        // On code 0 getObject() must be non-null, since its getIdCardNoc value is read directly as
        // the verification id.
        String verificationId = response.getObject().getIdCardNoc();
        doJumpToCheckAccountIdView(verificationId,vinImageUrl);
      } else if (response.getErrcode() == 60001) {//强制退出
        ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
        EventBus.getDefault().post(forceQuitEvent);
      } else if (30011 == errcode) {
        vinIdentificationActivity.showPromptDialog(response.getErrmsg(), 3);
      } else {
        vinIdentificationActivity.showPromptDialog(response.getErrmsg(), -1);
      }
      dismissProgresDialog(progressDialog);
    } else {
      // A null response shows the default failure text with dialog type 2.
      if (response == null) {
        onGetCarByVinResponse("", 2);
        dismissProgresDialog(progressDialog);
      } else if (response.getErrcode() == 60001) {
        ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
        EventBus.getDefault().post(forceQuitEvent);
      } else if (response.getErrcode() == -2
          || response.getErrcode() == -3
          || response.getErrcode() == -5
          || response.getErrcode() == -6) {
        onGetCarByVinResponse(response.getErrmsg(), 3);
        dismissProgresDialog(progressDialog);
      } else if (response.getErrcode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
        onGetCarByVinResponse("", 2);
        dismissProgresDialog(progressDialog);
      } else {
        onGetCarByVinResponse(response.getErrmsg(), 2);
        dismissProgresDialog(progressDialog);
      }
    }
  }

  /**
   * Tolerates a null dialog, since the model may pass none.
   */
  private void dismissProgresDialog(NetProgressDialog progressDialog) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  // 显示提示框，信息为空时显示默认的添加失败提示；value 1 表示已添加该车
  private void onGetCarByVinResponse(String info, int value) {
    String showInfo = "";
    if (StringUtils.isEmpty(info)) {
      showInfo = "添加车辆失败";
    } else {
      showInfo = info;
    }
    vinIdentificationActivity.showPromptDialog(showInfo, value);
  }

  private void doJumpToAddBluetoothCar() {
  }

  /**
   * The vin extra comes from the saved field, not a parameter; finishing the VIN screen removes it
   * from the back stack once the ID card screen starts.
   */
  private void doJumpToCheckAccountIdView(String verificationId, String imgage) {
    Intent intent = new Intent(vinIdentificationActivity, IdCardIdentificationActivity.class);
    intent.putExtra("verificationId", verificationId);
    intent.putExtra("vin", vinNo);
    intent.putExtra("vinImageUrl", imgage);
    vinIdentificationActivity.startActivity(intent);
    vinIdentificationActivity.finish();
  }

  /**
   * Resends the identical request object, so the token and VIN are those captured when doNext
   * built it.
   */
  public void reGetCarByVin() {
    if (getVehicleByVinRequest != null) {
      getVehicleByVinModel.getVehicleByVin(getVehicleByVinRequest, this);
    }
  }
}
