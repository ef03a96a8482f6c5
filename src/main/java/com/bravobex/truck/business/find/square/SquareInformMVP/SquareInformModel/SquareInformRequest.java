package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 投诉举报地址接口
 * Get请求
 */
public class SquareInformRequest extends JsonBaseRequest {

}
