/*
 * Success callback paired with OnErrorLogger; it forwards each emitted string to
 * PromotionRepository.logOnNext and keeps no state, so one instance is shared.
 */
package com.nornelix.flight.model.account;

import rx.functions.Action1;

final class OnNextLogger implements Action1<String> {
    private static final OnNextLogger instance = new OnNextLogger();

    private OnNextLogger() {
    }

    public static Action1<String> getInstance() {
        return instance;
    }

    @Override
    public void call(String message) {
        PromotionRepository.logOnNext(message);
    }
}
