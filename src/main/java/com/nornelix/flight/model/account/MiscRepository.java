/*
 * Wraps miscellaneous API calls: recommended apps, inquiry types and contact submission.
 * insertContact chains an IP lookup into the insert request through the function singletons
 * IpToObservable, InsertContactFunc and ContactBooleanFunc. Those singletons call back into this
 * class's package-level static helpers.
 */
package com.nornelix.flight.model.account;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.datamodels.InquiryType;
import com.nornelix.flight.model.datamodels.Ip;
import com.nornelix.flight.model.datamodels.MobileRecommandApp;
import com.nornelix.flight.model.datamodels.ResultForB2C;
import com.nornelix.flight.model.transform.RxTransformers;

import java.util.ArrayList;

import rx.Observable;

public class MiscRepository {
    private static MiscRepository instance;

    /**
     * Lazily creates the single repository; it is synchronized so that concurrent first calls
     * cannot build two instances.
     */
    public static synchronized MiscRepository getInstance() {
        if (instance == null)
            instance = new MiscRepository();
        return instance;
    }

  public Observable<ArrayList<MobileRecommandApp>> getRecommendApps(int type) {
      return RxTransformers.unwrapResponse(ApiClient.getInstance().getMpmApi().getRecommandApps(type));
  }

  /**
   * Only the scheduler transformer is composed here; the response is not passed through
   * unwrapResponse as it is in getRecommendApps.
   */
  public Observable<ArrayList<InquiryType>> getInquiryTypes() {
      return ApiClient.getInstance().getInfoApi().GetInquiryType().compose(RxTransformers.schedulerTransformer());
  }

    /**
     * Builds one params object, which the chain completes with the IP before posting; the final
     * value is the response's d field.
     */
    public Observable<Boolean> insertContact(String name, String tel, String email, String location, String contactKind1, String contactKind2, String description) {
        final JsonObject params = new JsonObject();
        params.addProperty("Name", name);
        params.addProperty("Tel", tel);
        params.addProperty("Email", email);
        params.addProperty("Loc", location);
        params.addProperty("Ckind1", contactKind1);
        params.addProperty("Ckind2", contactKind2);
        params.addProperty("Desc", description);
        // insertContactWithWebCode adds the client IP beside this "B2C" web code.
        params.addProperty("WebCode", "B2C");
        params.addProperty("WebCountry", "TW");
        // The IP lookup runs first; the contact is posted only after it emits, with its value
        // under "IP".
        return ApiClient.getInstance().getOldApi().getIP()
                .compose(RxTransformers.schedulerTransformer())
                .flatMap(IpToObservable.getInstance())
                .flatMap(InsertContactFunc.create(params))
                .map(ContactBooleanFunc.getInstance());
    }

    /**
     * Emits exactly one item, the address taken from the Ip response, then completes.
     */
    static Observable toIpObservable(Ip ip) {
        return Observable.just(ip.getIp());
    }

    // The client IP is sent under the "IP" key, beside the "B2C" web code
    static Observable insertContactWithWebCode(JsonObject params, String ip) {
        params.addProperty("IP", ip);
        return ApiClient.getInstance().getOldApi().postInsertContact(params).compose(RxTransformers.schedulerTransformer());
    }

    /**
     * Returns the d field as is, so a null d reaches subscribers as null.
     */
    static Boolean toBoolean(ResultForB2C<Boolean> contactResponse) {
        return contactResponse.d;
    }
}
