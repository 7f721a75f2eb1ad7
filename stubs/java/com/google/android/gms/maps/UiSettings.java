package com.google.android.gms.maps;

/** Plain stand-in for Play services' map settings (Play services can't run here). */
public class UiSettings {
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
