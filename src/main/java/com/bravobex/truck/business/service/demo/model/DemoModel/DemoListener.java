/*
 * Receives DemoModel's parsed or synthesized response plus the progress dialog, which may be null.
 */
package com.bravobex.truck.business.service.demo.model.DemoModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface DemoListener {

    void onDemoResponse(DemoResponse response, NetProgressDialog progressDialog);
}
