/*
 * Builds and sends the upload on a shared OkHttpClient and turns every outcome into one
 * SquarePostResponse handed to the listener. The OkHttp callback reads the body on its worker
 * thread, then posts all further handling to the main looper, where parsing, app error codes and
 * dialog hiding happen. Every failure path hides the activity's progress dialog before reporting,
 * while success leaves it open for the caller. The listener sits in a field read when the result
 * arrives, so results go to whichever listener was passed to postMoment last on this instance.
 */
package com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Creates a moment: POST moment/moment (with the common query values) as multipart form data
 * holding flagID, content and one "img" file part per photo. The result is parsed like every other
 * SSO reply and reported on the main thread.
 */
public class SquarePostModel extends BaseModel {
    /**
     * Shared by every instance and created on first use by getClient.
     */
    private static OkHttpClient client;

    /**
     * Bound to the main looper so results reach the listener on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SquarePostModelListener listener;

    public SquarePostModel(Context context) {
        super(context);
    }

    /**
     * Synchronized so two first uploads at once cannot build two clients; write gets 60 s, twice
     * the connect and read limits.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void postMoment(String flagID, String content, List<Photo> photos, SquarePostModelListener listener) {
        // Stored before sending; the callback reads this field when the result comes back.
        this.listener = listener;
        // The base SSO url, the endpoint path and the common query values, joined in that order.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Post_Submit_invitation
                + HttpUrlConstans.getConstantUrl();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null becomes an empty string, so the form part is always present.
        builder.addFormDataPart("flagID", flagID == null ? "" : flagID);
        builder.addFormDataPart("content", content == null ? "" : content);
        if (photos != null) {
            for (Photo photo : photos) {
                // Photos with no path are skipped without error.
                if (photo == null || photo.path == null) {
                    continue;
                }
                File file = new File(photo.path);
                // Missing files are also skipped: three photos with one deleted yield two "img"
                // parts, and a post whose photos are all gone uploads text only.
                if (!file.exists()) {
                    continue;
                }
                // A photo without a type is sent as image/jpeg; OkHttp's parse returns null for a
                // malformed type.
                MediaType type = MediaType.parse(photo.type != null ? photo.type : "image/jpeg");
                // Every picture uses the same part name "img", with the file's own name as
                // filename.
                builder.addFormDataPart("img", file.getName(), RequestBody.create(type, file));
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(builder.build()).build();
        // Asynchronous; postMoment returns at once and the result comes through PostCallBack.
        getClient().newCall(request).enqueue(new PostCallBack(mContext));
    }

    /**
     * Without a parsed reply it builds one with errcode -1 and the given message; with one it
     * keeps the server's errcode and errmsg and only overwrites the app code.
     */
    private void onSetResponseError(SquarePostResponse response, int errorcode, String errmsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new SquarePostResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorcode);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(errorcode);
        }
        if (listener != null) {
            listener.onDemoResponse(response, progressDialog);
        }
    }

    /**
     * Inner class, so it reads the outer listener and mainHandler at the time a result arrives.
     */
    private class PostCallBack implements Callback {
        private final Context context;
        private final NetProgressDialog progressDialog;

        PostCallBack(Context context) {
            this.context = context;
            // The posting screen shows its own dialog before uploading; errors are reported in it.
            if (context instanceof BaseActivity) {
                // Taken from the activity now so the listener can show errors in the same dialog.
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            } else {
                progressDialog = null;
            }
        }

        private void hideDialog() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            // The body is read here on OkHttp's thread; only plain values cross to the main
            // thread.
            String body = null;
            IOException readError = null;
            try {
                if (response.body() != null) {
                    body = response.body().string();
                }
            } catch (IOException e) {
                readError = e;
            } finally {
                // Closing in finally frees the connection even when reading the body throws.
                response.close();
            }
            final String result = body;
            final IOException error = readError;
            // Everything after this touches the UI, so it runs on the main looper.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleResult(result, error);
                }
            });
        }

        private void handleResult(String result, IOException error) {
            // A failed body read counts as an unknown error, reported with the exception's
            // message.
            if (error != null) {
                hideDialog();
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, error.getMessage(), progressDialog);
                return;
            }
            // A reply with no body is reported as NOHAVE.
            if (result == null) {
                hideDialog();
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                return;
            }
            SquarePostResponse parsed;
            try {
                // fastjson throws a runtime exception on malformed text; it is treated like a null
                // parse.
                parsed = JSONObject.parseObject(result, SquarePostResponse.class);
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (parsed == null) {
                hideDialog();
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                return;
            }
            // Server errcode 0 means success; the dialog is left showing for the caller to close.
            if (parsed.getErrcode() == 0) {
                parsed.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                if (listener != null) {
                    listener.onDemoResponse(parsed, progressDialog);
                }
                return;
            }
            // Any nonzero errcode hides the dialog first, whichever branch follows.
            hideDialog();
            // When ckeckResultCode returns true, the listener is not called at all.
            if (ckeckResultCode(parsed.getErrcode(), parsed.getErrmsg(), mContext)) {
                return;
            }
            // Keeps the server's errcode and message and marks the app code as ERROR.
            onSetResponseError(parsed, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, parsed.getErrmsg(), progressDialog);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Transport failures also finish on the main thread, with the fixed NET_ERROR code and
            // its message.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                    onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
                }
            });
        }
    }
}
