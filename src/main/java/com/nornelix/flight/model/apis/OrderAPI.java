/*
 * Declares one sales lookup in three forms, each sending prof and idno as query parameters to the
 * same path on the order domain.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.ResultForB2C;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface OrderAPI {
    @GET("/api/getAppOrderSales")
    void GetAppOrderSales(@Query("prof") String prof, @Query("idno") String idno,
                          Callback<ResultForB2C<String>> cb);

    /**
     * Blocks the calling thread and throws RetrofitError on failure, unlike the Callback and
     * Observable forms.
     */
    @GET("/api/getAppOrderSales")
    ResultForB2C<String> GetAppOrderSales(@Query("prof") String prof, @Query("idno") String idno);

    @GET("/api/getAppOrderSales")
    Observable<ResultForB2C<String>> getAppOrderSales(@Query("prof") String prof,
                                                      @Query("idno") String idno);
}
