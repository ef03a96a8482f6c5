/*
 * Holds the three query values that SquareFragmentModel.getData appends to the list URL: flagID,
 * momentID and count. All are strings and nothing here checks them, so a field left unset reaches
 * the URL as the text null.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareFragmentRequest extends JsonBaseRequest {

    /**
     * 标识
     */
    private String flagID;
    /**
     * 游标
     */
    private String momentID;
    /**
     * 条数
     */
    private String count;
    /**
     * 标识
     * @return
     */
    public String getFlagID() {
        return flagID;
    }
    /**
     * 标识
     * @param flagID
     */
    public void setFlagID(String flagID) {
        this.flagID = flagID;
    }

    /**
     * 游标
     * @return
     */
    public String getMomentID() {
        return momentID;
    }
    /**
     * 游标
     * @param momentID
     */
    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    /**
     * 条数
     * @return
     */
    public String getCount() {
        return count;
    }
    /**
     * 条数
     * @param count
     */
    public void setCount(String count) {
        this.count = count;
    }



}
