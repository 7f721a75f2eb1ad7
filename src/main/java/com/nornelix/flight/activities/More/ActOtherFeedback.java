/*
 * Runs a feedback form whose inquiry types come in through the intent extra "MoreModel". The first
 * spinner lists those types, and each selection refills the second spinner with that type's
 * subtypes while keeping the ids of both choices in fields. The send button checks the text fields
 * in a fixed order and stops at the first failing check. Only when every check passes does it call
 * MiscRepository.insertContact with the field text and both ids. The result decides between a
 * success dialog that closes the screen, a data error or a general error alert.
 */
package com.nornelix.flight.activities.More;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.MiscRepository;
import com.nornelix.flight.model.datamodels.InquiryType;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.functions.Action1;

public class ActOtherFeedback extends BaseNavActivity {
    private Spinner complaintType1Spinner;
    private Spinner complaintType2Spinner;
    /**
     * Same order as the first spinner's entries, so a spinner position is used directly as an
     * index into this list.
     */
    private ArrayList<InquiryType> inquiryTypes;
    /**
     * Kept outside the listener so the second spinner's listener can resolve its subtype against
     * the type chosen here.
     */
    private int selectedType1Index;
    /**
     * Both ids stay null until the spinners report a selection, and null values are passed to
     * insertContact as they are.
     */
    private String complaintType1Id;
    private String complaintType2Id;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText locationEdit;
    private EditText suggestionEdit;

    /**
     * Created once in onCreate and shared by every send, so each request shows and hides the same
     * dialog.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_other_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle presetData = getIntent().getExtras();
        // The caller wraps an ArrayList of InquiryType with Parceler under this key, so the unwrap
        // yields that list and onCreate expects the extra to be present.
        inquiryTypes = Parcels.unwrap((Parcelable) presetData.get("MoreModel"));

        complaintType1Spinner = (Spinner) findViewById(R.id.spinner_other_feedback_complainttype1);
        complaintType2Spinner = (Spinner) findViewById(R.id.spinner_other_feedback_complainttype2);
        Button sendBtn = (Button) findViewById(R.id.btn_other_feedback_send);

        nameEdit = (EditText) findViewById(R.id.edit_act_other_feedback_name);
        phoneEdit = (EditText) findViewById(R.id.edit_act_other_feedback_phone);
        emailEdit = (EditText) findViewById(R.id.edit_act_other_feedback_email);
        locationEdit = (EditText) findViewById(R.id.edit_act_other_feedback_location);
        suggestionEdit = (EditText) findViewById(R.id.edit_other_feedback_suggestion);

        loadingDialog = LoadingDialog.create(this, false);

        // Labels are added in list order, so label i belongs to inquiryTypes.get(i). For example,
        // position 2 in the spinner maps back to the third inquiry type.
        ArrayList<String> feedbackItemType1 = new ArrayList<String>();
        for (int i = 0; i < inquiryTypes.size(); i++) {
            feedbackItemType1.add(inquiryTypes.get(i).getBig5Name());
        }


        final ArrayAdapter<String> feedbackItemsType1 = new ArrayAdapter<String>(
                this, R.layout.uc_spinnercountry_item,
                feedbackItemType1);
        feedbackItemsType1.setDropDownViewResource(R.layout.uc_spinnercountry_item);
        complaintType1Spinner.setAdapter(feedbackItemsType1);

        complaintType1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner's own position is read here; it equals the position argument, so
                // index and label stay in step.
                selectedType1Index = complaintType1Spinner.getSelectedItemPosition();
                complaintType1Id = inquiryTypes.get(selectedType1Index).getID();


                ArrayList<String> feedbackItemType2 = new ArrayList<String>();
                // The second spinner is rebuilt every time the first one changes. The old subtype
                // id is cleared, so a type with no subtypes sends none.
                complaintType2Id = null;
                for (int i = 0; i < inquiryTypes.get(selectedType1Index).getSubTypes().size(); i++) {
                    feedbackItemType2.add(inquiryTypes.get(selectedType1Index).getSubTypes().get(i).getBig5Name());
                }

                final ArrayAdapter<String> feedbackItemsType2 = new ArrayAdapter<String>(
                        ActOtherFeedback.this, R.layout.uc_spinnercountry_item,
                        feedbackItemType2);
                feedbackItemsType2.setDropDownViewResource(R.layout.uc_spinnercountry_item);
                complaintType2Spinner.setAdapter(feedbackItemsType2);

                // A fresh listener is attached along with each new adapter. Its position argument
                // indexes the subtype list of whichever first-level type is current.
                complaintType2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // With subtypes A and B under the chosen type, picking B (position 1)
                        // stores B's id.
                        complaintType2Id = inquiryTypes.get(selectedType1Index).getSubTypes().get(position).getID();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only the name is prefilled, and only when member data exists; the other fields start
        // empty.
        if (memberModel.getMemberData() != null) {
            nameEdit.setText(memberModel.getMemberData().getMemberData().getCName());
        }

        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
              onSendClick(view);
            }
        });
    }
   /**
    * Checks run in the order name, phone, email present, email format, location, feedback present,
    * feedback length. The inquiry ids are never checked.
    */
   private void  onSendClick(View v){
           String Name = nameEdit.getText().toString();
           String phoneNum = phoneEdit.getText().toString();
           String eMail = emailEdit.getText().toString();
           String location = locationEdit.getText().toString();
           String Feedback = suggestionEdit.getText().toString();
           if (Strings.isNullOrEmpty(Name)) {
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_emptyname));

            } else if (Strings.isNullOrEmpty(phoneNum)) {
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_emptyphone));

            } else if(Strings.isNullOrEmpty(eMail)){
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_emptyemail));

            }else if(!eMail.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$")){
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_wrongemail));

            }else  if (Strings.isNullOrEmpty(location)) {
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_emptylocation));

            } else if (Strings.isNullOrEmpty(Feedback)) {
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_emptyfeedback));

            } else if (Feedback.length() > 300) {
               AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_other_feedback_error_toomanywords));

            } else {

                // The returned Observable does no work until subscribe is called below.
                rx.Observable<Boolean> insertResult = MiscRepository.getInstance().insertContact(Name, phoneNum, eMail, location, complaintType1Id, complaintType2Id, Feedback);
                final LoadingDialog dialog = loadingDialog;
                // doOnSubscribe shows the dialog when the request starts, and doOnTerminate
                // dismisses it on both success and error, so it never stays open after a failure.
                insertResult.doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        dialog.show();
                    }
                }).doOnTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        dialog.dismiss();
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean t) {
                        onFeedbackSent(t);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        onFeedbackError(t);
                    }
                });

            }

    }

    /**
     * A true result shows a message whose button finishes the activity; a false result keeps the
     * form open with its text so the user can retry.
     */
    private void onFeedbackSent(Boolean success) {
        if (success) {
            AlertDialogHelper.showMessageWithListener(this, getString(R.string.alert_member_other_feedback_sendsuccess_title)
                    , getString(R.string.alert_member_other_feedback_contect), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActOtherFeedback.this.finish();
                        }
                    });
        } else {
            AlertDialogHelper.showDataError(this);
        }
    }

    /**
     * Thrown errors from the request land here rather than in onFeedbackSent.
     */
    private void onFeedbackError(Throwable error) {
        AlertDialogHelper.showError(this, error);
    }
}
