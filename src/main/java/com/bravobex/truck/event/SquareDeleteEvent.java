/*
 * Carries a deletion total for one moment, identified by momentID. The only constructor sets both
 * values, and the setters can replace either one later.
 */
package com.bravobex.truck.event;

/**
 * 删除数
 **/

public class SquareDeleteEvent  {
    /**
     * Package-private, so other classes in this package can change it without calling the setter.
     */
    int total;
    String momentID;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public SquareDeleteEvent(int total, String momentID) {
        this.total = total;
        this.momentID = momentID;
    }
}
