package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

/**
 * Adapts a response into a Boolean Observable through the service.
 */
final class BooleanResultFunc implements rx.c.e {
    private final MemberService host;

    private BooleanResultFunc(MemberService host) {
        this.host = host;
    }

    /**
     * Binds the given service so that a() can call buildBooleanResult on it.
     */
    public static rx.c.e create(MemberService host) {
        return new BooleanResultFunc(host);
    }

    @Override
    public Object a(Object response) {
        return host.buildBooleanResult((ReponseBase) response);
    }
}
