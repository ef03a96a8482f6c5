/*
 * Holds one part line as three String fields, set and read back unchanged.
 */
package com.bravobex.truck.business.mine.reservation.model;

/**
 * One part used in a repair order: name, quantity and unit.
 */
public class MaintainRecordPartBean {

    private String partName;
    /**
     * countNum is text, so a quantity such as "2" must be parsed before any arithmetic, with null
     * and non-numeric text handled by the caller.
     */
    private String countNum;
    private String unit;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
