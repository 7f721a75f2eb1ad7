package com.nornelix.flight.activities.Member;

import rx.c.e;

/**
 * An Rx function that casts its input to Boolean and returns whatever the registration's validate
 * gives back.
 */
final class RegistrationValidateFunc implements e {

    public static e create(ActMemberRegistration registration) {
        return new RegistrationValidateFunc(registration);
    }

    private final ActMemberRegistration registration;

    private RegistrationValidateFunc(ActMemberRegistration registration) {
        this.registration = registration;
    }

    @Override
    public Object a(Object o) {
        return registration.validate((Boolean) o);
    }
}
