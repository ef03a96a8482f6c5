/*
 * Receives the outcome of an all-replies request: the response on success, or null after any
 * failure or when no network is available.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyNewListener;

import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyResponse;

public interface SquareAllReplyView {
    void getSquareAllSuccess(SquareAllReplyResponse response);
}
