/*
 * Stateless shared Func1 in the registration chain that turns the fetched Ip object into a
 * one-item Observable of its address string via MemberService.ipToObservable.
 */
package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.Ip;

final class IpStringFunc implements rx.functions.Func1 {
    private static final IpStringFunc instance = new IpStringFunc();

    private IpStringFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object ip) {
        return MemberService.ipToObservable((Ip) ip);
    }
}
