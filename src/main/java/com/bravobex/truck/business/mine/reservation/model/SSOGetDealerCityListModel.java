/*
 * Requests the dealer city list from the SSO app service, parses the JSON reply with fastjson and
 * hands one SSOGetDealerCityListResponse to the registered listener, whether the call succeeds or
 * not. Each request method stores the listener and starts an asynchronous GET. Its
 * GetMaintainCallBack can show the activity's progress dialog, and it hides the dialog again
 * before any result is passed on. Every failure path goes through onSetResponseError, so the
 * listener always receives a non-null response plus the dialog reference, which is null when no
 * dialog was shown. A separate path turns a city bean list into pinyin-sorted City rows in the
 * local reservation-city table.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOGetDealerCityListListener;
import com.bravobex.truck.business.service.CityPicker.db.DBManager;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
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

/**
 * 获取地区更新内容  接口
 */

public class SSOGetDealerCityListModel extends BaseModel {
    /**
     * Holds the last reply handled by the callback. Each onResponse resets it and then replaces it
     * with the parsed result, which can be null.
     */
    private SSOGetDealerCityListResponse SSOGetDealerCityListResponse;


    /**
     * Each request method overwrites this field, so a reply goes to whichever listener the latest
     * call set, not necessarily the one that started the request.
     */
    private SSOGetDealerCityListListener listener;

    public SSOGetDealerCityListModel(Context mContext) {
        super(mContext);
    }

