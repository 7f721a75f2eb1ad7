package com.google.android.gms.analytics;

import android.content.Context;

/** Plain stand-in for the Google Analytics service, which can't run here: dispatches nothing. */
public class GoogleAnalytics {
    private static final GoogleAnalytics instance = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
