package com.nornelix.flight.activities.Member;

import rx.c.b_2;

/**
 * Passes the Rx error, cast to Throwable, to the send-error handler.
 */
final class OrderMsgErrorAction implements b_2 {

    public static b_2 create(ActMemberOrderMsg activity) {
        return new OrderMsgErrorAction(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgErrorAction(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        activity.onSendMsgError((Throwable) arg);
    }
}
