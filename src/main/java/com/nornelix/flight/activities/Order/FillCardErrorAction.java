package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

/**
 * Action that casts its argument to Throwable and reports it through onPaymentFailed.
 */
final class FillCardErrorAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardErrorAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onPaymentFailed((Throwable) error);
    }
}
