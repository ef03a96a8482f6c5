/*
 * Builds the request bodies for a vehicle's security-password, usage-record and sharing screens,
 * hands each to SecurityPasswordRepository, and returns the LiveData the repository gives back.
 * Usage records and the share list are paged. doGetCarRecord and initRequestData build and store a
 * first-page request, onReLoadRequest and reGetInfo resend the stored one, and doGetMoreRecord and
 * onLoadMoreShare fetch a later page from a time cursor. The stored requests, type, status and
 * requestStatus are therefore shared state. onReLoadRequest, onLoadMoreShare and reGetInfo send
 * nothing until the matching first-page call has run. Other calls either fill the vin from
 * AppConfig or send a request the caller built.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.repository.SecurityPasswordRepository;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.AutScyPwdRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.CarRecordRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.CreateShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.DeleteShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.GetShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.ModifyShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.RelieveShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.SettingSecurityPasswordRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.ShareConditionRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.VerifyIdentificationNumberRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.CarRecordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.CreateShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.DeleteShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.GetShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.ModifyShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.RelieveShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.SecurityPasswordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.SettingSecurityPasswordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.ShareConditionResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.VerifyIdentificationNumberResponse;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

public class SecurityPasswordViewModel extends BaseViewModel {

    /**
     * Built by doGetCarRecord and resent unchanged by onReLoadRequest; doGetMoreRecord reads only
     * its vin.
     */
    private CarRecordRequest recordRequest;
    /**
     * Built by initRequestData. onLoadMoreShare writes its paging cursor into this same object, so
     * reGetInfo resends from that cursor until initRequestData replaces the object.
     */
    private GetShareRequest getShareRequest;
    private SecurityPasswordRepository repository;
    /**
     * Record type sent by doGetMoreRecord. doGetCarRecord overwrites it, and sets it to null for
     * any ownership other than "0".
     */
    private String type = "2";
    private String status = "0";//分享列表的状态
    private int requestStatus = 0;//请求状态（0：初始加载，2：上拉加载更多）

    public SecurityPasswordViewModel(Application application) {
        super(application);
        this.repository = new SecurityPasswordRepository();
    }

    public String getType() {
        return type;
    }

    /**
     * The value set here feeds doGetMoreRecord until the next doGetCarRecord overwrites it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    /**
     * This class itself writes only 0 and 2. Despite its name, the parameter type sets
     * requestStatus, not the type field.
     */
    public void setRequestStatus(int type) {
        this.requestStatus = type;
    }


    /**
     * An empty or null userType is sent as "0"; vin and password go through as given.
     */
    public LiveData<SecurityPasswordResponse> modifyScyPwd(String vin, String scyPwd, String userType) {
        MutableLiveData<SecurityPasswordResponse> lData = new MutableLiveData<>();
        AutScyPwdRequest body = new AutScyPwdRequest();
        body.setVin(vin);
        body.setScyPwd(scyPwd);
        body.setUserType(StringUtils.isEmpty(userType) ? "0" : userType);
        lData = repository.modifyScyPwd(body);
        return lData;
    }


    /**
     * Targets the vin from AppConfig and sends the cached current vehicle's ownership as userType,
     * so AppCache must hold a current vehicle before this is called.
     */
    public LiveData<SettingSecurityPasswordResponse> setScyPwd(String scyPwd) {
        MutableLiveData<SettingSecurityPasswordResponse> lData = new MutableLiveData<>();
        SettingSecurityPasswordRequest body = new SettingSecurityPasswordRequest();
        body.setScyPwd(scyPwd);
        body.setVin(AppConfig.getInstance().getVin());
        body.setUserType(AppCache.getInstance().getCurVehicleInfo().getOwnership());
        lData = repository.setScyPwd(body);
        return lData;
    }


    /**
     * 修改安全密码
     *
     * @param body
     * @return
     */
    public MutableLiveData<SecurityPasswordResponse> autScyPwd(AutScyPwdRequest body) {
        // Makes the same repository call as modifyScyPwd, but sends the caller's body as is, with
        // no "0" default for userType.
        MutableLiveData<SecurityPasswordResponse> lData = new MutableLiveData<>();
        lData = repository.modifyScyPwd(body);
        return lData;
    }


    /**
     * 安全中心用车记录
     *
     * @param type 类型
     * @return
     */
    public MutableLiveData<CarRecordResponse> doGetCarRecord(String type, VehicleBo bo) {
        // The field keeps the type this request actually sends (none for other ownerships), so a
        // later doGetMoreRecord sends the same value.
        this.type = "0".equals(bo.getOwnership()) ? (StringUtils.isEmpty(type) ? "2" : type) : null;
        MutableLiveData<CarRecordResponse> lData = new MutableLiveData<>();
        recordRequest = new CarRecordRequest();
        recordRequest.setVin(bo.getVin());
        // Only ownership "0" sends a type. The parameter is defaulted again here because the line
        // above wrote only the field. Example: ownership "0" with type "" sends "2"; ownership "1"
        // sends no type.
        if ("0".equals(bo.getOwnership())) {
            type = StringUtils.isEmpty(type) ? "2" : type;
            recordRequest.setType(type);
        }
        // Each page asks for 20 records, the same count doGetMoreRecord uses.
        recordRequest.setCount(20);
        lData = repository.doGetCarRecord(recordRequest);
        return lData;
    }

    /**
     * 获取刷新数据
     *
     * @return
     */
    public MutableLiveData<CarRecordResponse> onReLoadRequest() {
        MutableLiveData<CarRecordResponse> lData = new MutableLiveData<>();
        // Without an earlier doGetCarRecord, the returned LiveData is never passed to the
        // repository, so observers receive nothing.
        if (null != recordRequest) {
            lData = repository.doGetCarRecord(recordRequest);
        }
        return lData;
    }


    /**
     * 加载更多
     *
     * @param sinceTime 起始时间
     * @return
     */
    public MutableLiveData<CarRecordResponse> doGetMoreRecord(long sinceTime) {
        // This local shadows the field, so the stored reload request keeps no paging cursor. The
        // vin is the one of the vehicle used by doGetCarRecord.
        MutableLiveData<CarRecordResponse> lData = new MutableLiveData<>();
        CarRecordRequest recordRequest = new CarRecordRequest();
        // Falls back to the AppConfig vin when doGetCarRecord has not run yet.
        recordRequest.setVin(this.recordRequest != null ? this.recordRequest.getVin() : AppConfig.getInstance().getVin());
        // Reads the type field, so it follows the last doGetCarRecord or setType, and it is null
        // when that vehicle's ownership was not "0".
        recordRequest.setType(type);
        recordRequest.setCount(20);
        // Unlike the first-page request, this one sets signed to 1 and carries the caller's
        // sinceTime.
        recordRequest.setSigned(1);
        recordRequest.setSinceTime(sinceTime);
        lData = repository.doGetCarRecord(recordRequest);
        return lData;
    }


    /**
     * 验证身份证号码
     *
     * @param idNo 证件号码
     * @return
     */

    public MutableLiveData<VerifyIdentificationNumberResponse> verifyIdentificationNumber(String idNo) {
        MutableLiveData<VerifyIdentificationNumberResponse> lData = new MutableLiveData<>();
        VerifyIdentificationNumberRequest request = new VerifyIdentificationNumberRequest();
        request.setIdNo(idNo);
        // The vin comes from AppConfig, not from the vehicle passed to doGetCarRecord or
        // initRequestData.
        request.setVin(AppConfig.getInstance().getVin());
        lData = repository.verifyIdentificationNumber(request);
        return lData;
    }

    /**
     * 初始化请求参数
     *
     * @return
     */
    public MutableLiveData<GetShareResponse> initRequestData(String status, VehicleBo bo) {
        MutableLiveData<GetShareResponse> lData = new MutableLiveData<>();
        // The field takes the caller's raw value. The "0" default further down changes only the
        // parameter that is sent.
        this.status = status;
        // Marks an initial load; onLoadMoreShare later sets this to 2.
        requestStatus = 0;
        getShareRequest = new GetShareRequest();
        // Shares are fetched in pages of 10.
        getShareRequest.setCount(10);
        // A null vehicle sends a null vin and userType "0".
        getShareRequest.setVin(bo != null ? bo.getVin() : null);
        String ownership = bo != null ? bo.getOwnership() : null;
        getShareRequest.setUserType(StringUtils.isEmpty(ownership) ? "0" : ownership);
        UserBo user = AppCache.getInstance().getCurUserInfo();
        // With no cached user, an empty user id is sent rather than null.
        if (user != null) {
            getShareRequest.setUserId(user.getUserId());
        } else {
            getShareRequest.setUserId("");
        }
        status = StringUtils.isEmpty(status) ? "0" : status;
        // ownership "1" always queries with status "4"
        if (!StringUtils.isEmpty(ownership) && "1".equals(ownership)) {
            getShareRequest.setStatus("4");
        } else {
            getShareRequest.setStatus(status);
        }
        lData = repository.doGetShare(getShareRequest);
        return lData;
    }

    /**
     * 分享列表
     *
     * @param lists
     * @return
     */
    public MutableLiveData<GetShareResponse> onLoadMoreShare(List<GetShareResponse.ShareBean> lists) {
        MutableLiveData<GetShareResponse> lData = new MutableLiveData<>();
        // Needs initRequestData to have run and a non-empty current list; otherwise nothing is
        // sent and requestStatus is left unchanged.
        if (null != getShareRequest && lists != null && !lists.isEmpty()) {
            requestStatus = 2;
            getShareRequest.setSigned(1);
            // The cursor is the createtime of the last item shown; for a list of 10 items that is
            // index 9. The shared request object is changed in place.
            getShareRequest.setSinceTime(lists.get(lists.size() - 1).getCreatetime());
            lData = repository.doGetShare(getShareRequest);
        }
        return lData;
    }


    /**
     * 重新再加载
     *
     * @return
     */
    public MutableLiveData<GetShareResponse> reGetInfo() {
        MutableLiveData<GetShareResponse> lData = new MutableLiveData<>();
        // Resends the stored request, including any cursor set by onLoadMoreShare, so it repeats
        // the last page requested rather than the first.
        if (null != getShareRequest) {
            lData = repository.doGetShare(getShareRequest);
        }
        return lData;
    }

    /**
     * 分享条件请求接口
     *
     * @return
     */

    public MutableLiveData<ShareConditionResponse> onShareConditionRequest() {
        MutableLiveData<ShareConditionResponse> lData = new MutableLiveData<>();
        ShareConditionRequest shareConditionRequest = new ShareConditionRequest();
        // The vin comes from AppConfig, as in verifyIdentificationNumber.
        shareConditionRequest.setVin(AppConfig.getInstance().getVin());
        lData = repository.onShareConditionRequest(shareConditionRequest);
        return lData;
    }

    /**
     * 新增分享
     *
     * @param request
     * @return
     */
    public MutableLiveData<CreateShareResponse> doShareRequest(CreateShareRequest request) {
        MutableLiveData<CreateShareResponse> lData = new MutableLiveData<>();
        // This call and the relieve, delete and modify calls below forward the caller's request
        // unchanged and do not touch the stored paging state.
        lData = repository.doShareRequest(request);
        return lData;
    }

    /**
     * 解除分享
     *
     * @param request
     * @return
     */
    public MutableLiveData<RelieveShareResponse> doRelieveShare(RelieveShareRequest request) {
        MutableLiveData<RelieveShareResponse> lData = new MutableLiveData<>();
        lData = repository.doRelieveShare(request);
        return lData;
    }


    /**
     * 删除分享
     *
     * @param request
     * @return
     */
    public MutableLiveData<DeleteShareResponse> doDeleteShare(DeleteShareRequest request) {
        MutableLiveData<DeleteShareResponse> lData = new MutableLiveData<>();
        lData = repository.doDeleteShare(request);
        return lData;
    }

    /**
     * 修改分享
     *
     * @param request
     * @return
     */
    public MutableLiveData<ModifyShareResponse> doModifyShare(ModifyShareRequest request) {
        MutableLiveData<ModifyShareResponse> lData = new MutableLiveData<>();
        lData = repository.doModifyShare(request);
        return lData;
    }
}
