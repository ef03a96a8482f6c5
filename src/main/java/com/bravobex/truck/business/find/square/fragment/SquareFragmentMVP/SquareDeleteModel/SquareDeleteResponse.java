package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/moment-del; only the common result fields are read.
 */
public class SquareDeleteResponse extends JsonBaseResponse {
}
