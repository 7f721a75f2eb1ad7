/*
 * Instances come only from create, which keeps the order detail activity it is given; the listener
 * holds no other state than that reference.
 */
package com.nornelix.flight.activities.Member;

import android.view.View;

/**
 * Forwards a view click to the order detail activity's pay-again handler.
 */
final class OrderDetailClickListener implements View.OnClickListener {

    public static View.OnClickListener create(ActMemberOrderDetail activity) {
        return new OrderDetailClickListener(activity);
    }

    private final ActMemberOrderDetail activity;

    private OrderDetailClickListener(ActMemberOrderDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPayAgainClick(v);
    }
}
