/*
 * Wraps the promotion and banner endpoints of the Mpm API as RxJava streams. The read calls unwrap
 * responses through RxTransformers. putPromotionAccount and getBanners add retryWhen with
 * RetryOnUnauthorized, built from the ApiClient token service and interceptor, and then turn the
 * raw response into a value or an error. reportBannerClick subscribes by itself and only logs the
 * outcome through OnNextLogger and OnErrorLogger, which call back into logOnNext and logOnError.
 */
package com.nornelix.flight.model.account;

import android.util.Log;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.apis.RetryOnUnauthorized;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.transform.RxTransformers;
import com.nornelix.flight.model.viewmodels.BannerModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromotionRepository {
    private static PromotionRepository instance;

    /**
     * Lazily creates the one shared repository; it is synchronized for the same reason as the
     * other repositories.
     */
    public static synchronized PromotionRepository getInstance() {
        if (instance == null)
            instance = new PromotionRepository();
        return instance;
    }

  public Observable<ArrayList<PromoteEvent>> getValidPromotions(String userId, int productNumber, String platform) {
      return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getValidPromotions(userId, productNumber, platform));
  }

  public Observable<PromoteEvent> getPromotionDetail(int promotionId, String userId) {
      return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getPromotionDetail(promotionId, userId));
  }

    /**
     * Emits a single boolean and completes; a null Data or any value other than "1" yields false,
     * not an error.
     */
    public Observable<Boolean> putPromotionAccount(int promotionId, String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("PromotionID", promotionId);
        params.addProperty("UserID", userId);

        // Each error reaches RetryOnUnauthorized, which decides through retryWhen whether the
        // request is subscribed to again.
        return ApiClient.getInstance().getMpmApi().putPromotionAccuntNo(params)
                .compose(RxTransformers.schedulerTransformer())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(), ApiClient.getInstance().getInterceptor()))
                .flatMap(new Func1<ReponseBase, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final ReponseBase responseBase) {
                        return Observable.create(new Observable.OnSubscribe() {
                            @Override
                            public void call(Object subscriber) {
                                // The raw OnSubscribe passes an untyped subscriber, so it is cast
                                // to the Boolean subscriber that emit expects.
                                emit((Subscriber<? super Boolean>) subscriber);
                            }

                            // The server answers "1" when the promotion was assigned
                            public void emit(Subscriber<? super Boolean> subscriber) {
                                if (responseBase.Data != null && responseBase.Data.equals("1")) {
                                    subscriber.onNext(true);
                                } else {
                                    subscriber.onNext(false);
                                }
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
    }

    /**
     * Fetches one page of banners, passing an empty string as the first argument; callers never
     * get an empty page through onNext.
     */
    public Observable<ArrayList<BannerModel>> getBanners(int pageIndex, int quantity) {
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, while
        // the retry and flatMap steps below observeOn run on the Android main thread.
        return ApiClient.getInstance().getMpmApi().getBanner("", pageIndex, quantity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(), ApiClient.getInstance().getInterceptor()))
                .flatMap(new Func1<ReponseBase<ArrayList<BannerModel>>, Observable<ArrayList<BannerModel>>>() {
                    @Override
                    public Observable<ArrayList<BannerModel>> call(final ReponseBase<ArrayList<BannerModel>> response) {
                        return Observable.create(new Observable.OnSubscribe() {
                            @Override
                            public void call(Object subscriber) {
                                emit((Subscriber<? super ArrayList<BannerModel>>) subscriber);
                            }

                            public void emit(Subscriber<? super ArrayList<BannerModel>> subscriber) {
                                // For example, IsSuccess true with a Data of size 0 still errors,
                                // and the server's Msg, possibly null, becomes the error message.
                                if (!response.IsSuccess || response.Data == null || response.Data.size() == 0) {
                                    subscriber.onError(new Throwable(response.Msg));
                                } else {
                                    subscriber.onNext(response.Data);
                                    subscriber.onCompleted();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends a click report with device details and a fixed product number and subscribes
     * immediately; nothing is returned, so the outcome is only logged.
     */
    public void reportBannerClick(String userId, int clickType, int bannersPromotionsId, String phoneModel, String osVersion, String imei) {
        JsonObject params = new JsonObject();
        params.addProperty("UserID", userId);
        params.addProperty("ClickType", clickType);
        params.addProperty("BannersPromotionsID", bannersPromotionsId);
        params.addProperty("PhoneModel", phoneModel);
        params.addProperty("MobileOperatingSystem", osVersion);
        params.addProperty("IMEI", imei);
        params.addProperty("ProductNumber", 112001);
        RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().postReportBannersPromotionsClick(params))
                .subscribe(OnNextLogger.getInstance(), OnErrorLogger.getInstance());
    }

    /**
     * Both loggers write debug lines under the same tag, prefixed with onNext or onError.
     */
    static void logOnNext(String message) {
        Log.d("putAppBreakNotice", "onNext " + message);
    }

    static void logOnError(Throwable e) {
        Log.d("putAppBreakNotice", "onError " + e.getMessage());
    }
}
