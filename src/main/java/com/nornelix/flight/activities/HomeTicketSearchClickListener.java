/*
 * Click listener that forwards every click, with the clicked view, to ActHome.openTicketSearch;
 * the constructor is private, so instances come from create.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeTicketSearchClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeTicketSearchClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.openTicketSearch(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeTicketSearchClickListener(activity);
  }
}
