/*
 * Forwards every click on the view it is attached to into ActTicketList.callServiceHotline,
 * passing the clicked view. Instances are built only through create.
 */
package com.nornelix.flight.activities.Ticket;

import android.view.View;

/**
 * A functional implementation of an OnClickListener for ActTicketList.
 */
final class TicketListClickListener implements View.OnClickListener {
  private final ActTicketList activity;

  private TicketListClickListener(final ActTicketList activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(final ActTicketList activity) {
    return new TicketListClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.callServiceHotline(view);
  }

}
