// Stand-in for AMap's MarkerOptions: what a marker is made from (only its position is kept).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
