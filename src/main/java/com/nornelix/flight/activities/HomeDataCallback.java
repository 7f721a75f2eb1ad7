package com.nornelix.flight.activities;

import java.util.ArrayList;

/**
 * Maps the emitted list to ActHome.buildRetailRequest; the input is cast unchecked to ArrayList.
 */
final class HomeDataCallback implements rx.c.e {
  private final ActHome home;

  private HomeDataCallback(ActHome activity) {
    this.home = activity;
  }

  @Override public java.lang.Object a(java.lang.Object object) {
    return home.buildRetailRequest((ArrayList) object);
  }

  public static rx.c.e create(ActHome activity) {
    return new HomeDataCallback(activity);
  }
}
