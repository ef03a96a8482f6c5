/*
 * Asks for the message list. It adds no body fields, so the body is sent as an empty object.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * 消息列表
 */
public class GetMessageRequest extends BaseRequest {

    public GetMessageRequest() {
        super("GW.M.GET_MESSAGE_LIST");
    }
}
