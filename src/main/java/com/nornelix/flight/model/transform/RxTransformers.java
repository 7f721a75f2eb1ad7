/*
 * Builds RxJava 1 pipelines for API observables. Every pipeline here subscribes on the io
 * scheduler, delivers on the Android main thread and resubscribes through RetryOnUnauthorized.
 * That retry handler gets the token service and interceptor from the ApiClient singleton. Three
 * methods also strip a response wrapper. They do this through singleton Func1 classes that call
 * back into the package-private helpers here.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.apis.RetryOnUnauthorized;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Result;
import com.nornelix.flight.model.datamodels.ResultForB2C;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxTransformers {

    /**
     * Uses flatMap, not map, so a wrapper whose IsSuccess is false becomes an error event instead
     * of an emitted value.
     */
    public static <T> Observable<T> unwrapResponse(Observable<ReponseBase<T>> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(),
                        ApiClient.getInstance().getInterceptor()))
                .flatMap(ReponseBaseUnwrapper.getInstance());
    }

    // Emits Data on success, otherwise an error carrying Msg
    static Observable responseToObservable(final ReponseBase response) {
        // The success check runs when the inner Observable is subscribed, not when it is built. On
        // failure only onError is sent, with no onCompleted, since an error ends the stream.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (response.IsSuccess) {
                    subscriber.onNext(response.Data);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable(response.Msg));
                }
            }
        });
    }

    // b2c
    public static <T> Observable<T> unwrapResultForB2C(Observable<ResultForB2C<T>> observable) {
        // Uses map, so d is passed on with no success check; a null d is emitted as null.
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(),
                        ApiClient.getInstance().getInterceptor()))
                .map(ResultForB2CUnwrapper.getInstance());
    }

    static Object extractB2CData(ResultForB2C result) {
        return result.d;
    }

    /**
     * Uses map like the B2C variant, with no success check on the result field.
     */
    public static <T> Observable<T> unwrapResult(Observable<Result<T>> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(),
                        ApiClient.getInstance().getInterceptor()))
                .map(ResultUnwrapper.getInstance());
    }

    static Object extractResultData(Result result) {
        return result.result;
    }

    /**
     * Returns the one shared instance, meant to be applied through compose. It adds scheduling and
     * retry only, with no unwrapping.
     */
    public static <T> Observable.Transformer<T, T> schedulerTransformer() {
        return SchedulerTransformer.getInstance();
    }

    static Observable applySchedulers(Observable observable) {
        // The subscription runs on io no matter where subscribeOn sits in the chain, so this order
        // behaves the same as the unwrap methods' order.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(),
                        ApiClient.getInstance().getInterceptor()));
    }
}
