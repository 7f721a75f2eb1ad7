package com.crashlytics.android;

/** Plain stand-in for the Crashlytics crash-reporting service, which can't run here: reports nothing. */
public class Crashlytics {
}
