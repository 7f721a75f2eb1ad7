/*
 * Created only through create, which hides the private constructor and returns the plain interface
 * type. The clicked view is passed on to goHome unchanged.
 */
package com.nornelix.flight.activities.Order;

import android.view.View;

/**
 * Click listener that forwards every click to the given ActOrderComplete's goHome.
 */
final class OrderCompleteClickListener implements View.OnClickListener {
    private final ActOrderComplete complete;

    private OrderCompleteClickListener(ActOrderComplete complete) {
        this.complete = complete;
    }

    public static View.OnClickListener create(ActOrderComplete complete) {
        return new OrderCompleteClickListener(complete);
    }

    @Override
    public void onClick(View v) {
        complete.goHome(v);
    }
}
