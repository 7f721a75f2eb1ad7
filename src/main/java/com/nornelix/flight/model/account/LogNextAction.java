/*
 * Shared Action1 used as the success callback for the add-member e-mail call, casting the value to
 * Boolean for MemberService.logNext.
 */
package com.nornelix.flight.model.account;

final class LogNextAction implements rx.functions.Action1 {
    private static final LogNextAction instance = new LogNextAction();

    private LogNextAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object value) {
        MemberService.logNext((Boolean) value);
    }
}
