package com.google.android.gms.location;

/** Plain stand-in for Play services' location request (Play services can't run here). */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Both default to 0, unlike Play services' defaults.
     */
    long interval;
    int priority;

    public void setInterval(long millis) {
        interval = millis;
    }

    /** Android's LocationManager takes one rate, the interval, so this one is not used. */
    public void setFastestInterval(long millis) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
