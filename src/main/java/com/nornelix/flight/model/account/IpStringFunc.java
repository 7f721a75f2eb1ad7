package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.Ip;

/**
 * Stateless step that turns the fetched Ip into an Observable of its address string.
 */
final class IpStringFunc implements rx.c.e {
    private static final IpStringFunc instance = new IpStringFunc();

    private IpStringFunc() {
    }

    public static rx.c.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object ip) {
        return MemberService.ipToObservable((Ip) ip);
    }
}
