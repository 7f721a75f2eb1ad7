/*
 * Changes the member's password. The form takes the old, new and repeated passwords, checks them
 * locally, then calls MemberService.changePassword and reads the string it returns. The "ResetPW"
 * intent extra sets isResetMode, which together with the member's status picks the title and
 * decides whether the back key and the nav back area do anything. After a cancel or a successful
 * change, the screen opens ActMemberOrderList when BaseNavActivity.currentPage names that screen;
 * otherwise it just finishes.
 */
package com.nornelix.flight.activities.Member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class ActMemberResetPW extends BaseNavActivity {

    private EditText etOldPw, etNewPw, etConfirmPw;
    /**
     * Read from the "ResetPW" intent extra and false when the extra is absent; when false, the
     * back key is swallowed by onKeyDown.
     */
    private boolean isResetMode;
    private LoadingDialog loadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_reset_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etOldPw = (EditText) findViewById(R.id.edit_member_reset_pw_old);
        etNewPw = (EditText) findViewById(R.id.edit_member_reset_pw_new);
        etConfirmPw = (EditText) findViewById(R.id.edit_member_reset_pw_again);
        Button btnCancel= (Button) findViewById(R.id.btn_chgpwd_canel);
        Button btnSend = (Button) findViewById(R.id.btn_chgpwd_send);

        loadingDialog = LoadingDialog.create(this, false);

        isResetMode = getIntent().getBooleanExtra("ResetPW", false);

        setNavLeftText(this.getString(R.string.member_memberservices_title));

        // A member with status 6 who is not in reset mode gets the modify title and no nav back
        // area, so the cancel button is the only way out; every other case gets the reset title.
        if (memberModel.getMemberData().getStatus() == 6 && !isResetMode) {
            navTitleText.setText(getResources().getString(R.string.member_modify_pw_title));
            navLeftLayout.setVisibility(View.GONE);
        } else {
            navTitleText.setText(getResources().getString(R.string.member_reset_pw_title));
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the member came from the order list, that screen is started again before
                // this one closes.
                if (BaseNavActivity.currentPage == ActivityId.ActMemberOrderList) {
                    Intent intent = new Intent(ActMemberResetPW.this, ActMemberOrderList.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before validation, so every rejecting branch must dismiss
                // it; the success branch leaves it open until the service answers.
                loadingDialog.show();

                // Checks run in order, and only the first failure is reported: old empty, new
                // empty, repeat empty, repeat different from new, then length.
                if (etOldPw.getText().toString().equals("")) {
                    AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_old_null));
                    loadingDialog.dismiss();
                } else if (etNewPw.getText().toString().equals("")) {
                    AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_new_null));
                    loadingDialog.dismiss();
                } else if (etConfirmPw.getText().toString().equals("")) {
                    AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_again_null));
                    loadingDialog.dismiss();
                } else if (!etConfirmPw.getText().toString().equals(etNewPw.getText().toString())) {
                    AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_different));
                    loadingDialog.dismiss();
                } else if (etConfirmPw.getText().toString().length() < 4 || etConfirmPw.getText().toString().length() > 10) {
                    AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_4to10));
                    loadingDialog.dismiss();
                } else {

                    // Sends the account with the old and new passwords; onError closes the dialog
                    // and shows the error.
                    MemberService.getInstance().changePassword(
                            memberModel.getMemberData().getMemberData().getAccount(),
                            etOldPw.getText().toString(),
                            etNewPw.getText().toString()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // 如果没有什么要做的就写为空
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 错误
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActMemberResetPW.this, e);
                        }

                        @Override
                        public void onNext(String result) {
                            loadingDialog.dismiss();

                            // Only the string "1" counts as success; any other result is reported
                            // as a wrong old password and leaves the form open for another try.
                            if (result.equals("1")) {
                                AlertDialogHelper.showMessageWithListener(
                                    ActMemberResetPW.this,
                                    getString(R.string.alert_member_reset_pw_sendsuccess_title),
                                    getString(R.string.alert_member_reset_pw_sendsuccess),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // As with cancel, the order list is reopened only when
                                            // it was the current page, and this screen always
                                            // finishes after the success dialog.
                                            if (BaseNavActivity.currentPage == ActivityId.ActMemberOrderList) {
                                                Intent intent = new Intent(ActMemberResetPW.this, ActMemberOrderList.class);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                });
                            } else {
                                AlertDialogHelper.showFeedbackError(ActMemberResetPW.this, getResources().getString(R.string.member_reset_pw_old_error));
                            }
                        }
                    });
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside reset mode, returning true consumes the back key so the screen cannot be left
        // that way; in reset mode, and for other keys, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isResetMode)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
