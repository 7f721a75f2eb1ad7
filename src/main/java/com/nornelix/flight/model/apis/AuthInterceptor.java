/*
 * Adds an Authorization header of "Basic " followed by the current token to every request of each
 * adapter it is registered on.
 */
package com.nornelix.flight.model.apis;

import retrofit.RequestInterceptor;

public class AuthInterceptor implements RequestInterceptor {

    private String token = "";

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Authorization", "Basic " + token);
    }
}
