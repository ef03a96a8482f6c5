/*
 * Turns each security-password and vehicle-sharing call of a Retrofit service into a LiveData that
 * the caller can observe. Every public method creates a Call on the calling thread from the
 * request's getRequestString form. It runs that Call with a blocking execute() on the network
 * executor and hands the decoded body back with postValue, so observers receive it on the main
 * thread. The returned LiveData holds no value until that request ends. The service and the
 * executor are built once per repository and shared by all methods.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.repository;

import androidx.lifecycle.MutableLiveData;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.base.AppExecutors;
import com.bravobex.truck.business.drive.base.HttpClient;
import com.bravobex.truck.business.drive.base.NetworkConfig;
import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;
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

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SecurityPasswordRepository {

    private static final String TAG = SecurityPasswordRepository.class.getSimpleName();

    /**
     * Supplies the networkIO() executor that every method uses for its blocking execute(), so no
     * request runs on the thread that called the method.
     */
    private AppExecutors appExecutors = new AppExecutors();
    /**
     * Built once when the repository is constructed. The base URL and OkHttp client are read at
     * that moment, so a later change to NetworkConfig's URL only affects repositories created
     * afterwards.
     */
    VehicleDataService dataService = getDataService();

    /**
     * Gson decodes each JSON reply into the response bean named by the service method, matching
     * keys to field names. The RxJava2 adapter is registered, but the service methods used here
     * return plain Call objects.
     */
    private VehicleDataService getDataService() {
        return new Retrofit.Builder()
                .baseUrl(NetworkConfig.getHttpNetUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClient.getOkHttpClientInstance(AppContext.getInstance().getApplicationContext()))
                .build()
                .create(VehicleDataService.class);
    }

    /**
     * Returns at once with an empty LiveData. A Retrofit Call can be executed only once, so each
     * invocation builds a new one. Observers get the decoded body, or null on IOException. body()
     * is also null for a non-2xx HTTP reply, so a null alone does not say which of the two
     * happened.
     */
    public MutableLiveData<SecurityPasswordResponse> modifyScyPwd(BaseRequest request) {
        final MutableLiveData<SecurityPasswordResponse> mutableLiveData = new MutableLiveData<>();
        final Call<SecurityPasswordResponse> call = dataService.modify(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks until the reply is read and decoded, which is why it sits
                    // inside the executor task.
                    SecurityPasswordResponse response = call.execute().body();
                    // Uses postValue rather than setValue because this runs off the main thread;
                    // LiveData delivers the value to observers on the main thread.
                    mutableLiveData.postValue(response);
                } catch (IOException e) {
                    mutableLiveData.postValue(null);
                }
            }
        });

        return mutableLiveData;
    }

    /**
     * Same flow as modifyScyPwd, sent to the service's setScyPwd endpoint and decoded as
     * SettingSecurityPasswordResponse.
     */
    public MutableLiveData<SettingSecurityPasswordResponse> setScyPwd(BaseRequest request){
        final MutableLiveData<SettingSecurityPasswordResponse> mutableLiveData = new MutableLiveData<>();
        final Call<SettingSecurityPasswordResponse> responseCall = dataService.setScyPwd(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SettingSecurityPasswordResponse settingSecurityPasswordResponse = responseCall.execute().body();
                    mutableLiveData.postValue(settingSecurityPasswordResponse);
                } catch (IOException e) {
                }
            }
        });
        return mutableLiveData;
    }

    /**
     * Same flow, but the full Response is held before its body is posted, so a non-2xx reply and
     * an IOException both reach observers as null.
     */
    public MutableLiveData<CarRecordResponse> doGetCarRecord(BaseRequest request) {
        final MutableLiveData<CarRecordResponse> responseMutableLiveData = new MutableLiveData<>();
        final Call<CarRecordResponse> responseCall = dataService.doGetCarRecord(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the body leaves this task; the status code and error body in the
                    // Response are not passed on.
                    Response<CarRecordResponse> response = responseCall.execute();
                    CarRecordResponse carRecordResponse = response.body();
                    responseMutableLiveData.postValue(response.body());
                } catch (IOException e) {
                    responseMutableLiveData.postValue(null);
                }
            }
        });
        return responseMutableLiveData;
    }

    /**
     * Same flow as setScyPwd, sent to the verifyIdentificationNumber endpoint.
     */
    public MutableLiveData<VerifyIdentificationNumberResponse> verifyIdentificationNumber(BaseRequest request){
        final MutableLiveData<VerifyIdentificationNumberResponse> result = new MutableLiveData<>();
        final Call<VerifyIdentificationNumberResponse> responseCall = dataService.verifyIdentificationNumber(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VerifyIdentificationNumberResponse verifyIdentificationNumberResponse = responseCall.execute().body();
                    result.postValue(verifyIdentificationNumberResponse);
                } catch (IOException e) {
                }
            }
        });
        return result;
    }
    /**
     * Observers read the share records through getBody().getShareList() on the posted value. Null
     * is posted on IOException or a non-2xx reply, so they must check the value, its body and the
     * list for null first.
     */
    public MutableLiveData<GetShareResponse> doGetShare(BaseRequest request){
        final MutableLiveData<GetShareResponse> result = new MutableLiveData<>();
        final Call<GetShareResponse> responseCall = dataService.doGetShare(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetShareResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }

    /**
     * This and the methods below repeat one pattern: a new Call from the request string, execute()
     * on networkIO(), then postValue of the body, or of null when an IOException is thrown.
     */
    public MutableLiveData<ShareConditionResponse> onShareConditionRequest(BaseRequest request){
        final MutableLiveData<ShareConditionResponse> result = new MutableLiveData<>();
        final Call<ShareConditionResponse> responseCall = dataService.doShareCondition(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ShareConditionResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }
    /**
     * Each call returns its own LiveData, and no method here updates the LiveData returned by
     * doGetShare. A caller that wants the list after creating, relieving, deleting or modifying a
     * share must request it again.
     */
    public MutableLiveData<CreateShareResponse> doShareRequest(BaseRequest request){
        final MutableLiveData<CreateShareResponse> result = new MutableLiveData<>();
        final Call<CreateShareResponse> responseCall = dataService.doShareRequest(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CreateShareResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }
    public MutableLiveData<RelieveShareResponse> doRelieveShare(BaseRequest request){
        final MutableLiveData<RelieveShareResponse> result = new MutableLiveData<>();
        final Call<RelieveShareResponse> responseCall = dataService.doRelieveShare(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RelieveShareResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }
    public MutableLiveData<DeleteShareResponse> doDeleteShare(BaseRequest request){
        final MutableLiveData<DeleteShareResponse> result = new MutableLiveData<>();
        final Call<DeleteShareResponse> responseCall = dataService.doDeleteShare(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteShareResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }
    /**
     * Like every method here, this returns a new LiveData per call, so observers of an earlier
     * call's LiveData never see this result.
     */
    public MutableLiveData<ModifyShareResponse> doModifyShare(BaseRequest request){
        final MutableLiveData<ModifyShareResponse> result = new MutableLiveData<>();
        final Call<ModifyShareResponse> responseCall = dataService.doModifyShare(request.getRequestString(request));
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ModifyShareResponse carRecordResponse = responseCall.execute().body();
                    result.postValue(carRecordResponse);
                } catch (IOException e) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }
}
