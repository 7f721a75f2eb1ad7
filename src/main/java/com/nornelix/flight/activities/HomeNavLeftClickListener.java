/*
 * Click listener that forwards every click, with the clicked view, to ActHome.onNavLeftClick; the
 * constructor is private, so instances come from create.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeNavLeftClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeNavLeftClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.onNavLeftClick(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeNavLeftClickListener(activity);
  }
}
