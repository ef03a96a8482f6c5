package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * 提交预约试驾、询价管理
 */
public class SubmitResponse extends JsonBaseResponse {
}
