/*
 * Maps a contact-insert response to its boolean payload by handing it to MiscRepository.toBoolean;
 * the function holds no state, so one shared instance serves every call.
 */
package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ResultForB2C;

import rx.functions.Func1;

final class ContactBooleanFunc implements Func1<ResultForB2C<Boolean>, Boolean> {
    private static final ContactBooleanFunc instance = new ContactBooleanFunc();

    private ContactBooleanFunc() {
    }

    public static Func1<ResultForB2C<Boolean>, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(ResultForB2C<Boolean> contactResponse) {
        return MiscRepository.toBoolean(contactResponse);
    }
}
