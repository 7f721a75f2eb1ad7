package com.google.android.gms.maps;

/** Plain stand-in for Play services' map callback (Play services can't run here). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
