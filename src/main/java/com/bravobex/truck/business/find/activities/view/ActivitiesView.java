/*
 * Receives the result of an activity list request; null means there is no usable data.
 */
package com.bravobex.truck.business.find.activities.view;

import com.bravobex.truck.business.find.activities.model.ActivitiesShowResponse;

public interface ActivitiesView {
    /**
     * 返回请求结果
     */
    void getActivitiesSuccess(  ActivitiesShowResponse response);
}
