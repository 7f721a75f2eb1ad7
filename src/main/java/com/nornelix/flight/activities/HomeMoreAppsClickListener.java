/*
 * Click listener that forwards every click, with the clicked view, to ActHome.openMoreApps; the
 * constructor is private, so instances come from create.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeMoreAppsClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeMoreAppsClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.openMoreApps(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeMoreAppsClickListener(activity);
  }
}
