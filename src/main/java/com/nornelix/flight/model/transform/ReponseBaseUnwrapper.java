/*
 * Shared stateless Func1 that unwrapResponse passes to flatMap. It casts each item to ReponseBase
 * and turns it into an Observable that emits one value or an error.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.datamodels.ReponseBase;

import rx.functions.Func1;

final class ReponseBaseUnwrapper implements Func1 {
    private static final ReponseBaseUnwrapper INSTANCE = new ReponseBaseUnwrapper();

    private ReponseBaseUnwrapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object responseBase) {
        return RxTransformers.responseToObservable((ReponseBase) responseBase);
    }
}
