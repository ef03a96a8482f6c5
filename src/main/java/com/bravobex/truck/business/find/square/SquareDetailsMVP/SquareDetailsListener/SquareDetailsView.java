/*
 * Screen-side callbacks for SquareDetailsPresenter, one per request type. Each is called with the
 * result on success and with null when the device is offline or the request fails.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsListener;

import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel.SquareDetailsCommLikeResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;

public interface SquareDetailsView {
    void getDetailsSuccess(SquareDetailsResponse response);


    void getSquareAttentionSuccess(SquareAttentionResponse response);

    void getSquareLikeSuccess(SquareLikeResponse response);

    void getSquareCommListSuccess(SquareDetailsCommLikeResponse response);

    void getSdscSuccess(SquareDetailsSubmitCommResponse response);

    /**
     * Takes the server's message text after a successful delete instead of a response object; null
     * means the delete failed or the device was offline.
     */
    void getDetailsDeleteSuccess(String response);
}
