package com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostListener;

import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareResponse;
import com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel.SquarePostResponse;

/**
 * Implemented by the post editor.
 */
public interface SquarePostView {
    /** Every upload result, or null when no network was available. */
    void getSquarePostSuccess(SquarePostResponse squarePostResponse);

    /** Called only after a successful upload, with "200" (the square reloads on that EventBus string). */
    void getSquareSuccessdata(String json);

    /** The tag list on success, null on every failure. */
    void getSquareLabelSuccess(SquareResponse squareResponse);
}
