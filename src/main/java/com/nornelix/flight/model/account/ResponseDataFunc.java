package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

/**
 * Stateless step that maps a response to its Data field as a Boolean.
 */
final class ResponseDataFunc implements rx.c.e {
    private static final ResponseDataFunc instance = new ResponseDataFunc();

    private ResponseDataFunc() {
    }

    public static rx.c.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object response) {
        // The cast fails if Data is not a Boolean.
        return MemberService.extractBoolean((ReponseBase) response);
    }

}
