/*
 * Shared stateless Func1 that unwrapResult passes to map. It replaces each Result with its result
 * field through extractResultData.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.datamodels.Result;

import rx.functions.Func1;

final class ResultUnwrapper implements Func1 {
    private static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

    private ResultUnwrapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return RxTransformers.extractResultData((Result) result);
    }
}
