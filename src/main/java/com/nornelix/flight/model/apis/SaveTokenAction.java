/*
 * doOnNext hook for the token request: each reply is cast to ReponseBase and given to
 * RetryOnUnauthorizedHandler, which stores its Token value in the shared interceptor before the
 * retry.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.ReponseBase;

import rx.functions.Action1;

final class SaveTokenAction implements Action1 {
    private final RetryOnUnauthorizedHandler handler;

    private SaveTokenAction(RetryOnUnauthorizedHandler handler) {
        this.handler = handler;
    }

    public static Action1 create(RetryOnUnauthorizedHandler handler) {
        return new SaveTokenAction(handler);
    }

    @Override public void call(final Object response) {
        handler.saveToken((ReponseBase)response);
    }
}
