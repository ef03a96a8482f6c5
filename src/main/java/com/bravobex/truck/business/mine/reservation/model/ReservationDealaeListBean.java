/*
 * Plain data holder for one station entry, with nine text fields for the station's identity,
 * contact data, city and position and two fields of per-entry state, a double and a boolean; every
 * member is a bare getter/setter pair that does no checking.
 */
package com.bravobex.truck.business.mine.reservation.model;

/**
 * One service station (dealer) of the station lists (fastjson, keys = field names). fwzjc is the short name
 * shown and returned; isDealer "1" marks a dealer. distance (metres) and ischeck are set locally.
 */
public class ReservationDealaeListBean {

    private String dealerNo;
    private String dealerName;
    private String fwzjc;
    private String address;
    private String telephone;
    private String city;
    /**
     * Latitude and longitude are kept as text, so any numeric use needs a parse first, and null or
     * non-numeric text fails at that parse rather than here.
     */
    private String lat;
    private String lon;
    /**
     * Held as a String rather than a boolean, so a test against its marker value must use equals,
     * not ==.
     */
    private String isDealer;
    /**
     * Primitive, so it reads 0.0 until setDistance runs; an entry whose distance was never set
     * looks the same as one at zero metres.
     */
    private double distance;
    private boolean ischeck;

    public String getDealerNo() {
        return dealerNo;
    }

    public void setDealerNo(String dealerNo) {
        this.dealerNo = dealerNo;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getFwzjc() {
        return fwzjc;
    }

    public void setFwzjc(String fwzjc) {
        this.fwzjc = fwzjc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(String isDealer) {
        this.isDealer = isDealer;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * The boolean getter puts the is prefix in front of the field name, giving isIscheck, and
     * JavaBeans introspection still maps it to the property ischeck.
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
