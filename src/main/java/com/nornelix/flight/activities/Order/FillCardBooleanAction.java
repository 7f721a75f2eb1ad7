package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

/**
 * Action that casts its argument to Boolean and hands it to the presenter's onTicketIssued.
 */
final class FillCardBooleanAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardBooleanAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardBooleanAction(presenter);
    }

    @Override
    public void call(Object commencePayment) {
        presenter.onTicketIssued((Boolean) commencePayment);
    }
}
