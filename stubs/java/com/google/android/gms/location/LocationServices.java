package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Plain stand-in for Play services' location entry point (Play services can't run here). */
public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
