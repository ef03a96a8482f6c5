/*
 * Carries the single momentID that SquareDeleteModel appends to the delete URL; set in the
 * constructor, it can still be replaced before the call.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareDeleteRequest extends JsonBaseRequest {
    /**
     * momentID
     */
    private String momentID;
    public SquareDeleteRequest(String momentID){
        this.momentID = momentID;

    }
    /**
     * 动态ID
     * @return
     */
    public String getMomentID() {
        return momentID;
    }
    /**
     * 动态ID
     * @param momentID
     */
    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }


}
