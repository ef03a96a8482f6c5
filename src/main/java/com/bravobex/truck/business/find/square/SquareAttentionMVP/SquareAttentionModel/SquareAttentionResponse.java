package com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/follow; only the common result fields are read.
 */
public class SquareAttentionResponse extends JsonBaseResponse {
}
