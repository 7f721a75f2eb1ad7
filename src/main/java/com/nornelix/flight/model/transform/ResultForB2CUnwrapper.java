/*
 * Shared stateless Func1 that unwrapResultForB2C passes to map. It replaces each ResultForB2C with
 * its d field through extractB2CData.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.datamodels.ResultForB2C;

import rx.functions.Func1;

final class ResultForB2CUnwrapper implements Func1 {
    private static final ResultForB2CUnwrapper INSTANCE = new ResultForB2CUnwrapper();

    private ResultForB2CUnwrapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return RxTransformers.extractB2CData((ResultForB2C) result);
    }
}
