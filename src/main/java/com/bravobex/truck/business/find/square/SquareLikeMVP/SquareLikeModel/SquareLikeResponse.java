package com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/moment-like; total carries the new like count.
 */
public class SquareLikeResponse extends JsonBaseResponse {
}
