package com.bravobex.truck.business.service.demo.model.DemoModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Adds nothing to JsonBaseResponse; DemoModel sets appErrcode on every outcome.
 */
public class DemoResponse extends JsonBaseResponse {
}
