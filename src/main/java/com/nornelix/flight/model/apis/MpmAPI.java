/*
 * Declares the mpm endpoints for terms text, promotions, banners, app notices and recommended
 * apps. All of them are Observables sent on subscription through the adapter that carries the
 * shared AuthInterceptor. Several paths serve more than one call. ManagePromotions is read either
 * with PromotionID and UserID or with StartTime, ProductNumber and UserID. ManageAppBreakNotice is
 * read with or without ThisVersionNo. The set of query parameters present is what tells those
 * requests apart.
 */
package com.nornelix.flight.model.apis;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.datamodels.BreakNotice;
import com.nornelix.flight.model.datamodels.MobileRecommandApp;
import com.nornelix.flight.model.datamodels.ProductAlert;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.viewmodels.BannerModel;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;
import rx.Observable;

/**
 * Int and boolean query values are sent as their text, so a zero or false still appears in the
 * URL; only a null String parameter is left out. putPromotionAccuntNo declares a raw ReponseBase,
 * so Gson has no type for its payload and decodes it as plain maps, lists, strings, numbers or
 * booleans.
 */
public interface MpmAPI {
    /**
     * Terms text comes back as a String payload; HasVersion is sent as true or false.
     */
    @GET("/api/v1/ManagePersonTerms")
    Observable<ReponseBase<String>> getProductsControlText(@Query("ProductNumber") int productNumber,
                                                           @Query("TermsID") String termsId,
                                                           @Query("HasVersion") boolean hasVersion);

    //getPromotionDetail
    @GET( "/api/V1/ManagePromotions")
    Observable<ReponseBase<PromoteEvent>> getPromotionDetail(@Query("PromotionID") int PromotionID,
                                                             @Query("UserID") String UserID);

    //PutPromotionNo
    @PUT("/api/V1/ManagePromotions")
    Observable<ReponseBase> putPromotionAccuntNo(@retrofit.http.Body JsonObject postBody);

    //getValidPromotions
    @GET("/api/V1/ManagePromotions")
    Observable<ReponseBase<ArrayList<PromoteEvent>>> getValidPromotions(@Query("StartTime") String StartTime,
                                                            @Query("ProductNumber") int ProductNumber,
                                                            @Query("UserID") String UserID);

    //ManageBanners
    @GET("/api/V1/ManageBanners")
    Observable<ReponseBase<ArrayList<BannerModel>>> getBanner(@Query("StartTime") String StartTime,
                                                              @Query("ProductNumber") int ProductNumber,
                                                              @Query("BannerSizeID") int BannerSizeID);

    //postReportBannersPromotionsClick
    @POST("/api/V1/ManageBanners")
    Observable<ReponseBase<String>> postReportBannersPromotionsClick(@retrofit.http.Body JsonObject body);

    //getCheckVersionNo
    @GET("/api/v1/ManageAppBreakNotice")
    Observable<ReponseBase<ProductAlert>> getCheckVersionNo(@Query("ProductNumber") int ProductNumber,
                                                            @Query("ThisVersionNo") String ThisVersionNo);

    //getAppBreakNotice
    @GET("/api/v1/ManageAppBreakNotice")
    Observable<ReponseBase<BreakNotice>> getAppBreakNotice(@Query("ProductNumber") int ProductNumber);

    //putAppBreakNotice
    @PUT("/api/v1/ManageAppBreakNotice")
    Observable<ReponseBase<String>> putAppBreakNotice(@retrofit.http.Body JsonObject body);

    //getMobileRecommandApp
    @GET("/api/v1/ManageRecommandedApps")
    Observable<ReponseBase<ArrayList<MobileRecommandApp>>> getRecommandApps(@Query("ProductNumber") int ProductNumber);
}
