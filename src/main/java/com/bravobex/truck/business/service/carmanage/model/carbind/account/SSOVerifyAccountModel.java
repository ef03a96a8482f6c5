/*
 * Sends an SSO car-bind ID-card validation GET request built from a SSOVerifyAccountRequest and
 * turns the reply into a SSOVerifyAccountResponse for a listener. sendVerifyAccount stores the
 * listener in a field, then starts the call with a VerifyAccountCallback, which shows a progress
 * dialog when the context is a BaseActivity. The callback hides the dialog, reads and parses the
 * body with fastjson, and stores the result in the model's response field. Each outcome not
 * intercepted by ckeckResultCode goes to the listener, when one is set, either directly on success
 * or through onSetResponseError.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.account;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSOVerifyAccountModel extends BaseModel
{

	/**
	 * Last parsed or created reply; replaced at the start of every onResponse, so it reflects only
	 * the most recent reply.
	 */
	private SSOVerifyAccountResponse		response;
	/**
	 * Read when a reply arrives, not when the request was sent, so calling sendVerifyAccount again
	 * before the first reply routes both results to the newer listener.
	 */
	private SSOVerifyAccountListener	fmsListener;

	public SSOVerifyAccountModel(Context con)
	{
		super(con);
	}

	public void sendVerifyAccount(SSOVerifyAccountRequest request, SSOVerifyAccountListener verifyAccountListener)
	{
		fmsListener = verifyAccountListener;
		// The query carries ptToken, idCardNoc, app version, tokenId and the upper-cased vin; a
		// null vin throws NullPointerException here, before any request is made.
		String urls = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/car-bind-validate-idcard?" + "&ptToken="
				+ request.getPtToken() + "&idCardNoc=" + request.getIdCardNoc() 
				+ "&cVer=" + AppContext.versionName + "&tokenId=" + AppConfig.getInstance().getTokenId()
				+ "&vin=" + request.getVin().toUpperCase();
		// Passing true makes the callback show the progress dialog at construction, before the
		// request completes.
		RetrofitAPIManager.retrofitGet(urls, new VerifyAccountCallback(mContext, true));
	}

	/**
	 * A null response gets a new object with errcode -1 and the given message; a non-null one
	 * keeps the server's errcode and errmsg and only receives the app code, so errmsg is then
	 * ignored.
	 */
	private void onSetResponseError(SSOVerifyAccountResponse response, int appErrcode, String errmsg, NetProgressDialog progressDialog)
	{
		if (response == null)
		{
			response = new SSOVerifyAccountResponse();
			response.setErrcode(-1);
			response.setAppErrcode(appErrcode);
			response.setErrmsg(errmsg);

		}
		else
		{
			response.setAppErrcode(appErrcode);
		}
		// Without a listener the result is dropped silently.
		if (fmsListener != null)
		{
			fmsListener.onVerifyAccountResponse(response, progressDialog);
		}
	}

	private class VerifyAccountCallback implements Callback<ResponseBody>
	{
		private Context						context;
		/**
		 * Stays null unless the context is a BaseActivity and the indicator flag is true; it is
		 * handed to the listener as is, so listeners must allow null.
		 */
		protected NetProgressDialog	progressDialog;

		public VerifyAccountCallback(Context context)
		{
			this(context, true);
		}
		public VerifyAccountCallback(Context context, Boolean showActivityIndicator)
		{
			this.context = context;

			if (showActivityIndicator && (context != null) && (context instanceof BaseActivity))
			{
				BaseActivity activity = (BaseActivity) context;
				activity.showNetProgressDialog();
				progressDialog = activity.getNetProgressDialog();
				progressDialog.setWaitingTv("校验帐号中");
			}
		}

		public void hideDialog()
		{
			if ((context != null) && (context instanceof BaseActivity))
			{
				BaseActivity activity = (BaseActivity) context;
				activity.hideNetProgressDialog();
			}
		}

		public void hideDialog(long delayMillis)
		{
			if ((context != null) && (context instanceof BaseActivity))
			{
				BaseActivity activity = (BaseActivity) context;
				activity.hideNetProgressDialog(delayMillis);
			}
		}

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
		{
			// Reset first so that a failed read or parse leaves an empty response in the field
			// rather than the previous call's reply.
			SSOVerifyAccountModel.this.response = new SSOVerifyAccountResponse();
			// The dialog is asked to hide before parsing, so the listener runs after that request.
			hideDialog();
			try
			{
				if (response.body() != null)
				{
					// string() reads the whole body and can throw IOException, which the catch
					// below reports.
					String json = response.body().string();

					String data = json;

					SSOVerifyAccountModel.this.response = JSONObject.parseObject(data, SSOVerifyAccountResponse.class);
					// parseObject yields null for an empty body, which is handled below
					int errorCode = SSOVerifyAccountModel.this.response != null ? SSOVerifyAccountModel.this.response.getErrcode() : 0;
					String message = SSOVerifyAccountModel.this.response != null ? SSOVerifyAccountModel.this.response.getErrmsg() : null;
					// Errcode 0 means success: the app code becomes the success constant and the
					// listener receives the server object itself; a reply with errcode 7, for
					// example, skips this branch and goes to ckeckResultCode.
					if (SSOVerifyAccountModel.this.response != null && errorCode == 0)
					{
						if (fmsListener != null)
						{
							SSOVerifyAccountModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
							fmsListener.onVerifyAccountResponse(SSOVerifyAccountModel.this.response, progressDialog);
						}
						hideDialog(0);
					}
					else if (SSOVerifyAccountModel.this.response != null)
					{
						// When ckeckResultCode returns true the method returns and the listener is
						// not called for this reply.
						if (ckeckResultCode(errorCode, message, SSOVerifyAccountModel.this.mContext))
						{
							return;
						}
						onSetResponseError(SSOVerifyAccountModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, message, progressDialog);
					}
					else
					{
						// Body present but parsed to null: reported with the analyze-error app
						// code and errcode -1.
						onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
					}
				}
				else
				{
					// No body at all, as with a non-2xx reply where Retrofit leaves body() null:
					// reported with the no-data app code.
					onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
				}
			}
			catch (IOException | JSONException e)
			{
				// -1: reading or parsing the body failed.
				onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable throwable)
		{
			// there is more than just a failing request (like: no internet connection)
			hideDialog();
			// Transport failures such as no connection, timeout or cancellation all map to
			// NET_ERROR with the message from ResultConstant, and errcode -1 because no response
			// object exists.
			onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
		}
	}

}
