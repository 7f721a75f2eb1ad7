/*
 * RxJava action that casts each value to Throwable and passes it to the web client's
 * onPaymentFailed; a value that is not a Throwable throws ClassCastException.
 */
package com.nornelix.flight.activities.Order;

import rx.functions.Action1;

final class FillCardErrorAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient webClient;

    private FillCardErrorAction(ActOrderFillCard.FillCardWebClient webClient) {
        this.webClient = webClient;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient webClient) {
        return new FillCardErrorAction(webClient);
    }

    @Override
    public void call(Object error) {
        webClient.onPaymentFailed((Throwable) error);
    }
}
