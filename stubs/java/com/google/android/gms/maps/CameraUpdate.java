package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Plain stand-in for Play services' camera move (Play services can't run here): a target, or none to keep it, and a zoom. */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
