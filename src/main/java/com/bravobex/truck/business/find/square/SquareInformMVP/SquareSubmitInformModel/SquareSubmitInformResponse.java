package com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/complaint; only the common result fields are read.
 */
public class SquareSubmitInformResponse extends JsonBaseResponse {
}
