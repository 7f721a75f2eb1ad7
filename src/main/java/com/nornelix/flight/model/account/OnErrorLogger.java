/*
 * Error callback for fire-and-forget subscriptions such as reportBannerClick; it forwards each
 * throwable to PromotionRepository.logOnError and is stateless, so one instance is shared.
 */
package com.nornelix.flight.model.account;

import rx.functions.Action1;

final class OnErrorLogger implements Action1<Throwable> {
    private static final OnErrorLogger instance = new OnErrorLogger();

    private OnErrorLogger() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        PromotionRepository.logOnError(throwable);
    }
}
