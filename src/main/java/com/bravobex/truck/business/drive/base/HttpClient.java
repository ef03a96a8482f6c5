/*
 * Lazily builds one shared OkHttpClient with 30-second timeouts, strict hostname checking and,
 * when a stored certificate parses, a SHA-256 pin for a single host. The certificate text and its
 * time tag live in the CER_NAME preferences, and are seeded or refreshed from NetworkConfig before
 * being read back. The context matters only on the first build; later calls return the cached
 * client.
 */
package com.bravobex.truck.business.drive.base;

import android.content.Context;
import android.text.TextUtils;

import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpClient {
	private static OkHttpClient okHttpClientInstance;
	public static final String cerTime="1377452780000";

	public static void buildDefaultOkHttpClient(Context context){
	}

	public static OkHttpClient getOkHttpClientInstance(Context context){
		if (okHttpClientInstance==null){
			synchronized (HttpClient.class){
				if (okHttpClientInstance==null){
					OkHttpClient.Builder okHttpClientBuilder=new OkHttpClient.Builder();
					okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
							.writeTimeout(30,TimeUnit.SECONDS)
							.readTimeout(30,TimeUnit.SECONDS)
							.hostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
					PreferenceHelper preferenceHelper=new PreferenceHelper(context,"CER_NAME");
					String saveTime=preferenceHelper.getValue("CER_TIME");
					// The two tags are compared as strings, lexicographically. The stored pair is
					// replaced when it is empty or when cerTime sorts after the saved tag, so a
					// saved 1377452779999 would be replaced.
					if (TextUtils.isEmpty(saveTime)){
						preferenceHelper.putValue("CER_TIME",cerTime);
						preferenceHelper.putValue("CER_STR",NetworkConfig.getCerStr());
					}else if (cerTime.compareTo(saveTime)>0){
						preferenceHelper.putValue("CER_TIME",cerTime);
						preferenceHelper.putValue("CER_STR",NetworkConfig.getCerStr());
					}
					String cerStr=preferenceHelper.getValue("CER_STR");
					X509Certificate certificate=null;
					try {
						certificate= SecurityUtils.convert(cerStr);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// If conversion threw or returned null, the client is built without a pinner.
					if (certificate!=null){
						String pin="sha256/"+SecurityUtils.sha256ToBase64(certificate);
						CertificatePinner certificatePinner=new CertificatePinner.Builder().add("ti.vehicle-service.example",pin).build();
						okHttpClientBuilder.certificatePinner(certificatePinner);
					}
					okHttpClientInstance=okHttpClientBuilder.build();
				}
			}
		}
		return okHttpClientInstance;
	}
}
