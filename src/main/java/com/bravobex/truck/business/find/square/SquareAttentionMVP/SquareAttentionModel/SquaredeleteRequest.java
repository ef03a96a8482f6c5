/*
 * Carries one moment identifier on top of the JsonBaseRequest base; it is set in the constructor
 * and can be replaced through its setter.
 */
package com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquaredeleteRequest  extends JsonBaseRequest {
    private String momentID;    //动态ID

    public SquaredeleteRequest(String momentID) {
        this.momentID = momentID;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

}
