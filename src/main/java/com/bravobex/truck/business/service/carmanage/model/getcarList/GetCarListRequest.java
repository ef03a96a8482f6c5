package com.bravobex.truck.business.service.carmanage.model.getcarList;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 获取车列表请求
 */

public class GetCarListRequest extends JsonBaseRequest {
}
