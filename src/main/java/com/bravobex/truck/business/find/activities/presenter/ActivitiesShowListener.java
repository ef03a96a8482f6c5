/*
 * Callback contract the model uses to hand back a parsed response together with the progress
 * dialog of that request.
 */
package com.bravobex.truck.business.find.activities.presenter;

import com.bravobex.truck.business.find.activities.model.ActivitiesShowResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface ActivitiesShowListener {
    /**
     * 返回请求结果
     */
    void onDemoResponse(ActivitiesShowResponse response, NetProgressDialog dialog);
}
