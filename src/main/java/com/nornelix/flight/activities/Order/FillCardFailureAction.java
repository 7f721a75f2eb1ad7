package com.nornelix.flight.activities.Order;

import rx.c.b_2;

/**
 * Action that casts its argument to Throwable and passes it with the presenter to access$3400.
 */
final class FillCardFailureAction implements b_2 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardFailureAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardFailureAction(presenter);
    }

    @Override
    public void call(Object ticketInfo) {
        ActOrderFillCard.FillCardWebClient.access$3400(presenter, (Throwable) ticketInfo);
    }
}
