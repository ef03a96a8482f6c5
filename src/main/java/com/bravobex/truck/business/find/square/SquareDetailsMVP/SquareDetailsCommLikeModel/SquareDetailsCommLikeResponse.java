package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to moment/comment-like; total carries the new like count.
 */
public class SquareDetailsCommLikeResponse extends JsonBaseResponse {
}
