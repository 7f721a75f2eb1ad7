package com.nornelix.flight.model.apis;

import rx.Observable;
import rx.functions.Func1;

/**
 * Retry handler that refreshes the auth token when a request is rejected with 401.
 */
public class RetryOnUnauthorized implements Func1<Observable<? extends Throwable>, Observable<?>> {

    final TokenService tokenService;
    final AuthInterceptor interceptor;

    public RetryOnUnauthorized(TokenService tokenService, AuthInterceptor interceptor) {
        this.tokenService = tokenService;
        this.interceptor = interceptor;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // Every failure of the source is mapped by a fresh handler. Its returned Observable
        // decides whether the source is resubscribed.
        return attempts.flatMap(new RetryOnUnauthorizedHandler(this));
    }
}
