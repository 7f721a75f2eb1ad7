package com.nornelix.flight.activities.Order;

import android.view.View;

/**
 * Click listener that passes each click on to finish of the given ActOrderFillCard.
 */
final class FillCardClickListener implements View.OnClickListener {
    private final ActOrderFillCard activity;

    private FillCardClickListener(ActOrderFillCard activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActOrderFillCard activity) {
        return new FillCardClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
