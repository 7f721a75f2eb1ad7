/*
 * Raw RxJava Func1 for the registration activity: it casts the input to Boolean and returns
 * whatever that registration's validate method returns for it.
 */
package com.nornelix.flight.activities.Member;

import rx.functions.Func1;

final class RegistrationValidateFunc implements Func1 {

    public static Func1 create(ActMemberRegistration registration) {
        return new RegistrationValidateFunc(registration);
    }

    private final ActMemberRegistration registration;

    private RegistrationValidateFunc(ActMemberRegistration registration) {
        this.registration = registration;
    }

    @Override
    public Object call(Object o) {
        return registration.validate((Boolean) o);
    }
}
