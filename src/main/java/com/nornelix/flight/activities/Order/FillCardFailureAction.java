package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

/**
 * Action that casts its argument to Throwable and passes it to the web client's onRequestFailed.
 */
final class FillCardFailureAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient webClient;

    private FillCardFailureAction(ActOrderFillCard.FillCardWebClient webClient) {
        this.webClient = webClient;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient webClient) {
        return new FillCardFailureAction(webClient);
    }

    @Override
    public void call(Object error) {
        webClient.onRequestFailed((Throwable) error);
    }
}
