/*
 * Shared Action1 used as the error callback when sending the add-member e-mail; it casts the error
 * to Throwable and logs it through MemberService.logError.
 */
package com.nornelix.flight.model.account;

final class LogErrorAction implements rx.functions.Action1 {
    private static final LogErrorAction instance = new LogErrorAction();

    private LogErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        MemberService.logError((Throwable) error);
    }
}
