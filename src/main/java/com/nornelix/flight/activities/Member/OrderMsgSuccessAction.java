package com.nornelix.flight.activities.Member;

import rx.c.b_2;

/**
 * Passes the Rx result, cast to Boolean, to the send-success handler.
 */
final class OrderMsgSuccessAction implements b_2 {

    public static b_2 create(ActMemberOrderMsg activity) {
        return new OrderMsgSuccessAction(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgSuccessAction(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        activity.onSendMsgSuccess((Boolean) arg);
    }
}
