package com.nornelix.flight.model.account;

/**
 * Logs failures of the registration confirmation e-mail request.
 */
final class LogErrorAction implements rx.c.b_2 {
    private static final LogErrorAction instance = new LogErrorAction();

    private LogErrorAction() {
    }

    public static rx.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        MemberService.logError((Throwable) error);
    }
}
