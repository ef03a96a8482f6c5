package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/moment-del; only the common result fields are read.
 */
public class SquareDetailsDeleteResponse extends JsonBaseResponse {
}
