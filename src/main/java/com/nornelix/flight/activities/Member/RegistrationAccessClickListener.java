/*
 * Click listener bound to a registration activity; it sends every click, with its view, to
 * onLetterOfAccessClick, and create is the only way to get one.
 */
package com.nornelix.flight.activities.Member;

import android.view.View;

final class RegistrationAccessClickListener implements View.OnClickListener {

    public static View.OnClickListener create(ActMemberRegistration registration) {
        return new RegistrationAccessClickListener(registration);
    }

    private final ActMemberRegistration registration;

    private RegistrationAccessClickListener(ActMemberRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View v) {
        registration.onLetterOfAccessClick(v);
    }
}
