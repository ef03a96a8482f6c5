/*
 * Carries the moment being reported, the chosen complaint type and the complaint text, all as
 * strings set by the constructor or the setters.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Query values for moment/complaint.
 */
public class SquareSubmitInformRequest extends JsonBaseRequest {
    /**
     * complaintType is a String here though SquareInformResponse.ListBean holds it as an int, so
     * callers convert it, e.g. 3 becomes "3".
     */
    public SquareSubmitInformRequest(String momentID, String complaintType, String complaintContent) {
        this.momentID = momentID;
        this.complaintType = complaintType;
        this.complaintContent = complaintContent;
    }

    private String momentID;
    private String complaintType;
    private String complaintContent;

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

}
