/*
 * Callback through which SquareDetailsCommLikeModel hands over a comment-like result and the
 * progress dialog it opened.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareDetailsCommLikeListener {
    /**
     *回调数据
     */
    void onSquareCommListResponse(SquareDetailsCommLikeResponse response, NetProgressDialog netProgressDialog);
}
