/*
 * Callbacks a SquareImagePresenter uses to report like and comment results; each receives the
 * response on success and null on failure or offline.
 */
package com.bravobex.truck.business.find.square.squareImageListener;

import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;

/**
 * @describe 广场页接口回调
 */
public interface SquareImageView {
    void getSquareLikeSuccess(SquareLikeResponse response) ;

    void getSdscSuccess(SquareDetailsSubmitCommResponse response) ;
}
