/*
 * Adapts an ActOtherMore activity into an Rx Action1 error handler: call casts whatever it
 * receives to Throwable and passes it to the activity's onInquiryError.
 */
package com.nornelix.flight.activities.More;

import rx.functions.Action1;

final class ActOtherMoreErrorAction implements Action1 {

    private final ActOtherMore activity;

    private ActOtherMoreErrorAction(ActOtherMore activity) {
        this.activity = activity;
    }

    public static Action1 create(ActOtherMore activity) {
        return new ActOtherMoreErrorAction(activity);
    }

    @Override
    public void call(Object e) {
        activity.onInquiryError((Throwable) e);
    }
}
