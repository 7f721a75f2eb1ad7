package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

/**
 * Adapts a login response into a Member Observable through the service.
 */
final class MemberResultFunc implements rx.functions.Func1 {
    private final MemberService host;

    private MemberResultFunc(MemberService host) {
        this.host = host;
    }

    /**
     * Binds the given service so that call() can call buildMemberResult on it.
     */
    public static rx.functions.Func1 create(MemberService host) {
        return new MemberResultFunc(host);
    }

    @Override
    public Object call(Object response) {
        return host.buildMemberResult((ReponseBase) response);
    }
}
