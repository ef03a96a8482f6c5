/*
 * Holds two lazily built Retrofit services: portal, with its own 30-second client, and tsp, on
 * HttpClient's shared client. Each public method builds one call on one of them and enqueues it,
 * so callers get the outcome only through their Callback. No converter factory is installed, so
 * every call sends a hand-built RequestBody or form map and hands back a raw ResponseBody for the
 * caller to parse. Both services are static and are created at most once per process.
 */
package com.bravobex.truck.network.retrofiturlconn;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.base.HttpClient;
import com.bravobex.truck.network.base.JsonBaseRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 门户（SSO）接口与 TSP 版本检测的 HTTP 调用。所有方法都是异步的（enqueue），
 * 结果在主线程回调 callback；url 为调用方拼好的完整地址。
 */
public class RetrofitAPIManager {

    /**
     * JSON goes with the JSON-string POST, and TEXT goes with the ciphertext body of the encrypted
     * POST.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /** 加密请求（DesUtils.encode）的 AES 密钥、IV 所用的请求头 */
    private static final String HEADER_AES_KEY = "aesSecretKey";
    private static final String HEADER_AES_IV = "aesVector";

    /** TSP 版本检测（GW.M.VER.CHECK）的路径，相对 JsonBaseRequest.getHttpNetUrls() */
    private static final String TSP_PATH = "tsp/ead";

    /**
     * With no converters registered, only ResponseBody returns and RequestBody bodies work here.
     * Form map values are turned into text with toString.
     */
    interface ApiService {
        @GET
        Call<ResponseBody> get(@Url String url);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> fields);

        @POST
        Call<ResponseBody> postEncrypted(@Url String url, @Header(HEADER_AES_KEY) String aesKey,
                                         @Header(HEADER_AES_IV) String aesIv, @Body RequestBody body);

        /**
         * The request JSON travels as the URL query parameter p, not in the body of this POST.
         */
        @POST
        Call<ResponseBody> postTsp(@Url String url, @Query("p") String param);
    }

    /**
     * Both stay null until first use. They are only read and written inside the static
     * synchronized accessors below.
     */
    private static ApiService portalService;
    private static ApiService tspService;

    /**
     * 门户接口：30 秒超时的普通 OkHttp 客户端
     */
    private static synchronized ApiService portal() {
        // The first caller builds the client and the service, and later callers reuse them.
        // Synchronization stops two threads from building two copies.
        if (portalService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            portalService = create(client, JsonBaseRequest.getHttpNetSSOAppUrl());
        }
        return portalService;
    }

    /**
     * TSP 接口：与车辆接口共用 HttpClient 的客户端（含证书锁定）
     */
    private static synchronized ApiService tsp() {
        if (tspService == null) {
            // Reuses HttpClient's client, so whatever that client configures also applies to
            // version checks.
            OkHttpClient client = HttpClient.getOkHttpClientInstance(AppContext.getInstance().getApplicationContext());
            // The base URL is the portal one only to satisfy Retrofit. checkVersion always passes
            // a full URL.
            tspService = create(client, JsonBaseRequest.getHttpNetSSOAppUrl());
        }
        return tspService;
    }

    /**
     * baseUrl 只为满足 Retrofit 的要求（取固定的门户地址），每个请求都用 @Url 给出完整地址
     */
    private static ApiService create(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(ApiService.class);
    }

    /**
     * GET url
     */
    public static void retrofitGet(String url, Callback<ResponseBody> callback) {
        portal().get(url).enqueue(callback);
    }

    /**
     * POST url，请求体为 JSON 字符串
     */
    public static void retrofitPost(String url, String json, Callback<ResponseBody> callback) {
        // A null json is sent as an empty body rather than reaching RequestBody.create as null.
        portal().post(url, RequestBody.create(JSON, json == null ? "" : json)).enqueue(callback);
    }

    /**
     * POST url，params 作为表单（application/x-www-form-urlencoded）提交；值为 null 的项不提交
     */
    public static void retrofitPost(String url, Map<String, Object> params, Callback<ResponseBody> callback) {
        // Copies into a fresh map and leaves the caller's map untouched. Retrofit's @FieldMap
        // throws on null keys or values, so those entries are dropped here instead.
        Map<String, Object> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        }
        portal().postForm(url, fields).enqueue(callback);
    }

    /**
     * POST 加密请求：AES 密钥和 IV（DesUtils.encode 的结果）放在请求头，content 为密文请求体
     */
    public static void retrofitHeaderPost(String aesKey, String aesIv, String url, String content,
                                          Callback<ResponseBody> callback) {
        // A null content becomes an empty text body. The key and the IV travel as header values,
        // not in the body.
        portal().postEncrypted(url, aesKey, aesIv, RequestBody.create(TEXT, content == null ? "" : content))
                .enqueue(callback);
    }

    /**
     * TSP 版本检测：POST JsonBaseRequest.getHttpNetUrls() + "tsp/ead"，参数 p 为请求 JSON
     * （VersionCheckRequest.getRequestString，功能号 GW.M.VER.CHECK）
     */
    public static void checkVersion(String requestJson, Callback<ResponseBody> callback) {
        // The path is joined by plain string concatenation, so getHttpNetUrls() must already end
        // with a path separator for the result to be valid.
        tsp().postTsp(JsonBaseRequest.getHttpNetUrls() + TSP_PATH, requestJson).enqueue(callback);
    }
}
