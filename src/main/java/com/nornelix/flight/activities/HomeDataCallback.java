/*
 * Rx Func1 that casts its input to a raw ArrayList and returns ActHome.buildRetailRequest on it;
 * input of any other type throws ClassCastException.
 */
package com.nornelix.flight.activities;

import java.util.ArrayList;

final class HomeDataCallback implements rx.functions.Func1 {
  private final ActHome home;

  private HomeDataCallback(ActHome activity) {
    this.home = activity;
  }

  @Override public java.lang.Object call(java.lang.Object object) {
    return home.buildRetailRequest((ArrayList) object);
  }

  public static rx.functions.Func1 create(ActHome activity) {
    return new HomeDataCallback(activity);
  }
}
