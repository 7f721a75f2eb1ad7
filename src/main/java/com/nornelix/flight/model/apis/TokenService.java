/*
 * Asks the token endpoint for a new token, using the key and secret read from native code.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Token;

import rx.Observable;

public class TokenService {

    private TokenAPI tokenApi;

    static {
        System.loadLibrary("JniFunc");
    }

    public TokenService(TokenAPI tokenApi) {
        this.tokenApi = tokenApi;
    }

    /**
     * Reads both values on every call; the returned Observable sends nothing until it is
     * subscribed.
     */
    public Observable<ReponseBase<Token>> requestToken() {

        String key = NativeFunc.getApiKey();
        String secret = NativeFunc.getApiSercet();

        return tokenApi.getToken(key, secret);
    }
}
