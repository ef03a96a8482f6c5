/*
 * Implemented by the view; DemoPresenter passes the parsed response on success, otherwise null.
 */
package com.bravobex.truck.business.service.demo.listener;

import com.bravobex.truck.business.service.demo.model.DemoModel.DemoResponse;

public interface IDemoView {

    void getDemoSuccess(DemoResponse demoResponse);
}
