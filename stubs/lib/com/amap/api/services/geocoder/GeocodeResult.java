/* Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): a forward-geocode answer (never produced here). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
