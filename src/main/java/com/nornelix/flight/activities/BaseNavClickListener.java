/*
 * Click listener for the navigation header's left button; it forwards each click to the owning
 * BaseNavActivity's onNavLeftClick, which finishes that screen.
 */
package com.nornelix.flight.activities;

import android.view.View;

final class BaseNavClickListener implements View.OnClickListener {
  private final BaseNavActivity activity;

  private BaseNavClickListener(BaseNavActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onNavLeftClick(view);
  }

  public static View.OnClickListener create(BaseNavActivity activity) {
    return new BaseNavClickListener(activity);
  }
}
