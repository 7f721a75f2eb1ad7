/*
 * Declares two parameterless GETs on the info domain; each returns an Observable list that sends
 * its request only when subscribed, without an Authorization header.
 */
package com.nornelix.flight.model.apis;

import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.datamodels.InquiryType;

import java.util.ArrayList;

import retrofit.http.GET;
import rx.Observable;

public interface InfoAPI {
    @GET("/api/GeoInfo")
    Observable<ArrayList<GeoInfo>> GetInfo();

    @GET("/api/InquiryType")
    Observable<ArrayList<InquiryType>> GetInquiryType();
}
