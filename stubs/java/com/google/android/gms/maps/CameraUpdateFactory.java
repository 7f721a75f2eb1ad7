package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Plain stand-in for Play services' camera moves (Play services can't run here). */
public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
