/*
 * Binds a prepared contact JsonObject to a function that takes the string from the preceding step
 * and posts the contact through MiscRepository.insertContactWithWebCode.
 */
package com.nornelix.flight.model.account;

import com.google.gson.JsonObject;
import com.nornelix.flight.model.datamodels.ResultForB2C;

import rx.Observable;
import rx.functions.Func1;

final class InsertContactFunc implements Func1<String, Observable<ResultForB2C<Boolean>>> {
    /**
     * Shared by every call on this instance; each call writes its string into it under "IP",
     * replacing any previous value.
     */
    private final JsonObject params;

    private InsertContactFunc(JsonObject params) {
        this.params = params;
    }

    public static Func1<String, Observable<ResultForB2C<Boolean>>> create(JsonObject params) {
        return new InsertContactFunc(params);
    }

    @Override
    public Observable<ResultForB2C<Boolean>> call(String webCode) {
        return MiscRepository.insertContactWithWebCode(params, webCode);
    }
}
