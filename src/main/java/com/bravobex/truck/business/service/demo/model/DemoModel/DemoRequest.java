package com.bravobex.truck.business.service.demo.model.DemoModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Adds nothing to JsonBaseRequest.
 */
public class DemoRequest extends JsonBaseRequest {
}
