package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

/**
 * Action that casts its argument to Throwable and passes it to the presenter's onRequestFailed.
 */
final class FillCardFailureAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardFailureAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardFailureAction(presenter);
    }

    @Override
    public void call(Object ticketInfo) {
        presenter.onRequestFailed((Throwable) ticketInfo);
    }
}
