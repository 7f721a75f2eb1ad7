/*
 * Click listener that forwards every click, with the clicked view, to ActHome.openRetailStore; the
 * constructor is private, so instances come from create.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeRetailStoreClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeRetailStoreClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.openRetailStore(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeRetailStoreClickListener(activity);
  }
}
