package com.google.android.gms.maps.model;

/** Plain stand-in for Play services' map position (Play services can't run here). */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
