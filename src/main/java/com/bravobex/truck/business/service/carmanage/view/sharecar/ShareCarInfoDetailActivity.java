/*
 * Shows one vehicle-share record received in the launching intent and lets the user modify,
 * relieve or delete it, then reports any change back to the caller. initData turns the record's
 * status, service-type and flag codes, together with the ownership of the vehicle found by its
 * VIN, into label texts, row visibility and the set of visible buttons. Relieve and delete each
 * build a request object, show a confirmation dialog, and on confirmation observe a ViewModel
 * LiveData call. On success the `type` marker is set and combindIntent returns the result and
 * finishes. The same path runs when the back button is used.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.DeleteShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.RelieveShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.DeleteShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.GetShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.RelieveShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;

public class ShareCarInfoDetailActivity extends BaseActivity {
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_share_car_detail_status)
    TextView tvShareCarDetailStatus;
    @BindView(R.id.tv_share_car_detail_img_car)
    ImageView tvShareCarDetailImgCar;
    @BindView(R.id.tv_share_car_detail_content)
    TextView tvShareCarDetailContent;
    @BindView(R.id.tv_share_car_detail_content2)
    TextView tvShareCarDetailContent2;
    @BindView(R.id.tv_share_car_detail_servicetype)
    TextView tvShareCarDetailServicetype;
    @BindView(R.id.tv_share_car_detail_validitedtime)
    TextView tvShareCarDetailValiditedtime;
    @BindView(R.id.tv_share_car_detail_sharetime)
    TextView tvShareCarDetailSharetime;
    @BindView(R.id.ll_share_car_detail_modifytime)
    LinearLayout llShareCarDetailModifytime;
    @BindView(R.id.tv_share_car_detail_modifytime)
    TextView tvShareCarDetailModifytime;
    @BindView(R.id.ll_share_car_detail_releivetime)
    LinearLayout llShareCarDetailReleivetime;
    @BindView(R.id.tv_share_car_detail_releivetime)
    TextView tvShareCarDetailReleivetime;
    @BindView(R.id.btn_share_car_modify)
    Button btnShareCarModify;
    @BindView(R.id.btn_share_car_relieve)
    Button btnShareCarRelieve;
    @BindView(R.id.btn_share_car_delete)
    Button btnShareCarDelete;
    @BindView(R.id.ll_share_car_detail_bleswich)
    LinearLayout llShareCarDetailBleswich;
    @BindView(R.id.tv_share_car_detail_bleswich)
    TextView tvShareCarDetailBleswich;
    @BindView(R.id.ll_share_car_detail_getblutoothkey)
    LinearLayout llShareCarDetailGetblutoothkey;
    @BindView(R.id.tv_share_car_detail_getblutoothkey)
    TextView tvShareCarDetailGetblutoothkey;
    @BindView(R.id.ll_share_car_detail_servicetype)
    LinearLayout llShareCarDetailServicetype;
    /**
     * Activity-scoped ViewModel that supplies the LiveData for the relieve and delete calls.
     */
    SecurityPasswordViewModel viewModel;
    /**
     * The record on screen; it is replaced when the modify screen returns a new one, and it is
     * sent back to the caller in combindIntent.
     */
    private GetShareResponse.ShareBean shareBean = null;
    private String mVin;
    /**
     * Looked up by the current user id and the record's VIN; its ownership code decides the
     * wording, which rows show and which buttons show.
     */
    private VehicleBo vehicleBo;
    /**
     * Built on each relieve or delete click and read later by the dialog's confirm callback, so a
     * confirmation always sends the request from the latest click.
     */
    private RelieveShareRequest relieveShareRequest;
    private DeleteShareRequest deleteShareRequest;
    /**
     * Created on first use and reused for every later prompt.
     */
    private CommonDialog commonDialog;
    /**
     * Result marker for the caller: "0" means nothing changed and no result is set, "1" relieved,
     * "2" modified, "3" deleted.
     */
    private String type = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        // The extra is optional; without it shareBean stays null, initData returns at once and the
        // layout keeps its defaults.
        if (getIntent().hasExtra("shareBean")) {
            shareBean = (GetShareResponse.ShareBean) getIntent().getSerializableExtra("shareBean");
        }
        initData(shareBean);
        // The title's back arrow goes through combindIntent, like the hardware back key, so a
        // pending result is still delivered.
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                combindIntent();
            }
        });
    }

    public void initData(GetShareResponse.ShareBean shareBean) {
        this.shareBean = shareBean;
        if (shareBean == null) {
            return;
        }
        // Everything below depends on vehicleBo, which comes from the local vehicle store for this
        // user and VIN.
        mVin = shareBean.getVin();
        vehicleBo = new VehicleMgr(mContext).getVehicle(AppConfig.getInstance().getUserId(), mVin);
        // The masked phone is added after the name with one space only when it is non-empty, e.g.
        // a name plus "138****5678".
        String phone = getCombindPhone(shareBean.getShowPhone());
        String name = shareBean.getShowName();
        if (!StringUtils.isEmpty(phone)) {
            name = name + " " + phone;
        }
        // Each status branch builds two lines, a name line and a vehicle line; ownership "0"
        // phrases them from the owner's side, other values from the receiver's side.
        final String status = shareBean.getStatus();//0已分享，1已解除，2已过期，3未生效，4被解除
        String content = "";
        String contentTwo = "";
        String relieveTime = "";
        if ("0".equals(status)){//0已分享
            content = "未生效";
            if ("0".equals(vehicleBo.getOwnership())){
                name = "您向 " + name;
                contentTwo ="分享车辆 "+vehicleBo.getCurVehicleNum();
            }else {
                contentTwo = "向你分享车辆 "+vehicleBo.getCurVehicleNum();
            }
            // For status "0" the label ends as the shared text assigned last; it is the only label
            // that picks the normal car image in showShareStatusView.
            content = "已分享";
        } else if ("1".equals(status)){ //1已解除
            relieveTime = TimeUtils.longToString(shareBean.getRelieveTime(),"yyyy-MM-dd HH:mm:ss");
            if ("0".equals(vehicleBo.getOwnership())){
                name = "您解除了向 " + name;
                contentTwo ="分享的车辆 "+vehicleBo.getCurVehicleNum();
            }else {
                contentTwo = "解除了车辆 "+vehicleBo.getCurVehicleNum() +"的分享";
            }
            content = "已解除";
        }else if ("4".equals(status)) { //4被解除
            relieveTime = TimeUtils.longToString(shareBean.getRelieveTime(),"yyyy-MM-dd HH:mm:ss");
            if ("0".equals(vehicleBo.getOwnership())){
                contentTwo = "解除了您分享的车辆 "+vehicleBo.getCurVehicleNum();
                content = "已解除";
            }else {
                content = "已解除";
                contentTwo = "您解除了车辆 "+vehicleBo.getCurVehicleNum()+"的分享";
                // A non-owner viewing status "4" gets an empty name line, so only the vehicle
                // sentence carries the message.
                name = "";
            }
        } else if ("2".equals(status)) { //2已过期
            if ("0".equals(vehicleBo.getOwnership())){
                name = "您向 " + name +"分享的";
                contentTwo = "车辆 "+vehicleBo.getCurVehicleNum() +" 已过期";
            }else {
                name = name+"向您分享的";
                contentTwo = "车辆 "+vehicleBo.getCurVehicleNum() +"已过期";
            }
            content = "已过期";
        } else if ("3".equals(status)) {//3未到生效期
            if ("0".equals(vehicleBo.getOwnership())){
                name = "您向 " + name;
                contentTwo = "分享的车辆" +vehicleBo.getCurVehicleNum()+ "未到有效期";
            }else {
                contentTwo = "分享的车辆 "+vehicleBo.getCurVehicleNum() +"未到有效期";
            }

            content = "未生效";
        } else {
            // Any other status clears the name and leaves contentTwo empty, so the second line is
            // hidden.
            name = "";
            content = "未生效";
        }
        showShareStatusView(content);
        showShareContentView(name,contentTwo);
        // content is reset before it is reused for the service type, so an unknown type leaves it
        // empty and showShareServiceTypeView hides that row.
        content = "";
        final String serviceType = shareBean.getServiceType();//类型,0 蓝牙钥匙 1 尊享服务 2 蓝牙钥匙&尊享服务
        if ("0".equals(serviceType)){
            content = "蓝牙钥匙";
        }
        else if ("1".equals(serviceType)) {
            content = "尊享服务";
        }
        else if ("2".equals(serviceType)) {
            content = "蓝牙钥匙&尊享服务";
        }
        showShareServiceTypeView(content);
        long validitedTime = shareBean.getStarttime();
        long invalidTime = shareBean.getStoptime();
        // Start and stop are shown day-only, joined into one "start 至 stop" string.
        showValiditedTimeView(TimeUtils.longToString(validitedTime,"yyyy-MM-dd"), TimeUtils.longToString(invalidTime,"yyyy-MM-dd"));
        long shareTime = shareBean.getCreatetime();
        showShareTime(TimeUtils.longToString(shareTime,"yyyy-MM-dd HH:mm:ss"));
        String isUpdate = shareBean.getIsUpdate();//0分享已修改，1分享未修改
        // INVISIBLE rather than GONE keeps the modify-time row's space when the record is
        // unmodified.
        if ("0".equals(isUpdate)){
            setUpdateShareTimeVisible(View.VISIBLE);
            long updateTime = shareBean.getUpdateTime();
            showUpdateShareTime(TimeUtils.longToString(updateTime,"yyyy-MM-dd HH:mm:ss"));
        }else {
            setUpdateShareTimeVisible(View.INVISIBLE);
        }
        // relieveTime is set only for statuses "1" and "4"; for all others it stays empty and the
        // relieve-time row is hidden.
        showShareRelieveTimeView(relieveTime);
        // Both Bluetooth rows are reset first, so re-running initData with an updated record
        // leaves no stale rows.
        isBleVehicle(false);
        isShowGetBleKey(false);
        // The Bluetooth rows apply only to service types "0" and "2", the two that include the
        // key.
        if ("0".equals(serviceType) || "2".equals(serviceType)){ //蓝牙服务
            isBleVehicle(true);
            String ownerAuth = shareBean.getOwnerAuth();// 0权限关闭，1权限开启
            // The owner sees whether the permission is on or off; the receiver sees whether they
            // may switch it on themselves.
            if ("0".equals(vehicleBo.getOwnership())) {
                if ("0".equals(ownerAuth)){
                    content = "关闭";
                }else {
                    content = "开启";
                }
            }else {
                if ("0".equals(ownerAuth)){
                    content = "不可开启";
                }else {
                    content = "可自行开启";
                }

            }
            showBleswichStatus(content);

            content = "未获取";
            // A fetch time is shown only when isgetkey is "1" and the time is non-zero; otherwise
            // the not-fetched text stays.
            if (shareBean!=null && "1".equals(shareBean.getIsgetkey()) && shareBean.getGetKeyTime() != 0){
                long getBluehTime = shareBean.getGetKeyTime();
                content = TimeUtils.longToString(getBluehTime,"yyyy-MM-dd HH:mm:ss");
            }
            // Only the owner side gets the key-fetch row.
            if ("0".equals(vehicleBo.getOwnership())) {
                isShowGetBleKey(true);
                showGetBleKeyTime(content);
            }
        }
        //按钮隐藏显示
        if ("0".equals(status) || "3".equals(status)){//0分享  3未到生效期
            setBtnDeletVisibility(View.GONE);
            if ("0".equals(vehicleBo.getOwnership())) {
                setBtnRelieveVisibility(View.VISIBLE);
                setBtnModifyVisibility(View.VISIBLE);
            }else {
                setBtnRelieveVisibility(View.VISIBLE);
                setBtnModifyVisibility(View.GONE);
            }

        }else {
            setBtnDeletVisibility(View.VISIBLE);
            setBtnRelieveVisibility(View.GONE);
            setBtnModifyVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first three and last four characters with four stars between, so an 11-digit
     * number keeps 7 digits. Null or empty input is returned unchanged.
     */
    private String getCombindPhone(String phoneNum) {
        if ( !StringUtils.isEmpty(phoneNum)){
            return phoneNum.substring(0,3) + "****" + phoneNum.substring(phoneNum.length()-4);
        }
        return phoneNum;
    }

    /**
     * The car image is chosen by comparing the label text, so it follows whatever label initData
     * passes in.
     */
    public void showShareStatusView(String text){
        tvShareCarDetailStatus.setText(text);
        if ("已分享".equals(text)){
            tvShareCarDetailImgCar.setBackground(getResources().getDrawable(R.drawable.account_share_img_car_nor));
        }else {
            tvShareCarDetailImgCar.setBackground(getResources().getDrawable(R.drawable.account_share_img_car_expired));
        }
    }
    /**
     * The second line is hidden when its text is empty.
     */
    public void showShareContentView(String name,String car){
        tvShareCarDetailContent.setText(name);
        if (StringUtils.isEmpty(car)){
            tvShareCarDetailContent2.setVisibility(View.GONE);
        }else {
            tvShareCarDetailContent2.setVisibility(View.VISIBLE);
            tvShareCarDetailContent2.setText(car);
        }
    }
    public void showShareServiceTypeView(String text){
        if (StringUtils.isEmpty(text)){
            llShareCarDetailServicetype.setVisibility(View.GONE);
        }else {
            llShareCarDetailServicetype.setVisibility(View.VISIBLE);
            tvShareCarDetailServicetype.setText(text);
        }
    }
    public void showValiditedTimeView(String start,String invalid){
        tvShareCarDetailValiditedtime.setText(start+" 至 "+invalid);
    }
    public void showShareTime(String text){
        tvShareCarDetailSharetime.setText(text);
    }
    public void showUpdateShareTime(String text){
        tvShareCarDetailModifytime.setText(text);
    }
    public void setUpdateShareTimeVisible(int visible){
        llShareCarDetailModifytime.setVisibility(visible);

    }
    /**
     * An empty time hides the whole relieve-time row.
     */
    public void showShareRelieveTimeView(String text){
        if (StringUtils.isEmpty(text)){
            llShareCarDetailReleivetime.setVisibility(View.GONE);
        }else {
            llShareCarDetailReleivetime.setVisibility(View.VISIBLE);
            tvShareCarDetailReleivetime.setText(text);
        }
    }
    /**
     * The switch row becomes INVISIBLE and keeps its space, while the key-fetch row below becomes
     * GONE.
     */
    public void isBleVehicle(boolean isShow){
        if (isShow){
            llShareCarDetailBleswich.setVisibility(View.VISIBLE);
        }else {
            llShareCarDetailBleswich.setVisibility(View.INVISIBLE);
        }
    }
    public void showBleswichStatus(String text){
        tvShareCarDetailBleswich.setVisibility(View.VISIBLE);
        tvShareCarDetailBleswich.setText(text);
    }
    public void isShowGetBleKey(boolean isShow){
        if (isShow){
            llShareCarDetailGetblutoothkey.setVisibility(View.VISIBLE);
        }else {
            llShareCarDetailGetblutoothkey.setVisibility(View.GONE);
        }
    }
    public void showGetBleKeyTime(String text){
        tvShareCarDetailGetblutoothkey.setVisibility(View.VISIBLE);
        tvShareCarDetailGetblutoothkey.setText(text);
    }

    //按钮显示 隐藏
    public void setBtnDeletVisibility(int visibility){
        btnShareCarDelete.setVisibility(visibility);
    }
    public void setBtnRelieveVisibility(int visibility){
        btnShareCarRelieve.setVisibility(visibility);
    }
    public void setBtnModifyVisibility(int visibility){
        btnShareCarModify.setVisibility(visibility);
    }

    /**
     * Modify opens ShareCarInfoActivity with the current record and request code 0; its answer
     * arrives in onActivityResult.
     */
    @OnClick({R.id.btn_share_car_modify, R.id.btn_share_car_relieve, R.id.btn_share_car_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share_car_modify:
                Intent intent = new Intent(this,ShareCarInfoActivity.class);
                intent.putExtra("shareBean",shareBean);
                startActivityForResult(intent,0);
                break;
            case R.id.btn_share_car_relieve:
                onRelieveShare();
                break;
            case R.id.btn_share_car_delete:
                onDeleteShare();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_car_info_detail;
    }

    /**
     * Stops silently when no record or vehicle is known; otherwise it builds the request, picks
     * the warning text and opens the dialog in relieve mode.
     */
    public void onRelieveShare(){
        if (shareBean == null){
            return;
        }
        if(vehicleBo == null){
            return;
        }
        // For ownership "1", relieve is refused with the same toast while any of three cached
        // states in AppCache is not -1.
        if ("1".equals(vehicleBo.getOwnership()) && AppCache.getInstance().getControlStatusBean().getStatus() != -1) {
            ToastUtil.showToast(this, this.getResources().getString(R.string.common_remote_controlling));
            return;
        }
        if ("1".equals(vehicleBo.getOwnership()) && AppCache.getInstance().getChargeSettingBean().getStatus() != -1) {
            ToastUtil.showToast(this, this.getResources().getString(R.string.common_remote_controlling));
            return;
        }
        if ("1".equals(vehicleBo.getOwnership()) && AppCache.getInstance().getRefreshVehicleStatus() != -1) {
            ToastUtil.showToast(this, this.getResources().getString(R.string.common_remote_controlling));
            return;
        }
        relieveShareRequest = new RelieveShareRequest();
        // keyid names the record on the server; type "1" is sent from the owner side and "2" from
        // the receiving side.
        relieveShareRequest.setKeyid(shareBean.getKeyid());
        if ("0".equals(vehicleBo.getOwnership())) {//车主
            relieveShareRequest.setType("1");
        }else {//分享
            relieveShareRequest.setType("2");
        }
        // This generic question stays when the service type is none of "0", "1" or "2".
        String content = "确定要解除分享？";
        if ("0".equals(vehicleBo.getOwnership())) {//车主
            relieveShareRequest.setType("1");
            if ("1".equals(shareBean.getServiceType())){
                content = "解除分享后，对方将不能继续使用尊享服务相关功能。";
            }else if ("2".equals(shareBean.getServiceType())){
                content = "解除分享后，对方将不能继续使用尊享服务相关功能。如果对方已获取钥匙且未联网，在钥匙过期前对方的蓝牙钥匙仍可用，如果不想让对方继续使用，请到蓝牙钥匙页面更换钥匙！";
            }else if ("0".equals(shareBean.getServiceType())){
                content = "解除分享后，如果对方已获取钥匙且未联网，在钥匙过期前对方的蓝牙钥匙仍可用，如果不想让对方继续使用，请到蓝牙钥匙页面更换钥匙！";
            }
        }else {
            relieveShareRequest.setType("2");
            if ("1".equals(shareBean.getServiceType())){
                content = "解除分享后您将不能继续使用尊享服务相关功能。";
            }else if ("2".equals(shareBean.getServiceType())){
                content = "解除分享后将不能继续使用尊享服务和蓝牙钥匙相关功能。";
            }else if ("0".equals(shareBean.getServiceType())){
                content = "解除分享后将不能继续使用蓝牙服务相关功能。";
            }

        }
        // Mode 1 makes the dialog's confirm button run relieveShareRequest.
        showPromptDialog(content,1);
    }

    /**
     * Unlike relieve, delete has no vehicle-state guard and only needs a record.
     */
    public void onDeleteShare(){
        if (shareBean == null){
            return;
        }
        deleteShareRequest = new DeleteShareRequest();
        deleteShareRequest.setKeyid(shareBean.getKeyid());
        // Ownership here comes from the vehicle looked up by this record's VIN, falling back to
        // the cached current vehicle when none was found.
        VehicleBo vehicleBo = this.vehicleBo != null ? this.vehicleBo : AppCache.getInstance().getCurVehicleInfo();
        if ("0".equals(vehicleBo.getOwnership())) {//车主
            deleteShareRequest.setType("1");
        }else {//分享
            deleteShareRequest.setType("2");
        }
        String content = "确定要删除该分享记录？";
        // Mode 2 makes the dialog's confirm button run deletShareRequest.
        showPromptDialog(content,2);
    }

    /**
     * The listener is set again on every call, so confirm always acts on the latest mode. The
     * dialog cannot be closed by an outside touch or by back, so one of its buttons must be used.
     */
    public void showPromptDialog(String content, int type) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                if (type == 1){
                    relieveShareRequest();
                }else if (type == 2){
                    deletShareRequest();
                }
            }
        });
        // The text and button labels are set after show(), on the same reused dialog.
        commonDialog.setContentStr(content);
        if (type == 1){
            commonDialog.setDialogBtnStr("取消", "解除");
        }else if (type == 2){
            commonDialog.setDialogBtnStr("取消", "确定");
        }

    }
    /**
     * Does nothing until onRelieveShare has built a request. Code 0 is success; the invalid-token
     * code posts a ForceQuitEvent on the default EventBus; the unknown-error code shows the
     * default failure toast; any other code shows the server's message.
     */
    public void relieveShareRequest() {
        if (relieveShareRequest != null){
            viewModel.doRelieveShare(relieveShareRequest).observe(this, new Observer<RelieveShareResponse>() {
                @Override
                public void onChanged(RelieveShareResponse result) {
                    // A null result skips every branch but the last and shows the default toast
                    // through an empty message.
                    if (result != null && result.getHeader().getCode() == 0) {
                        onRelieveShareSucess();
                    } else if (result != null && result.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
                        ForceQuitEvent event = new ForceQuitEvent();
                        EventBus.getDefault().post(event);
                    } else if (result != null && result.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
                        onRelieveShareError("");
                    }else {
                        onRelieveShareError(result != null ? result.getHeader().getMessage() : "");
                    }
                }
            });
        }
    }
    /**
     * Same outcome mapping as relieveShareRequest, applied to the delete call.
     */
    public void deletShareRequest() {//删除分享记录
        if (deleteShareRequest != null){
            viewModel.doDeleteShare(deleteShareRequest).observe(this, new Observer<DeleteShareResponse>() {
                @Override
                public void onChanged(DeleteShareResponse result) {
                    if (result != null && result.getHeader().getCode() == 0) {
                        onDeleteShareSucess();
                    } else if (result != null && result.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
                        ForceQuitEvent event = new ForceQuitEvent();
                        EventBus.getDefault().post(event);
                    } else if (result != null && result.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
                        onDeleteShareError("");
                    }else {
                        onDeleteShareError(result != null ? result.getHeader().getMessage() : "");
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by combindIntent, which finishes the activity; returning false keeps
        // super from handling the key again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            combindIntent();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Only a non-"0" type sets RESULT_OK. It reuses the launching intent and adds type and the
     * current record to it. The activity finishes in every case.
     */
    private void combindIntent() {
        if (!"0".equals(type)){
            Intent data = getIntent();
            data.putExtra("type",type);
            data.putExtra("shareBean",shareBean);
            setResult(RESULT_OK,data);
        }
        finish();
    }

    private void onRelieveShareSucess() {//解除分享成功回调
        // The local copy is marked relieved so that the caller gets the updated record along with
        // type "1".
        shareBean.setStatus("1");
        type = "1";
        combindIntent();
    }

    private void onDeleteShareSucess() {//删除分享成功回调
        // The record is left as it is; type "3" alone tells the caller to drop it.
        type = "3";
        combindIntent();
    }

    /**
     * Repaints the screen from the record returned by the modify screen and marks the result as
     * changed; a missing extra changes nothing.
     */
    public void onUpdateViewBack(Intent data) {//修改分享信息回调界面刷新页面
        if (data != null && data.hasExtra("shareBean")){
            shareBean = (GetShareResponse.ShareBean) data.getSerializableExtra("shareBean");
            initData(shareBean);
            type = "2";// 2改变界面，传值回去
        }
    }

    private void onRelieveShareError(String message) {
        // An empty or null message falls back to the default relieve-failure text.
        ToastUtil.showToast(this, StringUtils.isEmpty(message)?"解除分享失败，请重试":message);
    }

    private void onDeleteShareError(String message) {
        // An empty or null message falls back to the default delete-failure text.
        ToastUtil.showToast(this, StringUtils.isEmpty(message)?"删除分享失败，请重试":message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the custom update-success result code triggers a refresh; the request code is not
        // checked.
        if (resultCode == ActivityResultCode.UPDATE_SHARE_SUCESS) {
            onUpdateViewBack(data);
        }
    }
}
