/*
 * Declares the flight endpoints that Retrofit turns into calls against the flight domain, through
 * an adapter that adds no Authorization header. Most GET calls carry their whole request as JSON
 * text in one jsonString query parameter, while the order and price calls POST a Gson-serialized
 * body. Several paths are declared twice. One form takes a Callback, which Retrofit runs
 * asynchronously and reports through that callback. The other returns an Observable that sends the
 * request only when subscribed. Both forms decode the same response body, so each declared result
 * type must fit the JSON the server returns.
 */
package com.nornelix.flight.model.apis;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.datamodels.AddAmt;
import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.AutoTran;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.datamodels.ECheckIn;
import com.nornelix.flight.model.datamodels.ETicket;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.PostOrder;
import com.nornelix.flight.model.datamodels.PostOrderReturnData;
import com.nornelix.flight.model.datamodels.PreOrder;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Result;
import com.nornelix.flight.model.datamodels.ResultList;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.datamodels.TicketRule;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface FlightAPI {
    /**
     * The Callback form reads this body as a ResultList of FlightSegment, while the Observable
     * form below reads it as a Result of an ArrayList; changing one type does not change the
     * other.
     */
    @GET("/api/getCalendarDailyQueryForXml/")
    void GetCalendarDailyQueryForXml(@Query("jsonString") String jsonString, Callback<ResultList<FlightSegment>> cb);

    @GET("/api/getCalendarDailyQueryForXml/")
    Observable<com.nornelix.flight.model.datamodels.Result<ArrayList<FlightSegment>>> getCalendarDailyQueryForXml(@Query("jsonString") String jsonString);

    /**
     * The body decodes to a list of Segment lists, so each element of the outer list is itself a
     * list.
     */
    @GET("/api/getSegment")
    void GetSegment(@Query("jsonString") String jsonString, Callback<ResultList<List<Segment>>> cb);

    @GET("/api/getSegment")
    Observable<com.nornelix.flight.model.datamodels.Result<ArrayList<ArrayList<Segment>>>> getSegment(@Query("jsonString") String jsonString);

    @GET("/api/getCarr")
    void GetCarr(Callback<ResultList<AirLine>> cb);

    @GET("/api/getSECarrToApp")
    void GetSECarrToApp(@Query("jsonString") String jsonString, Callback<ResultList<AirLine>> cb);

    @GET("/api/getCarrImgUrl")
    void GetCarrImgUrl(Callback<String> cb);

    @GET("/api/getSEFcity")
    void GetSECity(@Query("jsonString") String jsonString, Callback<ResultList<City>> cb);

    @GET("/api/getTopTcity")
    void GetTopTcity(@Query("jsonString") String jsonString, Callback<ResultList<CityLine>> cb);

    @GET("/api/getTopTcity")
    Observable<com.nornelix.flight.model.datamodels.Result<ArrayList<CityLine>>> getTopTcity(@Query("jsonString") String jsonString);

    @GET("/api/getAtCpCity")
    void GetAtCpCity(@Query("jsonString") String jsonString, Callback<ResultList<CityLine>> cb);

    @GET("/api/getTicketRule")
    void GetTicketRule(@Query("jsonString") String jsonString, Callback<Result<TicketRule>> cb);

    @GET("/api/getETktDesc")
    void GetETktDesc(@Query("jsonString") String jsonString, Callback<ReponseBase<String>> cb);

    @GET("/api/getETicket")
    void GetETicket(@Query("jsonString") String jsonString, Callback<ReponseBase<ETicket>> cb);

    @GET("/api/getECheckIn")
    void GetECheckIn(@Query("jsonString") String jsonString, Callback<ReponseBase<ECheckIn>> cb);

    @GET("/api/getTktWebOrderList")
    void GetTktWebOrderList(@Query("jsonString") String jsonString, Callback<ResultList<Order>> cb);

    @GET("/api/getTktWebOrder")
    Observable<com.nornelix.flight.model.datamodels.Result<Order>> getTktWebOrder(@Query("jsonString") String jsonString);

    /**
     * Unlike its Observable twin, this form runs on the calling thread and blocks until the
     * response is decoded; Retrofit reports a failure by throwing RetrofitError.
     */
    @POST("/api/setTktWebOrder")
    Result<PostOrderReturnData> PostTktWebOrder(@retrofit.http.Body PostOrder body);

    @POST("/api/setTktWebOrder")
    Observable<com.nornelix.flight.model.datamodels.Result<PostOrderReturnData>> postTktWebOrder(@retrofit.http.Body PostOrder body);

    /**
     * PreOrder is serialized with the adapter's Gson, so any Date fields use the date format set
     * in ApiClient.
     */
    @POST("/api/getAddAmt")
    void PostAddAmt(@retrofit.http.Body PreOrder body, Callback<Result<AddAmt>> cb);

    @POST("/api/getAddAmt")
    Observable<com.nornelix.flight.model.datamodels.Result<AddAmt>> postAddAmt(@retrofit.http.Body PreOrder body);

    @POST("/api/setTktWebOrderLog")
    void PostTktWebOrderLog(@retrofit.http.Body PreOrder body, Callback<Result<String>> cb);

    @POST("/api/setTktWebOrderLog")
    Observable<com.nornelix.flight.model.datamodels.Result<String>> postTktWebOrderLog(@retrofit.http.Body PreOrder body);

    /**
     * A JsonObject body is sent exactly as the caller built it, so its field names are not checked
     * here.
     */
    @POST("/api/issueTkt")
    Observable<ReponseBase<String>> postIssueTkt(@retrofit.http.Body JsonObject issueTkt);

    @POST("/api/getReadEtkt")
    void PostReadEtkt(@retrofit.http.Body JsonObject postReadEtkt, Callback<ReponseBase<Boolean>> cb);

    //setTranOrder
    @POST("/api/setTranOrder")
    Observable<ReponseBase<AutoTran>> postTranOrder(@retrofit.http.Body JsonObject setTranOrder);

    //api/sendmail?jsonString
    @GET("/api/sendmail")
    void PostSendemail(@Query("jsonString") String jsonString, Callback<com.nornelix.flight.model.datamodels.Result<String>> cb);
}
