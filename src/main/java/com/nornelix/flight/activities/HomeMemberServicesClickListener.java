/*
 * View.OnClickListener that passes each click and its view to ActHome.openMemberServices; its
 * private constructor leaves create as the only way to build one.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class HomeMemberServicesClickListener implements View.OnClickListener {
  private final ActHome home;

  private HomeMemberServicesClickListener(ActHome activity) {
    this.home = activity;
  }

  @Override public void onClick(View view) {
    home.openMemberServices(view);
  }

  public static View.OnClickListener create(ActHome activity) {
    return new HomeMemberServicesClickListener(activity);
  }
}
