/* Stand-in for AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address found for a point. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private String formatAddress;

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
