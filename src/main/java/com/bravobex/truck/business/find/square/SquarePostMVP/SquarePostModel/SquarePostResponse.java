package com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/moment (creating a post); only the common result fields are read.
 */
public class SquarePostResponse extends JsonBaseResponse {
}
