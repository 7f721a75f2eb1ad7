/*
 * Queries the calendar and segment endpoints and keeps the latest calendar result in a local JSON
 * file. That file lets the list be filtered later by departure time or validating carrier without
 * another request. getCalendarSegments must succeed before either load method, since those methods
 * only read that file. The static resultCount is shared state overwritten by whichever load or
 * segment method ran last. It holds a list size after a local filter, but the server's totalCount
 * after getSegments.
 */
package com.nornelix.flight.model.account;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.apis.RetryOnUnauthorized;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.datamodels.Result;
import com.nornelix.flight.model.datamodels.ResultList;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.transform.AssetJsonLoader;
import com.nornelix.flight.model.transform.RxTransformers;
import com.nornelix.flight.model.viewmodels.SearchModel;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CalendarRepository {

    private static CalendarRepository instance;
    /**
     * Overwritten by each load method and by getSegments; getCalendarSegments leaves it unchanged.
     */
    public static int resultCount = 0;

    public static synchronized CalendarRepository getInstance() {
        if (instance == null) {
            instance = new CalendarRepository();
        }
        return instance;
    }

    public static String cacheFileName = "calendardailyquery.json";

    /**
     * The last five properties are fixed request values; the paging pair of 1 and 1000 means the
     * cached result holds only what that single page returns.
     */
    public Observable<ArrayList<FlightSegment>> getCalendarSegments(final Context context, String carr, int act1, String tCity, int act2, String fCity, int noTrans, String fDate, String tDate, int rtow) {
        JsonObject json = new JsonObject();
        json.addProperty("carr", carr);
        json.addProperty("act1", act1);
        json.addProperty("tCity", tCity);
        json.addProperty("act2", act2);
        json.addProperty("fCity", fCity);
        json.addProperty("noTrans", noTrans);
        json.addProperty("fDate", fDate);
        json.addProperty("tDate", tDate);
        json.addProperty("rtow", rtow);
        json.addProperty("cls", 0);
        json.addProperty("tkType3", 1);
        json.addProperty("Page", 1);
        json.addProperty("cultureID", "ZH_TW");
        json.addProperty("PageCap", 1000);
        String jsonString = new Gson().toJson(json, new TypeToken<JsonObject>(){}.getType());
        return ApiClient.getInstance()
                .getFlightApi().getCalendarDailyQueryForXml(jsonString)
                .compose(RxTransformers.<Result<ArrayList<FlightSegment>>>schedulerTransformer())
                .map(new Func1<Result<ArrayList<FlightSegment>>, ArrayList<FlightSegment>>() {
                    @Override
                    public ArrayList<FlightSegment> call(Result<ArrayList<FlightSegment>> flightSegments) {
                        // Cache the full result for later local filtering
                        AssetJsonLoader.save(context, cacheFileName, new Gson().toJson(flightSegments));
                        // Returns only the inner list while the file receives the whole wrapper,
                        // and every emission overwrites the previous cache.
                        return flightSegments.result;
                    }
                });
    }

    /**
     * Reparses the cached file on each call, so the filter always starts from the full cached list
     * rather than from an earlier filtered one.
     */
    public ArrayList<FlightSegment> loadCachedSegmentsByTime(Context context, int timeIndex) {
        String json = AssetJsonLoader.load(context, cacheFileName);
        ResultList<FlightSegment> flightSegments = new Gson().fromJson(json, new TypeToken<ResultList<FlightSegment>>(){}.getType());
        SearchModel searchModel = new SearchModel();
        // timeIndex picks a period string from the time filter list of a newly created
        // SearchModel.
        String timePeriod = searchModel.getTicketFilter_Time().get(timeIndex);
        String[] times = timePeriod.split("-");
        // Only a period that "-" splits into exactly two parts filters anything; any other shape
        // returns the cached list whole.
        if (times.length == 2) {
            String from = times[0];
            String to = times[1];
            // Walks backwards so each removal shifts only entries already checked. The bounds
            // compare as strings and are inclusive: with a period of "08:00-12:00", a departure of
            // "12:00" stays, while "12:05" compares greater than "12:00" and is removed.
            for (int i = flightSegments.result.size() - 1; i >= 0; i--) {
                if (flightSegments.result.get(i).getFlightSegInfo().getGoDepTime().compareTo(from) < 0 ||
                        flightSegments.result.get(i).getFlightSegInfo().getGoDepTime().compareTo(to) > 0) {
                    flightSegments.result.remove(i);
                }
            }
        }
        resultCount = flightSegments.result.size();
        return flightSegments.result;
    }

    public ArrayList<FlightSegment> loadCachedSegmentsByCarrier(Context context, String carrier) {
        String json = AssetJsonLoader.load(context, cacheFileName);
        ResultList<FlightSegment> flightSegments = new Gson().fromJson(json, new TypeToken<ResultList<FlightSegment>>(){}.getType());
        // A null carrier keeps every cached segment; otherwise only segments whose validating
        // carrier equals it exactly, by string comparison, remain.
        if (carrier != null) {
            for (int i = flightSegments.result.size() - 1; i >= 0; i--) {
                if (flightSegments.result.get(i).getValidatingCarrier().compareTo(carrier) != 0) {
                    flightSegments.result.remove(i);
                }
            }
        }
        resultCount = flightSegments.result.size();
        return flightSegments.result;
    }

    /**
     * Unlike getCalendarSegments, this result is not cached; the request fixes noTrans at 0 and
     * sends cultureId in that casing.
     */
    public Observable<ArrayList<ArrayList<Segment>>> getSegments(String tCity, String fCity, String fDate, String carr, int page, int pageCap) {
        JsonObject json = new JsonObject();
        json.addProperty("tCity", tCity);
        json.addProperty("fCity", fCity);
        json.addProperty("noTrans", 0);
        json.addProperty("fDate", fDate);
        json.addProperty("carr", carr);
        json.addProperty("Page", page);
        json.addProperty("PageCap", pageCap);
        json.addProperty("cultureId", "ZH_TW");
        String jsonString = new Gson().toJson(json, new TypeToken<JsonObject>(){}.getType());
        return ApiClient.getInstance()
                .getFlightApi()
                .getSegment(jsonString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(
                        ApiClient.getInstance().getTokenService(),
                        ApiClient.getInstance().getInterceptor()
                ))
                .map(new Func1<Result<ArrayList<ArrayList<Segment>>>, ArrayList<ArrayList<Segment>>>() {
                    @Override
                    public ArrayList<ArrayList<Segment>> call(Result<ArrayList<ArrayList<Segment>>> segments) {
                        // Stores the server's totalCount, which may exceed the size of this page's
                        // list.
                        resultCount = segments.totalCount;
                        return segments.result;
                    }
                });
    }
}
