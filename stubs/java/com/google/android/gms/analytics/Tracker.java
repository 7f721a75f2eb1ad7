package com.google.android.gms.analytics;

/** Plain stand-in for a Google Analytics tracker (the service can't run here): tracks nothing. */
public class Tracker {
    public void enableExceptionReporting(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }
}
