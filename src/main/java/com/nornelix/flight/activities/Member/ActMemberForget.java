/*
 * Lets a member request a password reset by account and email. The send button checks both fields
 * for empty text, then shows the loading dialog and subscribes to MemberService.resetPassword. The
 * subscriber hides the dialog on either outcome and reports the result. A true reply shows a
 * success message whose button closes the screen. A false reply shows an account/email mismatch
 * error, and an Observable error goes to the generic error dialog.
 */
package com.nornelix.flight.activities.Member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.views.LoadingDialog;

import rx.Subscriber;

public class ActMemberForget extends BaseNavActivity {
    private LoadingDialog loadingDialog = null;
    private EditText accountInput;
    private EditText emailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // currentPage is the inherited navigation marker. The login screen switches it from
        // ActMemberServices to ActMemberLogin before opening this screen, and only in that case
        // does the back label read as the login page.
        if (currentPage == ActivityId.ActMemberLogin)
            setNavLeftText(getString(R.string.member_memberlogin));

        accountInput = (EditText) findViewById(R.id.edit_member_forget_acc);
        emailInput = (EditText) findViewById(R.id.edit_member_forget_email);
        Button sendButton = (Button) findViewById(R.id.btn_member_reset_pw_send);
        loadingDialog = LoadingDialog.create(this, false);

        // The checks compare the raw text against "" without trimming, so input made only of
        // spaces passes and is sent to the service.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //非空驗證
                if (accountInput.getText().toString().equals(""))
                    AlertDialogHelper.showFeedbackError(ActMemberForget.this, getResources().getString(R.string.alert_member_forget_emptyaccount));
                else if (emailInput.getText().toString().equals(""))
                    AlertDialogHelper.showFeedbackError(ActMemberForget.this, getResources().getString(R.string.alert_member_forget_emptyemail));
                else {
                    // The dialog is created once in onCreate and reused for every send. It stays
                    // up until onError or onNext dismisses it, because onCompleted does nothing.
                    loadingDialog.show();

                    MemberService.getInstance().resetPassword(accountInput.getText().toString(), emailInput.getText().toString())
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    AlertDialogHelper.showError(ActMemberForget.this, e);
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    loadingDialog.dismiss();
                                    // Only this branch ends the activity, and only after the user
                                    // taps the message's button. A false result leaves both fields
                                    // as typed, so they can be corrected and sent again.
                                    if (aBoolean) {
                                        AlertDialogHelper.showMessageWithListener(ActMemberForget.this,
                                                getString(R.string.alert_member_other_feedback_sendsuccess_title),
                                                getString(R.string.alert_member_forget_sendsuccess),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finish();
                                                    }
                                                });
                                    } else
                                        AlertDialogHelper.showFeedbackError(ActMemberForget.this, getResources().getString(R.string.alert_member_forget_erroraccountemail));


                                }
                            });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_forget;
    }
}
