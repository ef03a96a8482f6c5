/*
 * Holds one arrival slot as four strings, so number, lastNumber and discount must be parsed before
 * any arithmetic.
 */
package com.bravobex.truck.business.mine.reservation.model;

/**
 * One arrival slot of a service date: time (HH:mm), number ("-1" = unlimited), lastNumber (places left),
 * discount ("-1" = none).
 */
public class TimeToShopTimeBean {

    private String time;
    /**
     * Since "-1" is a marker, code that parses number or discount to an int must test for -1
     * before using the value as a count or rate.
     */
    private String number;
    private String lastNumber;
    private String discount;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLastNumber() {
        return lastNumber;
    }

    public void setLastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
