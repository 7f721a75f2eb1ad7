package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Token;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;

/**
 * There is one handler per retry subscription, and its attempts counter is never reset. Only the
 * first failure can trigger a refresh, and only if it is a 401; any later failure is passed
 * through as an error.
 */
class RetryOnUnauthorizedHandler implements Func1<Throwable, Observable<?>> {

    final RetryOnUnauthorized retryOnUnauthorized;
    public int attempts;

    RetryOnUnauthorizedHandler(RetryOnUnauthorized retryOnUnauthorized) {
        this.retryOnUnauthorized = retryOnUnauthorized;
        attempts = 0;
    }

    @Override
    public Observable<?> call(Throwable attempt) {
        attempts++;
        // only the first 401 triggers a token refresh and retry; anything else is passed on as an error
        if (attempts <= 1) {
            if (attempt instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) attempt;
                // Network and unexpected errors have no response, so only one that has a response
                // is read.
                if (error.getKind() != RetrofitError.Kind.NETWORK) {
                    if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                        // When the refreshed token arrives it is stored and the request is
                        // retried. If refreshing fails, the stored token is set to an empty
                        // string.
                        return retryOnUnauthorized.tokenService.requestToken()
                                .doOnNext(SaveTokenAction.create(this))
                                .doOnError(HandleErrorAction.create(this));
                    }
                }
            }
        }
        return Observable.error(attempt);
    }

    void saveToken(ReponseBase response) {
        // This assumes Data holds a Token and is not null.
        retryOnUnauthorized.interceptor.setToken(((Token) response.Data).getTokenValue());
    }

    final void clearToken(final Throwable throwable) {
        retryOnUnauthorized.interceptor.setToken("");
    }
}
