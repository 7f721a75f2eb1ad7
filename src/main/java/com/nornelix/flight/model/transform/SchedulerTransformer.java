/*
 * Shared stateless Transformer returned by RxTransformers.schedulerTransformer. It hands each
 * observable to applySchedulers for io scheduling, main-thread delivery and unauthorized retry.
 */
package com.nornelix.flight.model.transform;

import rx.Observable;

final class SchedulerTransformer implements Observable.Transformer {
    private static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        return RxTransformers.applySchedulers((Observable) observable);
    }
}
