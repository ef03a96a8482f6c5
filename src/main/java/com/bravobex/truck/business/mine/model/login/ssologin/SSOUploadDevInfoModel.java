/*
 * Gathers build, telephony, network, locale and screen values into an SSOUploadDevInfoRequest,
 * serializes it to JSON with fastjson and posts it to the SSO upload-device-info endpoint. Both
 * upload variants run the same fill sequence against the stored context. The no-argument variant
 * posts the JSON as it is. The token variant first encrypts the JSON with the token through
 * DesUtils, then passes the resulting key, vector and content to a different post helper. Each
 * post gets an UploadDevInfoCallback built with its dialog turned off, so when the call ends the
 * callback only asks a BaseActivity host to hide its network progress dialog; the response itself
 * is never read.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.gw.superhavaljavalibrary.bean.CipherTextBean;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.DensityUtil;
import com.bravobex.truck.tools.DesUtils;
import com.bravobex.truck.tools.DeviceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSOUploadDevInfoModel extends BaseModel {

    /**
     * Used for permission checks, the telephony service, every DeviceUtils and DensityUtil lookup
     * that takes a context, and the callbacks; the same object is also handed to BaseModel.
     */
    private Context mContext;

    public SSOUploadDevInfoModel(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Sends the device description unencrypted. If READ_PHONE_STATE is not granted it returns
     * before building anything, so the caller gets no request and no callback at all.
     */
    public void upload() {
        //获取手机的IMEI
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The whole upload depends on this one permission, while the optional identifiers further
        // down are checked one at a time and just left unset when missing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // On Android 10 (VERSION_CODES.Q) and later getDeviceId is not called and the value is
        // null.
        String imei = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? tm.getDeviceId() : null;
        SSOUploadDevInfoRequest request = new SSOUploadDevInfoRequest();
        request.setPlatform("Android");
        request.setIMEI(imei);
        request.setcVer(AppContext.versionName);
        // Appending "" turns each helper result into a String; a null result becomes the
        // four-letter text "null", not a JSON null, so the server receives a value even when the
        // lookup found nothing.
        request.setAndroidID(DeviceUtils.getAndroidID(mContext) + "");
        request.setIMEI(DeviceUtils.getIMEI(mContext) + "");
        request.setIMSI(DeviceUtils.getIMSI(mContext) + "");
        request.setWifiMAC(DeviceUtils.getWifiMacAddr(mContext) + "");
        request.setIP(DeviceUtils.getIP(mContext) + "");
        request.setSimSerial(DeviceUtils.getSerial() + "");
        request.setSimSerial(DeviceUtils.getSIMSerial(mContext) + "");
        request.setMnc(DeviceUtils.getMNC(mContext) + "");
        request.setBuildBrand(DeviceUtils.getBuildBrand() + "");
        request.setBuildHost(DeviceUtils.getBuildHost() + "");
        request.setBuildTags(DeviceUtils.getBuildTags() + "");
        request.setBuildTime(DeviceUtils.getBuildTime() + "");
        request.setBuildUser(DeviceUtils.getBuildUser() + "");
        request.setBuildVerRelease(DeviceUtils.getBuildVersionRelease() + "");
        request.setBuildVerCodename(DeviceUtils.getBuildVersionCodename() + "");
        request.setBuildVerIcremental(DeviceUtils.getBuildVersionIncremental() + "");
        request.setBuildVerSDK(DeviceUtils.getBuildVersionSDK() + "");
        // The first two ABI entries are joined with no separator, for example "arm64-v8a" and
        // "armeabi-v7a" become "arm64-v8aarmeabi-v7a"; no empty string is appended here, so a null
        // entry also turns into the text "null".
        request.setSupportedABIS(DeviceUtils.getSupportedABIS()[0] + DeviceUtils.getSupportedABIS()[1]);
        request.setManufacturer(DeviceUtils.getManufacturer() + "");
        request.setBootloader(DeviceUtils.getBootloader() + "");
        request.setScreenDisplayID(DeviceUtils.getScreenDisplayID(mContext) + "");
        request.setDisplayVersion(DeviceUtils.getDisplayVersion() + "");
        request.setLanguage(DeviceUtils.getLanguage() + "");
        request.setCountry(DeviceUtils.getCountry(mContext) + "");
        request.setOsVer(DeviceUtils.getOSVersion() + "");
        // GSFID is filled only when this permission string is granted; otherwise the field stays
        // null, and with fastjson's default of skipping null values the key is left out of the
        // JSON.
        if (ActivityCompat.checkSelfPermission(mContext, "com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED) {
            //有该权限就执行获取GSFID的方法
            request.setGSFID(DeviceUtils.getGSFID(mContext) + "");
        }
        // Same pattern as GSFID: without BLUETOOTH the field stays null and is absent from the
        // output.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            request.setBlueboothMAC(DeviceUtils.getBluetoothMAC(mContext) + "");
        }
        request.setPsuedoUniqueID(DeviceUtils.getPsuedoUniqueID() + "");
        request.setFingerprint(DeviceUtils.getFingerprint() + "");
        request.setHardware(DeviceUtils.getHardware() + "");
        request.setProduct(DeviceUtils.getProduct() + "");
        request.setDevice(DeviceUtils.getDevice() + "");
        request.setBoard(DeviceUtils.getBoard() + "");
        request.setRadioVer(DeviceUtils.getRadioVersion() + "");
        request.setBuildID(DeviceUtils.getBuildID() + "");
        request.setCarrier(DeviceUtils.getCarrier(mContext) + "");
        request.setWifiIP(DeviceUtils.getWifiIP(mContext) + "");
        request.setGPRSIP(DeviceUtils.getGPRSIP() + "");
        request.setModel(DeviceUtils.getModel() + "");
        request.setDeviceSerial(DeviceUtils.getSerial() + "");

        // Width uses the plain screen-width helper while height uses the real-height helper, so
        // the two values come from different measurements.
        request.setWidth(DensityUtil.getScreenW(mContext)+"");
        request.setHeight(DensityUtil.getScreenRealH(mContext)+"");

        // fastjson reads the request through its getters, so the @JSONField names decide the exact
        // upper-case keys, and the timestamp fixed when the request was created is written as
        // well.
        String json = JSON.toJSONString(request);

        // URL is the SSO base, then the upload-device-info path, then the shared constant query
        // string after "?". The callback is created with showDialog false, so no dialog is shown
        // for this call.
        RetrofitAPIManager.retrofitPost(JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/upload-device-info?" + HttpUrlConstans.getConstantUrl(), json, new UploadDevInfoCallback(mContext, false));
    }

    /**
     * Same checks and fill order as upload(), but the JSON is encrypted with the given token
     * before posting. A field added to one variant has to be added to the other, or the two
     * requests drift apart.
     */
    public void upload(String token){
        //获取手机的IMEI
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String imei = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? tm.getDeviceId() : null;
        SSOUploadDevInfoRequest request = new SSOUploadDevInfoRequest();
        request.setPlatform("Android");
        request.setIMEI(imei);
        request.setcVer(AppContext.versionName);
        request.setAndroidID(DeviceUtils.getAndroidID(mContext) + "");
        request.setIMEI(DeviceUtils.getIMEI(mContext) + "");
        request.setIMSI(DeviceUtils.getIMSI(mContext) + "");
        request.setWifiMAC(DeviceUtils.getWifiMacAddr(mContext) + "");
        request.setIP(DeviceUtils.getIP(mContext) + "");
        request.setSimSerial(DeviceUtils.getSerial() + "");
        request.setSimSerial(DeviceUtils.getSIMSerial(mContext) + "");
        request.setMnc(DeviceUtils.getMNC(mContext) + "");
        request.setBuildBrand(DeviceUtils.getBuildBrand() + "");
        request.setBuildHost(DeviceUtils.getBuildHost() + "");
        request.setBuildTags(DeviceUtils.getBuildTags() + "");
        request.setBuildTime(DeviceUtils.getBuildTime() + "");
        request.setBuildUser(DeviceUtils.getBuildUser() + "");
        request.setBuildVerRelease(DeviceUtils.getBuildVersionRelease() + "");
        request.setBuildVerCodename(DeviceUtils.getBuildVersionCodename() + "");
        request.setBuildVerIcremental(DeviceUtils.getBuildVersionIncremental() + "");
        request.setBuildVerSDK(DeviceUtils.getBuildVersionSDK() + "");
        request.setSupportedABIS(DeviceUtils.getSupportedABIS()[0] + DeviceUtils.getSupportedABIS()[1]);
        request.setManufacturer(DeviceUtils.getManufacturer() + "");
        request.setBootloader(DeviceUtils.getBootloader() + "");
        request.setScreenDisplayID(DeviceUtils.getScreenDisplayID(mContext) + "");
        request.setDisplayVersion(DeviceUtils.getDisplayVersion() + "");
        request.setLanguage(DeviceUtils.getLanguage() + "");
        request.setCountry(DeviceUtils.getCountry(mContext) + "");
        request.setOsVer(DeviceUtils.getOSVersion() + "");
        if (ActivityCompat.checkSelfPermission(mContext, "com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED) {
            //有该权限就执行获取GSFID的方法
            request.setGSFID(DeviceUtils.getGSFID(mContext) + "");
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            request.setBlueboothMAC(DeviceUtils.getBluetoothMAC(mContext) + "");
        }
        request.setPsuedoUniqueID(DeviceUtils.getPsuedoUniqueID() + "");
        request.setFingerprint(DeviceUtils.getFingerprint() + "");
        request.setHardware(DeviceUtils.getHardware() + "");
        request.setProduct(DeviceUtils.getProduct() + "");
        request.setDevice(DeviceUtils.getDevice() + "");
        request.setBoard(DeviceUtils.getBoard() + "");
        request.setRadioVer(DeviceUtils.getRadioVersion() + "");
        request.setBuildID(DeviceUtils.getBuildID() + "");
        request.setCarrier(DeviceUtils.getCarrier(mContext) + "");
        request.setWifiIP(DeviceUtils.getWifiIP(mContext) + "");
        request.setGPRSIP(DeviceUtils.getGPRSIP() + "");
        request.setModel(DeviceUtils.getModel() + "");
        request.setDeviceSerial(DeviceUtils.getSerial() + "");

        request.setWidth(DensityUtil.getScreenW(mContext)+"");
        request.setHeight(DensityUtil.getScreenRealH(mContext)+"");

        String json = JSON.toJSONString(request);

        Log.e("Activity", json);

        // Same endpoint as upload(), built the same way.
        final String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/upload-device-info?" + HttpUrlConstans.getConstantUrl();

        // DesUtils.encode takes the token and the plaintext JSON and returns a CipherTextBean; its
        // AES key and AES vector go in as the first two arguments of retrofitHeaderPost and its
        // content as the body argument.
        CipherTextBean cipherTextBean = DesUtils.encode(token, json);
        RetrofitAPIManager.retrofitHeaderPost(cipherTextBean.getAesSecretKey(), cipherTextBean.getAesVector(), url, cipherTextBean.getContent(), new UploadDevInfoCallback(mContext, false));

    }

    // 创建回调
    private class UploadDevInfoCallback implements Callback<ResponseBody> {
        /**
         * Assigned only when the constructor actually showed a dialog and is null otherwise;
         * hideDialog never reads it.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        /**
         * Defaults to showing the dialog; both upload methods call the two-argument form with
         * false.
         */
        public UploadDevInfoCallback(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only when showDialog is true and the context is a BaseActivity, and
         * instanceof already rules out a null context. Because showDialog is a boxed Boolean,
         * passing null throws NullPointerException on unboxing.
         */
        public UploadDevInfoCallback(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = ((BaseActivity) context);
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }
        /**
         * Hides through the host activity instead of the stored progressDialog, so the request
         * goes to the activity even when this callback never showed a dialog.
         */
        public void hideDialog()
        {
            if (context!=null && context instanceof BaseActivity) {
                BaseActivity baseActivity = ((BaseActivity) context);
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Status code and body are ignored, so a success reply and an error reply are handled
            // the same way.
            hideDialog();
        }
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure is treated like a response: the dialog is hidden and the throwable
            // is dropped.
            hideDialog();
        }

    }
}
