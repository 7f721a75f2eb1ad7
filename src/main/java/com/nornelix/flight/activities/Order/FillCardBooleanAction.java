package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

/**
 * Action that casts its argument to Boolean and hands it to the web client's onTicketIssued.
 */
final class FillCardBooleanAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient webClient;

    private FillCardBooleanAction(ActOrderFillCard.FillCardWebClient webClient) {
        this.webClient = webClient;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient webClient) {
        return new FillCardBooleanAction(webClient);
    }

    @Override
    public void call(Object issued) {
        webClient.onTicketIssued((Boolean) issued);
    }
}
