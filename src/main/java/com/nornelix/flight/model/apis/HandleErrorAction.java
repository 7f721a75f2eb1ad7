/*
 * Error hook passed to doOnError on the token request: any failure makes
 * RetryOnUnauthorizedHandler set the shared interceptor's token back to an empty string.
 */
package com.nornelix.flight.model.apis;

import rx.functions.Action1;

final class HandleErrorAction implements Action1 {
    private final RetryOnUnauthorizedHandler handler;

    private HandleErrorAction(RetryOnUnauthorizedHandler handler) {
        this.handler = handler;
    }

    public static Action1 create(RetryOnUnauthorizedHandler handler) {
        return new HandleErrorAction(handler);
    }

    @Override public void call(final Object throwable) {
        handler.clearToken((Throwable)throwable);
    }
}
