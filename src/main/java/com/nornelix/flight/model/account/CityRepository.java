/*
 * Looks up cities through the flight API from a lazily created shared instance, delivering results
 * either to Retrofit callbacks or as an Observable. queryCities regroups a flat city list into one
 * named line group. searchCities passes the server's grouped lines through unchanged, and
 * getTopCities returns the Observable produced by RxTransformers.unwrapResult.
 */
package com.nornelix.flight.model.account;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.datamodels.ResultList;
import com.nornelix.flight.model.transform.RxTransformers;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import rx.Observable;

public class CityRepository {

    private static CityRepository instance;

    public static synchronized CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository();
        }
        return instance;
    }

    /**
     * Sends webcurr and rtow as fixed values alongside the caller's culture, country and paging
     * strings.
     */
    public void queryCities(String cultureId, String fCountry, String page, String pageCap, final Callback<ArrayList<CityLine>> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("webcurr", "NTD");
        json.addProperty("rtow", 1);
        json.addProperty("cultureID", cultureId);
        json.addProperty("fCountry", fCountry);
        json.addProperty("page",page);
        json.addProperty("pageCap", pageCap);
        String jsonString = new Gson().toJson(json, new TypeToken<JsonObject>(){}.getType());
        ApiClient.getInstance().getFlightApi().GetSECity(jsonString, new Callback<ResultList<City>>() {
            @Override
            public void success(ResultList<City> cityResultList, Response response) {
                handleResult(cityResultList, response);
            }

            public void handleResult(ResultList<City> cityResultList, Response response) {
                // Any exception while wrapping, such as one from a null cityResultList, is caught
                // and reported through failure with a null error, so failure handlers must accept
                // null.
                try {
                    ArrayList<CityLine> cityLines = new ArrayList<CityLine>();
                    CityLine cityLine = new CityLine();
                    cityLine.setLineName("臺灣");
                    // All returned cities go into the single group, so a successful call always
                    // delivers a list of exactly one CityLine.
                    cityLine.setCity(cityResultList.result);
                    cityLines.add(cityLine);
                    callback.success(cityLines, response);
                } catch (Exception ex) {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Matches by name in a fixed culture and asks for page 1 with a capacity of 1000, so there is
     * no paging beyond that.
     */
    public void searchCities(String name, final Callback<ArrayList<CityLine>> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("cultureID", "ZH_TW");
        json.addProperty("name", name);
        json.addProperty("page", 1);
        json.addProperty("pageCap", 1000);
        String jsonString = new Gson().toJson(json, new TypeToken<JsonObject>(){}.getType());
        ApiClient.getInstance().getFlightApi().GetAtCpCity(jsonString, new Callback<ResultList<CityLine>>() {
            @Override
            public void success(ResultList<CityLine> singleResultList, Response response) {
                handleResult(singleResultList, response);
            }

            public void handleResult(ResultList<CityLine> singleResultList, Response response) {
                // The result list is handed to the caller as returned, with no placeholder or
                // regrouping.
                callback.success(singleResultList.result, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }
    /**
     * Serializes the small body with Gson's default toJson, which yields the same JSON text as the
     * TypeToken form used elsewhere in this class.
     */
    public Observable<ArrayList<CityLine>> getTopCities(String fromCity, int  top){
        JsonObject postObj = new JsonObject();
        postObj.addProperty("fcity", fromCity);
        postObj.addProperty("top", top);
        postObj.addProperty("webcurr", "NTD");
        String jsonString = new Gson().toJson(postObj);
        return RxTransformers.unwrapResult(ApiClient.getInstance().getFlightApi().getTopTcity(jsonString));
    }
}
