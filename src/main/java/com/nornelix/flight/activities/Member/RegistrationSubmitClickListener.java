/*
 * Click listener bound to a registration activity; it sends every click, with its view, to
 * onSubmitClick, and create is the only way to get one.
 */
package com.nornelix.flight.activities.Member;

import android.view.View;

final class RegistrationSubmitClickListener implements View.OnClickListener {

    public static View.OnClickListener create(ActMemberRegistration registration) {
        return new RegistrationSubmitClickListener(registration);
    }

    private final ActMemberRegistration registration;

    private RegistrationSubmitClickListener(ActMemberRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View v) {
        registration.onSubmitClick(v);
    }
}
