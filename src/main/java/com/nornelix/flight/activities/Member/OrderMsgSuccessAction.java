/*
 * RxJava success callback: it casts each emitted value to Boolean and passes it to the order
 * message activity's showSendResult, so a non-Boolean item fails the cast.
 */
package com.nornelix.flight.activities.Member;

import rx.functions.Action1;

final class OrderMsgSuccessAction implements Action1 {

    public static Action1 create(ActMemberOrderMsg activity) {
        return new OrderMsgSuccessAction(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgSuccessAction(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        activity.showSendResult((Boolean) arg);
    }
}
