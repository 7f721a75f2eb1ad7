/*
 * Application subclass that starts Crashlytics through Fabric, initializes Flurry with logging
 * off, and sets up Google Analytics when the process is created. The GoogleAnalytics instance and
 * its tracker are exposed through static fields, which stay null until this onCreate has run.
 */
package com.nornelix.flight.activities;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

public class AppController extends Application {
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        analytics = GoogleAnalytics.getInstance(this);
        // The local dispatch period is in seconds, so analytics hits are batched and sent every 30
        // minutes.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
        // The tracker reports uncaught exceptions, collects the advertising id and tracks activity
        // starts automatically.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
    }
}
