/*
 * Runs the member sign-up form. onCreate binds the fields, fills the country spinner from the
 * GeoInfo list carried in the intent, and attaches the three click listeners. On submit the form
 * is read and checked with MemberService.validateMemberInput. Only when that returns null is the
 * registration sent through MemberService as an Rx stream, with the loading dialog shown for its
 * lifetime. geoInfoList is the state shared between onCreate and onSubmitClick: the spinner's
 * selected position is an index into it, so both must keep the same order. Each result passes
 * through validate before onNext picks the success dialog or the failure message.
 */
package com.nornelix.flight.activities.Member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Member sign-up form; the country list comes in the "MemberModel" extra, and a successful
 * registration sends the e-mail verification mail before the screen closes.
 */
public class ActMemberRegistration extends BaseNavActivity {
    /**
     * Created once in onCreate and reused for every submit; the Rx chain shows it on subscribe and
     * dismisses it on completion or error.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Kept parallel to the country spinner: entry i of the spinner is element i of this list.
     */
    private ArrayList<GeoInfo> geoInfoList;
    private Spinner countrySpinner, sexSpinner;
    private EditText idInput, passwordInput, passwordAgainInput, cNameInput, eLastNameInput,
            eFirstNameInput, birthdayInput, emailInput, phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The opener sets currentPage, so the back label names the screen it came from.
        if (currentPage == ActivityId.ActMemberLogin)
            setNavLeftText(getString(R.string.member_memberlogin));
        else if (currentPage == ActivityId.ActMemberServices)
            setNavLeftText(getString(R.string.member_memberservices_title));

        countrySpinner = (Spinner) findViewById(R.id.spinner_member_registration_country);
        sexSpinner = (Spinner) findViewById(R.id.spinner_member_registration_sex);
        idInput = (EditText) findViewById(R.id.edit_member_registration_id);
        passwordInput = (EditText) findViewById(R.id.edit_member_registration_psw);
        passwordAgainInput = (EditText) findViewById(R.id.edit_member_registration_psw_again);
        cNameInput = (EditText) findViewById(R.id.edit_member_registration_cname);
        eLastNameInput = (EditText) findViewById(R.id.edit_member_registration_elastname);
        eFirstNameInput = (EditText) findViewById(R.id.edit_member_registration_efirstname);
        birthdayInput = (EditText) findViewById(R.id.edit_member_registration_birthday);
        emailInput = (EditText) findViewById(R.id.edit_member_registration_email);
        phoneInput = (EditText) findViewById(R.id.edit_member_registration_phone);
        loadingDialog = LoadingDialog.create(this, false);

        // A local model, so the static member session is left alone.
        MemberModel model = Parcels.unwrap((Parcelable) getIntent().getExtras().get("MemberModel"));
        geoInfoList = model.getGeoInfoList();
        // Names are added in list order, so choosing the third name later gives geoInfoList.get(2)
        // and its ID.
        ArrayList<String> countryNames = new ArrayList<String>();
        for (GeoInfo geoInfo : geoInfoList) {
            countryNames.add(geoInfo.getBig5Name());
        }
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(this, R.layout.uc_spinnercountry_item, countryNames);
        // The same item layout serves both the closed spinner and its dropdown rows.
        countryAdapter.setDropDownViewResource(R.layout.uc_spinnercountry_item);
        countrySpinner.setAdapter(countryAdapter);

        findViewById(R.id.txt_member_registration_access).setOnClickListener(RegistrationAccessClickListener.create(this));
        findViewById(R.id.btn_member_registration_reset).setOnClickListener(RegistrationResetClickListener.create(this));
        findViewById(R.id.btn_member_registration_submit).setOnClickListener(RegistrationSubmitClickListener.create(this));
    }

    /**
     * The clicked view is not used; the rules screen opens on top and leaves the form as it is.
     */
    final void onLetterOfAccessClick(View view) {
        startActivity(new Intent(this, ActMemberMustKnow.class));
    }

    final void onResetClick(View view) {
        // The repeated password field is cleared along with the others, so no old confirmation
        // survives a reset.
        for (EditText input : new EditText[]{idInput, passwordInput, passwordAgainInput, cNameInput,
                eLastNameInput, eFirstNameInput, birthdayInput, emailInput, phoneInput}) {
            input.setText("");
        }
        // Position 0 is the first country in geoInfoList and, for sex, male.
        countrySpinner.setSelection(0);
        sexSpinner.setSelection(0);
    }

    final void onSubmitClick(View view) {
        String userId = idInput.getText().toString();
        String password = passwordInput.getText().toString();
        String email = emailInput.getText().toString();
        String cName = cNameInput.getText().toString();
        String eFirstName = eFirstNameInput.getText().toString();
        String eLastName = eLastNameInput.getText().toString();
        // The server receives the country's ID, not the Big5 name shown in the spinner.
        String country = geoInfoList.get(countrySpinner.getSelectedItemPosition()).getID();
        String birthday = birthdayInput.getText().toString();
        // The sex spinner lists male first, then female.
        String sex = sexSpinner.getSelectedItemPosition() == 0 ? "M" : "F";
        String phone = phoneInput.getText().toString();

        // A non-null result is the message to show. The repeated password is needed only for this
        // check and is not passed to register.
        String errorString = MemberService.validateMemberInput(userId, password, passwordAgainInput.getText().toString(),
                email, cName, eFirstName, eLastName, country, birthday, sex, phone);
        if (errorString != null) {
            AlertDialogHelper.showFeedbackError(this, errorString);
            return;
        }

        // Because observeOn comes before map, the map step and the subscriber both run on the main
        // thread, where the views can be read. The dialog is shown when subscribe is called from
        // this click handler, and doOnTerminate dismisses it after both success and error.
        MemberService.getInstance().register(userId, password, email, cName, eFirstName, eLastName, country, birthday, sex, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .map(RegistrationValidateFunc.create(this))
                .doOnSubscribe(ShowLoadingAction.create(loadingDialog))
                .doOnTerminate(DismissLoadingAction.create(loadingDialog))
                .subscribe(new Subscriber<Boolean>() {
                    // Nothing to do here: onNext has already shown the result, and doOnTerminate
                    // dismisses the dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the register call or from the map step end up here; the form
                        // keeps its contents, so the user can submit again.
                        AlertDialogHelper.showError(ActMemberRegistration.this, e);
                    }

                    @Override
                    public void onNext(Boolean isRegistered) {
                        // A false result shows the fixed failure string and leaves the form open.
                        if (isRegistered) {
                            AlertDialogHelper.showMessageWithListener(ActMemberRegistration.this,
                                    getString(R.string.alert_member_registration_success_title),
                                    getString(R.string.alert_member_registration_success),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The screen closes only after the user taps the
                                            // success dialog, so the message is always seen first.
                                            finish();
                                        }
                                    });
                        } else
                            AlertDialogHelper.showFeedbackError(ActMemberRegistration.this, getString(R.string.alert_member_registration_fail));
                    }
                });
    }

    /**
     * A new member can log in only after confirming the e-mail, so the verification mail goes out
     * as soon as the server accepts the registration.
     */
    final Boolean validate(Boolean isRegistered) {
        // The id and e-mail are read from the fields again here rather than taken from the
        // submitted values; a false result sends no mail.
        if (isRegistered)
            MemberService.getInstance().sendAddMemberEmail(idInput.getText().toString(), emailInput.getText().toString(), false);
        // The value passes through unchanged, so onNext sees the same registration result.
        return isRegistered;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_registration;
    }
}
