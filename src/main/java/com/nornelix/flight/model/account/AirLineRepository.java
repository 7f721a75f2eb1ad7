/*
 * Fetches airline lists and the airline icon URL from the flight API through a lazily created
 * shared instance, and reports each outcome to a Retrofit callback supplied by the caller. Both
 * list queries wrap the caller's callback in an anonymous one. When the result is not null, that
 * wrapper inserts a placeholder airline at index 0 before passing the list on, and it forwards
 * failures unchanged. The icon URL is kept in a local file through AssetJsonLoader, so a later
 * call that does not force a load can answer from that file instead of the network.
 */
package com.nornelix.flight.model.account;

import android.content.Context;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.ResultList;
import com.nornelix.flight.model.transform.AssetJsonLoader;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AirLineRepository {

    private static AirLineRepository instance;
    /**
     * Name of the local file, read and written through AssetJsonLoader, that holds the last
     * fetched icon URL string.
     */
    private String cacheFileName = "airlineicon.json";

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AirLineRepository getInstance() {
        if (instance == null) {
            instance = new AirLineRepository();
        }
        return instance;
    }

    /**
     * Builds a JSON request body from the arguments and posts it through GetSECarrToApp; roundTrip
     * is sent as a number under "rtow" and every other value as a string.
     */
    public void queryAirLines(String webCurr, int roundTrip, String fCountry, String fCity, String tLine, String tCountry, String tCity, String fLine2, String fCountry2, String fCity2, String page, String pageCap, final Callback<ArrayList<AirLine>> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("webcurr", webCurr);
        json.addProperty("fCountry", fCountry);
        json.addProperty("tLine", tLine);
        json.addProperty("tCity", tCity);
        json.addProperty("fCity", fCity);
        json.addProperty("tCountry", tCountry);
        json.addProperty("fLine2", fLine2);
        json.addProperty("rtow", roundTrip);
        json.addProperty("fCountry2", fCountry2);
        json.addProperty("fCity2", fCity2);
        json.addProperty("page", page);
        json.addProperty("pageCap", pageCap);
        String jsonString = new Gson().toJson(json, new TypeToken<JsonObject>(){}.getType());
        ApiClient.getInstance().getFlightApi().GetSECarrToApp(jsonString, new Callback<ResultList<AirLine>>() {
            @Override
            public void success(ResultList<AirLine> airLineResultList, Response response) {
                handleResult(airLineResultList, response);
            }

            public void handleResult(ResultList<AirLine> airLineResultList, Response response) {
                // A missing list or missing result still goes to success, not failure, so callers
                // must accept a null list; for example, a response whose result is null yields
                // callback.success(null, response).
                if (airLineResultList == null || airLineResultList.result == null) {
                    callback.success(airLineResultList == null ? null : airLineResultList.result, response);
                    return;
                }
                // Prepend an "any airline" entry
                AirLine airLine = new AirLine();
                airLine.setName("不限");
                airLine.setCode("");
                airLine.seteName("");
                // The placeholder has an empty code and English name and becomes index 0 of the
                // server's own list, so a list of 5 airlines arrives as 6 and the real entries
                // start at index 1.
                airLineResultList.result.add(0, airLine);
                callback.success(airLineResultList.result, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Requests the full airline list with no request body and applies the same null handling and
     * placeholder insertion as queryAirLines.
     */
    public void getAirLines(final Callback<ArrayList<AirLine>> callback) {
        ApiClient.getInstance().getFlightApi().GetCarr(new Callback<ResultList<AirLine>>() {
            @Override
            public void success(ResultList<AirLine> airLineResultList, Response response) {
                handleResult(airLineResultList, response);
            }

            public void handleResult(ResultList<AirLine> airLineResultList, Response response) {
                if (airLineResultList == null || airLineResultList.result == null) {
                    callback.success(airLineResultList == null ? null : airLineResultList.result, response);
                    return;
                }
                // Prepend an "any airline" entry
                AirLine airLine = new AirLine();
                airLine.setName("不限");
                airLine.setCode("");
                airLine.seteName("");
                airLineResultList.result.add(0, airLine);
                callback.success(airLineResultList.result, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * With forceLoad the URL is always fetched and the cache overwritten; otherwise the cached
     * file is used, and the network is hit only when the file yields null or an empty string.
     */
    public void loadAirlineIconUrl(final Context context, boolean forceLoad, final Callback<String> callback) {
        if (forceLoad) {
            ApiClient.getInstance().getFlightApi().GetCarrImgUrl(new Callback<String>() {
                @Override
                public void success(String iconUrl, Response response) {
                    handleIconUrl(iconUrl, response);
                }

                public void handleIconUrl(String iconUrl, Response response) {
                    // Saves before notifying, so a callback that reads the cache again sees the
                    // new value.
                    AssetJsonLoader.save(context, cacheFileName, iconUrl);
                    callback.success(iconUrl, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    callback.failure(error);
                }
            });
        } else {
            String iconUrl = AssetJsonLoader.load(context, cacheFileName);
            if (Strings.isNullOrEmpty(iconUrl)) {
                ApiClient.getInstance().getFlightApi().GetCarrImgUrl(new Callback<String>() {
                    @Override
                    public void success(String iconUrl, Response response) {
                        handleIconUrl(iconUrl, response);
                    }

                    public void handleIconUrl(String iconUrl, Response response) {
                        AssetJsonLoader.save(context, cacheFileName, iconUrl);
                        callback.success(iconUrl, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                });
            } else {
                // Answered synchronously on the caller's thread with a null Response, so callers
                // must not rely on the Response argument.
                callback.success(iconUrl, null);
            }
        }
    }

}
