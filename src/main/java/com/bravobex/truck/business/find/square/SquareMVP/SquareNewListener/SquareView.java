package com.bravobex.truck.business.find.square.SquareMVP.SquareNewListener;

import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareResponse;

/**
 * Receives the square response, which SquarePresenter sets to null on every failure.
 */
public interface SquareView {
    void getSquareSuccess(SquareResponse response);
}
