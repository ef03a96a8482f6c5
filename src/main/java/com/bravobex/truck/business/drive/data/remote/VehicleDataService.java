/*
 * Retrofit interface for the vehicle control, diagnosis, electronic fence, security password and
 * car-share calls. Each method is a POST to the same relative path tsp/ead, with the whole request
 * packed into one query parameter p, which Retrofit URL-encodes. The server can only tell
 * operations apart by the content of p, while the client picks the response class by the method it
 * calls, so the two must match. Each method returns a Call that does nothing until the caller runs
 * it with execute or enqueue.
 */
package com.bravobex.truck.business.drive.data.remote;

import com.google.gson.JsonObject;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingResponse;
import com.bravobex.truck.business.drive.data.remote.model.DefrostResponse;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingResponse;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseReportListResponse;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseResponse;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamResponse;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamResponse;
import com.bravobex.truck.business.drive.data.remote.model.GetElecfenceListResponse;
import com.bravobex.truck.business.drive.data.remote.model.GetLastPointResponse;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlResponse;
import com.bravobex.truck.business.drive.data.remote.model.SaveElecfenceResponse;
import com.bravobex.truck.business.drive.data.remote.model.UpdatePubCertResponse;
import com.bravobex.truck.business.drive.data.remote.model.VehicleConditionResponse;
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

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VehicleDataService {

    /**
     * Reading and setting engine parameters use the same path. Only the content of p decides which
     * operation runs, and the two methods differ only in the class the reply is parsed into.
     */
    @POST("tsp/ead")
    Call<EngineGetParamResponse> getEngineParamResponse(@Query("p") String param);

    @POST("tsp/ead")
    Call<EngineSetParamResponse> setEngineParamResponse(@Query("p") String param);

    @POST("tsp/ead")
    Call<UpdatePubCertResponse> updatePubCert(@Query("p") String param);

    @POST("tsp/ead")
    Call<GetElecfenceListResponse> getElecFenceList(@Query("p") String param);

    @POST("tsp/ead")
    Call<SaveElecfenceResponse> saveElecfence(@Query("p") String param);

    @POST("tsp/ead")
    Call<RemoteControlResponse> remoteControl(@Query("p") String param);

    @POST("tsp/ead")
    Call<DefrostSettingResponse> getDefrostSettingResponse(@Query("p") String param);

    @POST("tsp/ead")
    Call<AirConditionSettingResponse> getAirConditionSettingResponse(@Query("p") String param);

    @POST("tsp/ead")
    Call<DefrostResponse> getDefrostResponse(@Query("p") String param);

    @POST("tsp/ead")
    Call<SettingSecurityPasswordResponse> setScyPwd(@Query("p") String param);

    @POST("tsp/ead")
    Call<AirConditionResponse> getAirConditionResponse(@Query("p") String param);

    /**
     * modify returns SecurityPasswordResponse, while setScyPwd returns
     * SettingSecurityPasswordResponse. Both reach the same path, so the method chosen fixes which
     * class the body is parsed into.
     */
    @POST("tsp/ead")
    Call<SecurityPasswordResponse> modify(@Query("p") String param);

    @POST("tsp/ead")
    Call<VerifyIdentificationNumberResponse> verifyIdentificationNumber(@Query("p") String param);

    @POST("tsp/ead")
    Call<GetLastPointResponse> getLastPoint(@Query("p") String param);

    @POST("tsp/ead")
    Call<VehicleConditionResponse> checkVehicleCondition(@Query("p") String param);

    /**
     * Returns the body as a raw Gson JsonObject rather than a model class, so callers read fields
     * by name and must handle missing ones themselves.
     */
    @POST("tsp/ead")
    Call<JsonObject> getMessageList(@Query("p") String param);

    @POST("tsp/ead")
    Call<DiagnoseResponse> diagnose(@Query("p") String param);

    @POST("tsp/ead")
    Call<DiagnoseReportListResponse> diagnoseList(@Query("p") String param);

    //get car share info
    @POST("tsp/ead")
    Call<CarRecordResponse> doGetCarRecord(@Query("p") String param);

    //get share permission
    @POST("tsp/ead")
    Call<GetShareResponse> doGetShare(@Query("p") String param);

    //create share connection
    @POST("tsp/ead")
    Call<CreateShareResponse> doShareRequest(@Query("p") String param);

    //delete share permission
    @POST("tsp/ead")
    Call<DeleteShareResponse> doDeleteShare(@Query("p") String param);

    //relieve share connection
    @POST("tsp/ead")
    Call<RelieveShareResponse> doRelieveShare(@Query("p") String param);

    //modify share permission
    @POST("tsp/ead")
    Call<ModifyShareResponse> doModifyShare(@Query("p") String param);

    //询问人分享条件
    @POST("tsp/ead")
    Call<ShareConditionResponse> doShareCondition(@Query("p") String param);

}
