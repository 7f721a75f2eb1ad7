package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

/**
 * Adapts a response into a Boolean Observable through the service.
 */
final class BooleanResultFunc implements rx.functions.Func1 {
    private final MemberService host;

    private BooleanResultFunc(MemberService host) {
        this.host = host;
    }

    /**
     * Binds the given service so that call() can call buildBooleanResult on it.
     */
    public static rx.functions.Func1 create(MemberService host) {
        return new BooleanResultFunc(host);
    }

    @Override
    public Object call(Object response) {
        return host.buildBooleanResult((ReponseBase) response);
    }
}
