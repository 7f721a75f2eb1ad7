/*
 * Declares the token request: key and secret go in the URL as apiKey and apiSecret, and the reply
 * decodes to a ReponseBase holding a Token.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Token;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface TokenAPI {
    //get token
    @GET("/Token")
    Observable<ReponseBase<Token>> getToken(@Query("apiKey") String key,
                                            @Query("apiSecret") String secret);
}
