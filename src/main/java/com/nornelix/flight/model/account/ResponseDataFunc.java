/*
 * Stateless shared Func1 ending the registration chain: it casts each add-member response to
 * ReponseBase and maps it to its Boolean Data via MemberService.extractBoolean, so a null Data
 * passes on as null.
 */
package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

final class ResponseDataFunc implements rx.functions.Func1 {
    private static final ResponseDataFunc instance = new ResponseDataFunc();

    private ResponseDataFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return MemberService.extractBoolean((ReponseBase) response);
    }

}
