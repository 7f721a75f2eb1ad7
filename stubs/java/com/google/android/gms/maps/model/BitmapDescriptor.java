package com.google.android.gms.maps.model;

/** Plain stand-in for Play services' marker image (Play services can't run here): the drawable's id. */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
