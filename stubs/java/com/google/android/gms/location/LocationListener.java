package com.google.android.gms.location;

import android.location.Location;

/** Plain stand-in for Play services' location listener (Play services can't run here). */
public interface LocationListener {
    void onLocationChanged(Location location);
}
