package io.fabric.sdk.android;

import android.content.Context;

/** Plain stand-in for the Fabric crash-reporting service, which can't run here: starts nothing, sends nothing. */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
