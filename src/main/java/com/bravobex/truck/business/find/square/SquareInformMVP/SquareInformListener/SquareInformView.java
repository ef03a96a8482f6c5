/*
 * Results contract the presenter reports to: each method receives the parsed response on success
 * or null on any failure, so implementations must handle null.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformListener;

import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel.SquareInformResponse;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel.SquareSubmitInformResponse;

public interface SquareInformView {
    /**
     * get request data result
     */
    void getSquareInformSuccess(SquareInformResponse data);
    /**
     * 提交获取结果
     * @param data
     */
    void getSubmitSuccess(SquareSubmitInformResponse data);
}
