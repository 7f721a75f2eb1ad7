/*
 * Declares retail-location, IP and contact endpoints on the old domain as Observables sent when
 * subscribed, through an adapter with no Authorization header, with each reply wrapped in
 * ResultForB2C.
 */
package com.nornelix.flight.model.apis;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.datamodels.Ip;
import com.nornelix.flight.model.datamodels.ResultForB2C;
import com.nornelix.flight.model.datamodels.Retail;
import com.nornelix.flight.model.datamodels.RetailArea;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface OldAPI {
    @GET("/api/getRemoteIP")
    Observable<Ip> getIP();

    /**
     * getRetailList below shares this path but sends Lat, Lng and an int AreaNo and decodes Retail
     * items instead of RetailArea, so the reply must fit whichever type the chosen method
     * declares.
     */
    @GET("/RetailAPI/getRetailList")
    Observable<ResultForB2C<ArrayList<RetailArea>>> getRetailListTotal(@Query("AreaNo") String AreaNo);

    //get areaNo and count total
    @GET("/RetailAPI/getAreaList")
    Observable<ResultForB2C<ArrayList<RetailArea>>> getAreaListAndCount();

    //根據分區回傳據點
    @GET("/RetailAPI/getRetailList")
    Observable<ResultForB2C<ArrayList<Retail>>> getRetailList(@Query("Lat") String Lat, @Query("Lng") String Lng, @Query("AreaNo") int AreaNo);

    @GET("/RetailAPI/get24HrRetails")
    Observable<ResultForB2C<ArrayList<Retail>>> getRetail24hrList();

    /**
     * Lat and Lng are passed as text exactly as given.
     */
    @GET("/RetailAPI/getRetailinfo")
    Observable<ResultForB2C<Retail>> getRetailinfo(@Query("retailNo") String retailNo, @Query("Lat") String Lat, @Query("Lng") String Lng);

    //寄信
    @POST("/memberAPI/postSendMsg")
    Observable<ResultForB2C<Boolean>> postAddSendMsg(@retrofit.http.Body JsonObject contact);

    @POST("/api/postContact")
    Observable<ResultForB2C<Boolean>> postInsertContact(@retrofit.http.Body JsonObject body);
}
