/*
 * Declares order endpoints on the text domain with no query parameters and no /api prefix, through
 * an adapter without an Authorization header.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.PostOrder;
import com.nornelix.flight.model.datamodels.Result;
import com.nornelix.flight.model.datamodels.ResultList;

import retrofit.Callback;
import rx.Observable;

public interface TextAPI {
    @retrofit.http.GET("/TestTKGetMyOrder")
    void GetTktWebOrderList(Callback<ResultList<Order>> cb);

    @retrofit.http.GET("/TestTKGetOrderDetail")
    Observable<Result<Order>> getTktWebOrder();

    @retrofit.http.GET("/TestTKGetOrderDetail")
    void GetTktWebOrder(Callback<Result<Order>> cb);

    @retrofit.http.POST("/TestTKAdd")
    Observable<Boolean> postTktWebOrder(@retrofit.http.Body PostOrder body);

    /**
     * Blocking form: runs on the caller's thread and decodes the body straight to a Boolean.
     */
    @retrofit.http.POST("/TestTKAdd")
    Boolean PostTktWebOrder(@retrofit.http.Body PostOrder body);
}
