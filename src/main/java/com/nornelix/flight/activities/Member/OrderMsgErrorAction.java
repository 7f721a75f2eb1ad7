/*
 * RxJava error callback for the order message activity: the raw argument is cast to Throwable and
 * handed to showError, so it must be a Throwable.
 */
package com.nornelix.flight.activities.Member;

import rx.functions.Action1;

final class OrderMsgErrorAction implements Action1 {

    public static Action1 create(ActMemberOrderMsg activity) {
        return new OrderMsgErrorAction(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgErrorAction(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        activity.showError((Throwable) arg);
    }
}
