/*
 * Fetches the full city list from the wuyou/get-all-city-list endpoint and hands the parsed reply
 * to a GetDriveTestAllCityListListener. getShopAllCity stores the listener and starts a Retrofit
 * GET. The GET's callback can show the host activity's progress dialog, then parses the body with
 * fastjson. It sorts the outcome into success, server error, missing or unparsable body, and
 * transport failure. Success goes straight to onGetShopAllCityResponse and the error paths reach
 * the same method through onSetResponseError, so callers tell them apart by appErrcode. A pinyin
 * comparator and a routine that sorts cities and rewrites the local shop-city table sit alongside.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestAllCityListListener;
import com.bravobex.truck.business.service.CityPicker.db.DBManager;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.PinYinUtils;
import com.bravobex.truck.tools.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDriveTestAllCityListModel extends BaseModel {
    /**
     * Read when the reply arrives, not when the request starts, so a second getShopAllCity before
     * the first reply makes both replies go to the newer listener.
     */
    private GetDriveTestAllCityListListener listener;
    /**
     * Most recent parsed reply; each onResponse first resets it to an empty instance, then
     * replaces it with the fastjson result, which may be null.
     */
    private GetDriveTestAllCityListResponse response;

    public GetDriveTestAllCityListModel(Context context) {
        super(context);
    }
    /**
     * Always asks for the progress dialog; the URL is the SSO app base plus the fixed path, whose
     * trailing '?' puts getConstantUrl() into the query string.
     */
    public void getShopAllCity(GetDriveTestAllCityListRequest req, GetDriveTestAllCityListListener listener){
        this.listener=listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"wuyou/get-all-city-list?".concat(HttpUrlConstans.getConstantUrl());
        RetrofitAPIManager.retrofitGet(url,new GetDriveTestAllCityListCallBack(mContext,true));
    }

    /**
     * Same request as the two-argument form, but isShow decides whether the dialog is shown; a
     * null isShow throws NullPointerException when the callback constructor unboxes it.
     */
    public void getShopAllCity(GetDriveTestAllCityListRequest req,Boolean isShow,GetDriveTestAllCityListListener listener){
        this.listener=listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"wuyou/get-all-city-list?".concat(HttpUrlConstans.getConstantUrl());
        RetrofitAPIManager.retrofitGet(url,new GetDriveTestAllCityListCallBack(mContext,isShow));
    }
    /**
     * Bridges Retrofit to the listener for one request: it keeps the dialog reference and routes
     * success to the listener directly and every other outcome to onSetResponseError.
     */
    private class GetDriveTestAllCityListCallBack implements Callback<ResponseBody> {
        private Context context;
        /**
         * Stays null when no dialog was requested or the context is not a BaseActivity; listeners
         * then receive null as the dialog argument.
         */
        protected NetProgressDialog progressDialog;
        public GetDriveTestAllCityListCallBack(Context context) {
            this(context, true);
        }

        /**
         * Shows the dialog at construction, just before retrofitGet issues the call; a null
         * context returns early and leaves progressDialog null.
         */
        public GetDriveTestAllCityListCallBack(Context context, Boolean isNeedProgressDialog) {
            this.context = context;
            if (isNeedProgressDialog) {
                if (context == null) {
                    return;
                }
                if (context instanceof BaseActivity) {
                    BaseActivity mActivity = (BaseActivity) context;
                    mActivity.showNetProgressDialog();
                    progressDialog = mActivity.getNetProgressDialog();
                }
            }
        }

        /**
         * Hides through the activity whenever the context is a BaseActivity, even if this callback
         * did not show the dialog.
         */
        public void hideDialog(){
            if (context==null){
                return;
            }
            if (context instanceof BaseActivity) {
                BaseActivity mActivity=(BaseActivity)context;
                mActivity.hideNetProgressDialog();
            }

        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset before parsing, so if reading or parsing throws, the field holds an empty
            // instance rather than the previous request's reply.
            GetDriveTestAllCityListModel.this.response = new GetDriveTestAllCityListResponse();
            // The dialog is hidden before any parsing, so it goes away even when parsing throws.
            hideDialog();
            try {
                if (response.body()!=null && response.body()!=null){
                    // string() reads the whole body once and is the source of the IOException
                    // caught below.
                    String json = response.body().string();
                    GetDriveTestAllCityListModel.this.response = JSONObject.parseObject(json, GetDriveTestAllCityListResponse.class);
                    GetDriveTestAllCityListResponse result = GetDriveTestAllCityListModel.this.response;
                    // Defaults to -1 for a null parse result, though that case never reaches the
                    // switch.
                    int errorCode = result != null ? result.getErrorCode() : -1;
                    // A null parse result or any non-zero errorCode is an error; only errorCode 0
                    // counts as success.
                    if (result==null|| result.getErrorCode()!=0){
                        if(result!=null)
                        {
                            // Uses the model's mContext rather than the callback's context; both
                            // are the same object because the model builds the callback with
                            // mContext. Without an activity the toast is still shown.
                            BaseActivity activity = ((mContext instanceof BaseActivity)?(BaseActivity)mContext:null);
                            // Session codes trigger recovery before the error is reported: 60001
                            // and 60003 call againLogin, 60002 calls refreshSSOToken, each with a
                            // toast. For example, 60002 refreshes, toasts, then still reaches
                            // onSetResponseError below; other codes only report.
                            switch (errorCode){
                                case 60001:
                                case 60003:
                                    if (activity!=null){
                                        activity.againLogin();
                                    }
                                    ToastUtil.showToast(mContext,mContext.getString(R.string.again_Login));
                                    break;
                                case 60002:
                                    if (activity!=null){
                                        activity.refreshSSOToken();
                                    }
                                    ToastUtil.showToast(mContext,mContext.getString(R.string.refresh_SSO_Token));
                                    break;
                                default:
                                    break;
                            }
                            // Passes the parsed reply, so the server's errorCode and errorMsg
                            // survive and only appErrcode is set.
                            onSetResponseError(result, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, result.getErrorMsg(), progressDialog);
                        }
                        else{
                            // A body that parsed to null is reported as an analyze error with a
                            // fixed message.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                    else{
                        // On success nothing happens if no listener is set; appErrcode is marked
                        // success only on this path.
                        if (listener!=null){
                            result.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetShopAllCityResponse(result,progressDialog);
                        }
                    }
                }
                else{
                    // No body at all maps to CUSTOM_APP_NET_RESULT_NOHAVE.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException e) {
                // Read failures carry the exception's message as errorMsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // The body was read but could not be parsed into the response type.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures, where no HTTP reply arrived, use ResultConstant.NET_ERROR and
            // the message ResultConstant maps it to.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Normalises errors into one response shape: a null reply becomes a fresh instance with
     * errorCode -1 plus the given appErrcode and message, while an existing reply keeps its server
     * fields and errmsg is ignored.
     */
    private void onSetResponseError(GetDriveTestAllCityListResponse response, int errcode, String errmsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetDriveTestAllCityListResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errcode);
            response.setErrorMsg(errmsg);
        } else {
            response.setAppErrcode(errcode);
        }
        if (listener!=null){
            listener.onGetShopAllCityResponse(response,progressDialog);
        }
    }


    /**
     * Orders cities by the lowercase first letter of their sortLetters' pinyin and puts entries
     * whose letter is "#" last; e.g. "b" against "#" gives -1, so b sorts first, and two "#"
     * entries tie at 0.
     */
    public class PinyinComparator implements Comparator<GetDriveTestAllCityListResponse.ShopCity>{

        @Override
        public int compare(GetDriveTestAllCityListResponse.ShopCity lhs, GetDriveTestAllCityListResponse.ShopCity rhs) {
            String lhsPinyin = getSingleFirstPinyin(lhs.getSortLetters());//ignores case.
            String rhsPinyin = getSingleFirstPinyin(rhs.getSortLetters());
            // #开头的放置在末尾
            if ("#".equals(lhsPinyin) && "#".equals(rhsPinyin)) {
                return 0;
            } else if ("#".equals(rhsPinyin)) {
                return -1;
            } else if ("#".equals(lhsPinyin)) {
                return 1;
            } else {
                // Compares single-character strings, so letters order from a to z.
                return lhsPinyin.compareTo(rhsPinyin);
            }
        }
    }


    /**
     * 取拼音首字母（小写）
     * @param sortLetters
     * @return
     */
    public String getSingleFirstPinyin (String sortLetters){
        // PinYinUtils.getPinYin must return at least one character, because substring(0, 1) throws
        // StringIndexOutOfBoundsException on an empty string.
        String s = PinYinUtils.getPinYin(sortLetters).toLowerCase().substring(0, 1);
        return s;
    }

    /**
     * Rebuilds the local shop-city table from a server list: it clears the table, stores each
     * city's pinyin in sortLetters, sorts the list in place, then writes City rows in that order.
     */
    private void initAllShopCity(List<GetDriveTestAllCityListResponse.ShopCity> cityBeans){
        // Runs only for a non-null, non-empty list, so an empty reply leaves the existing table
        // untouched.
        if(cityBeans!=null&&(cityBeans==null||cityBeans.size()>=1)){
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            PinyinComparator pinyinComparator = new PinyinComparator();
            DBManager dbManager = DBManager.getInstance(mContext);
            //清空数据库
            dbManager.clearShopCities();
            //拼音转换
            for (int i = 0; i < cityBeans.size(); i++) {
                // sortLetters must be filled before sorting, because PinyinComparator reads it.
                String pinyin = PinYinUtils.getPinYin(cityBeans.get(i).getCityName());
                cityBeans.get(i).setSortLetters(pinyin);
            }
            //排序拼音，数据按拼音A-Z排列
            List<GetDriveTestAllCityListResponse.ShopCity> sourceDateList = cityBeans;
            // sourceDateList is the same list object, so cityBeans itself ends up sorted.
            Collections.sort(sourceDateList, pinyinComparator);
            //将所有数据生成为City并存入数据库
            ArrayList<City> newData = new ArrayList<>();
            for (int i = 0; i < cityBeans.size(); i++) {
                // Each City takes the name, a fixed second argument, the lowercased pinyin and the
                // city id.
                City city = new City(cityBeans.get(i).getCityName(), "未知", cityBeans.get(i).getSortLetters().toLowerCase(), cityBeans.get(i).getCityId());
                newData.add(city);
            }
            // One batch write, in sorted order, after the table was cleared above.
            dbManager.addShopCities(newData);
        }
    }
}
