// Stand-in for AMap's Marker: a point on the map with its rotation.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private float rotateAngle;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void showInfoWindow() {
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }
}
