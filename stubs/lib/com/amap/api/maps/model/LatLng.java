// Stand-in for AMap's LatLng: a point given by latitude and longitude.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
