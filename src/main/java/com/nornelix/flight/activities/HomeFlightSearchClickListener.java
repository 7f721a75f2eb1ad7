/*
 * Click listener that forwards every click, with the clicked view, to ActHome.openFlightSearch;
 * the constructor is private, so instances come from create.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeFlightSearchClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeFlightSearchClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.openFlightSearch(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeFlightSearchClickListener(activity);
  }
}
