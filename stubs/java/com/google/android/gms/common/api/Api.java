package com.google.android.gms.common.api;

/** Plain stand-in for a Play services API key (Play services can't run here). */
public final class Api {
}
