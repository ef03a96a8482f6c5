package com.bravobex.truck.business.find.square.SquareMVP.SquareModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * type "0": square home (carousel and flags), "1": tags offered on the post screen.
 */
public class SquareRequest extends JsonBaseRequest {
    public SquareRequest(String type) {
        this.type = type;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
