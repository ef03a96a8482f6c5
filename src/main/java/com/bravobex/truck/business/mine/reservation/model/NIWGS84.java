/*
 * Holds one WGS84 position as public longitude and latitude doubles.
 */
package com.bravobex.truck.business.mine.reservation.model;

public class NIWGS84{
	public double longitude;
	public double latitude;
	public NIWGS84(){}
	/**
	 * x is longitude and y is latitude.
	 */
	public NIWGS84(double x,double y){
		setLatitude(y);
		setLongitude(x);
	}
	public NIWGS84(String x,String y){
		// If either string fails to parse, both coordinates end as 0, even one that was already
		// set.
		try {
			setLatitude(Double.parseDouble(y));
			setLongitude(Double.parseDouble(x));			
		} catch (NumberFormatException e) {
			longitude =0;
			latitude = 0;
		}
	}
	/**
	 * Overloads rather than overrides Object.equals, compares the doubles exactly, and returns
	 * false for null.
	 */
	public Boolean equals(NIWGS84 P)
	{
       if( P!=null && longitude==P.getLongitude()&& latitude==P.getLatitude())
    	   return true;
       return false;
	}
	
	
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
}
