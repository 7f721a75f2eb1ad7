/*
 * Declares the member account endpoints; their adapter carries the shared AuthInterceptor, so
 * every request sends the current token in an Authorization header.
 */
package com.nornelix.flight.model.apis;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.datamodels.MemberDetail;
import com.nornelix.flight.model.datamodels.ReponseBase;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface LionMemberAPI {
    //post
    @POST("/api/v1/postAddMember")
    Observable<ReponseBase<Boolean>> postAddMember(@retrofit.http.Body MemberDetail body);

    //get
    @GET("/api/V1/getLoginMember")
    Observable<ReponseBase<MemberDetail>> getLogin(@Query("sAccount") String account,
                                                   @Query("sPwd") String pwd,
                                                   @Query("sAgent") String agent,
                                                   @Query("sWebConn") String conn,
                                                   @Query("Hagent") String hAgent);

    /**
     * The password-change body is a JsonObject built by the caller and sent as JSON in the request
     * body, unlike login, whose values go in the URL query.
     */
    @POST("/api/v1/postEditPassword")
    Observable<ReponseBase<String>> postPassword(@retrofit.http.Body JsonObject body);

    /**
     * Also takes a caller-built JsonObject and replies with a String payload inside ReponseBase.
     */
    @POST("/api/v1/GetNewCustPswd")
    Observable<ReponseBase<String>> postNewCustPassword(@retrofit.http.Body JsonObject body);

    @POST("/api/v1/postEmailValidate")
    Observable<ReponseBase<Boolean>> postSendAddMemberEmailValidate(@retrofit.http.Body JsonObject body);
}
