package com.flurry.android;

import android.content.Context;

/** Plain stand-in for the Flurry analytics service, which can't run here: records and sends nothing. */
public class FlurryAgent {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void onStartSession(Context context) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String eventName) {
    }
}
