package com.nornelix.flight.activities.Order;

import rx.c.b_2;

/**
 * Action that casts its argument to Boolean and hands it with the presenter to access$3100.
 */
final class FillCardBooleanAction implements b_2 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardBooleanAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardBooleanAction(presenter);
    }

    @Override
    public void call(Object commencePayment) {
        ActOrderFillCard.FillCardWebClient.access$3100(presenter, (Boolean) commencePayment);
    }
}
