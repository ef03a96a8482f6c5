/*
 * Callback from NewsShowModel that carries the response with its app code set, plus the progress
 * dialog, which may be null.
 */
package com.bravobex.truck.business.find.news.presenter;

import com.bravobex.truck.business.find.news.model.NewsShowResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface NewsShowListener {
    void onDemoResponse(NewsShowResponse response, NetProgressDialog progressDialog);

}
