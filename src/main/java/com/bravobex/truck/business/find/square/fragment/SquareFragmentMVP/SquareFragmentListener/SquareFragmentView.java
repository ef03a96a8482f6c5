/*
 * SquareFragmentPresenter reports its four requests through these methods; each receives the
 * response on success and null for any failure, including having no network.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareFragmentListener;

import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentResponse;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel.SquareDeleteResponse;

/**
 * 发现页面-接口调用回调
 */
public interface SquareFragmentView {
    /**
     * news is null whenever the moment list could not be loaded.
     */
    void getFragmentSuccess(SquareFragmentResponse news);
    void getSquareFragmenLikeSuccess(SquareLikeResponse squareLikeResponse);
    void getSquareDeleteSuccess(SquareDeleteResponse squareDeleteResponse);
    void getSquareAttentionSuccess(SquareAttentionResponse squareAttentionResponse);

}
