/*
 * Sends each click, together with the clicked view, to the order message activity's onSendClick;
 * instances are built only through create, which stores the activity.
 */
package com.nornelix.flight.activities.Member;

import android.view.View;

final class OrderMsgClickListener implements View.OnClickListener {

    public static View.OnClickListener create(ActMemberOrderMsg activity) {
        return new OrderMsgClickListener(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgClickListener(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSendClick(view);
    }
}
