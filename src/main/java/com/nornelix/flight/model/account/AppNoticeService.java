/*
 * Fetches the app break notice, checks the app version and loads product control text from the MPM
 * API, each returned as an Observable shaped by RxTransformers.unwrapResponse for callers to
 * subscribe to. The same fixed numeric code goes into the fetch, version check and control-text
 * requests. putBreakNotice alone subscribes by itself and only logs the outcome.
 */
package com.nornelix.flight.model.account;

import android.util.Log;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.datamodels.BreakNotice;
import com.nornelix.flight.model.datamodels.ProductAlert;
import com.nornelix.flight.model.transform.RxTransformers;

import rx.Observable;
import rx.Subscriber;

public class AppNoticeService {
    private static AppNoticeService instance = null;

    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized AppNoticeService getInstance() {
        if (instance == null) {
            instance = new AppNoticeService();
        }
        return instance;
    }

    public Observable<BreakNotice> fetchBreakNotice() {
        return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getAppBreakNotice(112001));
    }

    /**
     * Fire-and-forget: the request is sent by the subscribe below, and its success or error is
     * only written to the debug log, not returned to the caller.
     */
    public void putBreakNotice(int AppBreakNoticeID, int RecordType) {
        JsonObject json = new JsonObject();
        json.addProperty("AppBreakNoticeID", AppBreakNoticeID);
        json.addProperty("RecordType", RecordType);
        RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().putAppBreakNotice(json)).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("putAppBreakNotice", "onError " + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                Log.d("putAppBreakNotice", "onNext " + s);
            }
        });

    }

    public Observable<ProductAlert> getCheckVersion(String VersionNo) {
        return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getCheckVersionNo(112001, VersionNo));
    }

    public Observable<String> fetchProductsControlText(String Program) {
        return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getProductsControlText(112001, Program, false));
    }
}
