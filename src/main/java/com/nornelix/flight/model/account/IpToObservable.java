/*
 * Turns an Ip response into a one-item stream of its address string, so the contact chain can
 * flatMap from the IP lookup into the insert request.
 */
package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.Ip;

import rx.Observable;
import rx.functions.Func1;

final class IpToObservable implements Func1<Ip, Observable<String>> {
    private static final IpToObservable instance = new IpToObservable();

    private IpToObservable() {
    }

    public static Func1<Ip, Observable<String>> getInstance() {
        return instance;
    }

    @Override
    public Observable<String> call(Ip ip) {
        return MiscRepository.toIpObservable(ip);
    }
}
