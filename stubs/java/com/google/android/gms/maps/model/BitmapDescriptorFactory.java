package com.google.android.gms.maps.model;

/** Plain stand-in for Play services' marker images (Play services can't run here). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
