package com.bravobex.truck.business.mine.fans.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the follow / unfollow request (base fields only).
 */
public class ForcusResponse extends JsonBaseResponse {


}