    /**
     * Uses the one-argument callback constructor, so the progress dialog is always shown when the
     * context is a BaseActivity. The URL is the SSO app base, the endpoint path and the shared
     * query string from HttpUrlConstans.
     */
    public void getReservationCityList(SSOGetDealerCityListRequest request, SSOGetDealerCityListListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl()
                + "wuyou/get-dealer-citylist?"
                + HttpUrlConstans.getConstantUrl()
        , new GetMaintainCallBack(mContext));
    }


    /**
     * Sends the same GET as the two-argument form, but the caller decides whether the dialog
     * appears. isShowDialog must not be null, because it is unboxed in the constructor's test.
     */
    public void getReservationCityList(SSOGetDealerCityListRequest request, Boolean isShowDialog, SSOGetDealerCityListListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl()
                + "wuyou/get-dealer-citylist?"
                + HttpUrlConstans.getConstantUrl(), new GetMaintainCallBack(mContext,isShowDialog));
    }

    /**
     * Each instance serves one request: it captures the dialog reference at construction and
     * passes that reference along with every result.
     */
    private class GetMaintainCallBack implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;
        public GetMaintainCallBack(Context context) {
            this(context, true);
        }

        /**
         * progressDialog is set only when the dialog is both requested and shown through a
         * BaseActivity. In every other case it stays null, and listeners receive null.
         */
        public GetMaintainCallBack(Context context, Boolean isShowDialog) {
            this.context = context;
            if (isShowDialog && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the activity's shared dialog whenever the context is a BaseActivity, even if this
         * callback did not show it.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        /**
         * appErrcode values from here are 0 for success, -4 for a server error, -3 when parsing
         * gave null, -2 for an empty body, -1 when reading or parsing fails and -5 for a network failure. The
         * dialog is hidden before any of them reaches the listener.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            SSOGetDealerCityListResponse = new SSOGetDealerCityListResponse();
            // Because the dialog is hidden first, every branch below, including the catch, reports
            // with the dialog already closed.
            hideDialog();

            try {
                if (response.body() != null) {
                    // The body can be read only once. A read failure throws IOException and ends
                    // in the catch with the exception's message.
                    String json = response.body().string();
                    // fastjson may return null here instead of throwing, which leads to the
                    // analyze-error branch further down. Malformed text throws JSONException and
                    // ends in the catch.
                    SSOGetDealerCityListResponse = JSONObject.parseObject(json, SSOGetDealerCityListResponse.class);
                    int errcode = SSOGetDealerCityListResponse != null ? SSOGetDealerCityListResponse.getErrorCode() : 0;

                    String errerMsg = SSOGetDealerCityListResponse != null ? SSOGetDealerCityListResponse.getErrorMsg() : null;
                    // Only a server errorCode of 0 counts as success. With no listener registered,
                    // the successful result is dropped without notice.
                    if (SSOGetDealerCityListResponse != null && SSOGetDealerCityListResponse.getErrorCode() == 0) {
                        if (listener != null) {
                            SSOGetDealerCityListResponse.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSSOGetDealerCityListResponse(SSOGetDealerCityListResponse, progressDialog);
                        }
                    } else {
                        if (SSOGetDealerCityListResponse != null) {
                            BaseActivity baseActivity = null;
                            if (mContext instanceof BaseActivity) {
                                baseActivity = (BaseActivity) mContext;
                            }
                            // Codes 60001 and 60003 ask the activity to log in again, and 60002
                            // asks it to refresh the SSO token. The toast appears even when
                            // mContext is not a BaseActivity. Any other code skips the switch, and
                            // every code still reaches the listener below.
                            switch (errcode) {
                                case 60001:
                                case 60003:
                                    if (baseActivity != null) {
                                        baseActivity.againLogin();
                                    }
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));
                                    break;
                                case 60002:


                                    if (baseActivity != null) {
                                        baseActivity.refreshSSOToken();
                                    }
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));
                                    break;
                            }
                            // Passes the parsed object itself, so the listener keeps the server's
                            // errorCode and message; only appErrcode is overwritten.
                            onSetResponseError(SSOGetDealerCityListResponse, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOGetDealerCityListResponse.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // Reached when Retrofit gives no body, as it does for non-2xx replies.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

    /**
     * When nothing was parsed, builds a fresh response with errorCode -1 and the given appErrcode
     * and message. For example, malformed text yields errorCode -1, the unknown-error appErrcode
     * and the JSONException's message. A parsed response keeps all its fields except appErrcode.
     */
    private void onSetResponseError(SSOGetDealerCityListResponse SSOGetDealerCityListResponse, int appErrccode, String errmsg, NetProgressDialog progressDialog) {
        if (SSOGetDealerCityListResponse == null) {
            SSOGetDealerCityListResponse = new SSOGetDealerCityListResponse();
            SSOGetDealerCityListResponse.setErrorCode(-1);
            SSOGetDealerCityListResponse.setAppErrcode(appErrccode);
            SSOGetDealerCityListResponse.setErrorMsg(errmsg);
        } else {
            SSOGetDealerCityListResponse.setAppErrcode(appErrccode);
        }
        if (listener != null) {
            this.listener.onSSOGetDealerCityListResponse(SSOGetDealerCityListResponse, progressDialog);
        }
    }

    /**
     * Clears the reservation-city table first, so a null or empty list leaves the table empty.
     * Otherwise each bean's sortLetters becomes the full pinyin of its name, and the list is
     * sorted in place by first letter. Each bean then becomes a City with its name, its lowercased
     * pinyin and the two constant strings shown, and the whole list is saved in one call.
     */
    private void initReservationCity(List<ReservationGetCityListBean> provinces) {

        CompositeDisposable disposable = new CompositeDisposable();
        PinyinComparator pinyinComparator = new PinyinComparator();
        DBManager dbManager = DBManager.getInstance(mContext);
        dbManager.clearReservationCities();
        if (provinces == null || provinces.size() < 1) {
            return;
        }

        dbManager.clearReservationCities();
        ArrayList<City> alldate = new ArrayList<>();

        for (int i = 0; i < provinces.size(); i++) {
            provinces.get(i).setSortLetters(PinYinUtils.getPinYin(provinces.get(i).getCityName()));
        }

        //根据a-z进行排序源数据
        Collections.sort(provinces, pinyinComparator);

        for (int j = 0; j < provinces.size(); j++) {

            City city = new City(provinces.get(j).getCityName(), "未知", provinces.get(j).getSortLetters().toLowerCase(), "-1");
            alldate.add(city);
        }
        dbManager.addReservationCities(alldate);
    }

    /**
     * Lowercases the pinyin of str and keeps only its first character, so a pinyin of "Beijing"
     * gives "b". The pinyin must not be empty, because substring(0, 1) needs one character.
     */
    public String getSingleFirstPinyin(String str) {
        // 进行汉字转拼音
        String pinyinString = PinYinUtils.getPinYin(str).toLowerCase().substring(0, 1);
        return pinyinString;
    }


    public class PinyinComparator implements Comparator<ReservationGetCityListBean> {
        @Override
        public int compare(ReservationGetCityListBean cityBean1, ReservationGetCityListBean cityBean2) {
            //升序 将A-Z按顺序排列
            String str1 = getSingleFirstPinyin(cityBean1.getSortLetters());
            String str2 = getSingleFirstPinyin(cityBean2.getSortLetters());

            // Two "#" items compare equal. Otherwise "#" on the right-hand side is checked first,
            // so a "#" item never sorts before a letter.
            if ("#".equals(str1) && "#".equals(str2)) {
                return 0;
            } else if ("#".equals(str2)) {
                return -1;
            } else if ("#".equals(str1)) {
                return 1;
            }

            // Only first letters are compared, so "b" against "s" gives a negative result, and two
            // cities starting with the same letter compare equal. Collections.sort is stable, so
            // those cities keep their incoming order.
            return str1.compareTo(str2);

        }

    }

}
