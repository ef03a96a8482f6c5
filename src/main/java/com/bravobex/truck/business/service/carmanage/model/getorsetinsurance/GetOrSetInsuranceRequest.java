/*
 * One bean serves both reading and writing, and type chooses between them. vin and engineNo name
 * the car, while insurance and yearInsurance carry the date strings.
 */
package com.bravobex.truck.business.service.carmanage.model.getorsetinsurance;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * type 1 reads, type 2 writes the insurance (insureDate) and annual inspection (registDate) dates, yyyy-MM-dd.
 */
public class GetOrSetInsuranceRequest extends JsonBaseRequest {
    /**
     * type is a primitive, so it starts at 0, which is neither documented value; callers must set
     * it on every request.
     */
    private int type;
    private String vin;
    private String engineNo;
    /**
     * Both dates are plain Strings, and nothing here formats or checks them.
     */
    private String insurance;
    private String yearInsurance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getYearInsurance() {
        return yearInsurance;
    }

    public void setYearInsurance(String yearInsurance) {
        this.yearInsurance = yearInsurance;
    }

}
