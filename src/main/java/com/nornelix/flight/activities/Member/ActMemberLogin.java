/*
 * Signs a member in and routes them onward according to the status code the server returns with
 * the Member. The login button reads both fields, rejects empty values, then subscribes to
 * MemberService.login. Each outcome dismisses the shared loading dialog, and the switch in onNext
 * decides whether to store the member on memberModel, open another screen, show a dialog or clear
 * the inputs. The forget and register links adjust the inherited currentPage marker before
 * starting their screens. onRestart closes this screen once memberModel holds member data.
 */
package com.nornelix.flight.activities.Member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.model.datamodels.CustomBannerUrl;
import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.datamodels.Member;
import com.nornelix.flight.model.transform.CryptoUtils;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.Subscriber;

public class ActMemberLogin extends BaseNavActivity {
    private EditText accountInput;
    private EditText passwordInput;
    private LoadingDialog loadingDialog = null;
    /**
     * Both values are copied from the inputs at click time. The subscriber later uses the
     * submitted account for encryption and the verification mail, so later edits to the fields do
     * not change what it uses.
     */
    private String account;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountInput = (EditText) findViewById(R.id.edit_member_login_id);
        passwordInput = (EditText) findViewById(R.id.edit_member_login_psw);
        Button loginButton = (Button) findViewById(R.id.btn_member_login_login);
        TextView forgetText = (TextView) findViewById(R.id.txt_member_login_forget);
        TextView registerText = (TextView) findViewById(R.id.txt_member_login_add);
        loadingDialog = LoadingDialog.create(this, false);
        // memberModel is inherited from the base activity, and a fresh model is set on each
        // creation. onRestart relies on it to tell whether a login has succeeded.
        memberModel = new MemberModel();

        final Bundle extras = this.getIntent().getExtras();

        // Any extras are taken to carry a parceled CustomBannerUrl under "CustomBannerUrl". Its
        // getStrEnum text must match an ActivityId constant name, since ActivityId.valueOf throws
        // IllegalArgumentException otherwise. The extras reference is kept so status 1 can tell a
        // banner-started login apart.
        if(extras != null)
            currentPage = ActivityId.valueOf(((CustomBannerUrl) Parcels.unwrap((Parcelable) getIntent().getExtras().get("CustomBannerUrl"))).getStrEnum());

        //登入
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();

                // Strings.isNullOrEmpty does not trim, so a value made only of spaces passes and
                // is sent to the server.
                if(Strings.isNullOrEmpty(account)){
                    AlertDialogHelper.showFeedbackError(ActMemberLogin.this, getResources().getString(R.string.member_login_Account_null));
                }else if(Strings.isNullOrEmpty(password)) {
                    AlertDialogHelper.showFeedbackError(ActMemberLogin.this, getResources().getString(R.string.member_login_psw_null));
                }else {
                    loadingDialog.show();

                    MemberService.getInstance().login(account, password)
                            .subscribe(new Subscriber<Member>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    AlertDialogHelper.showError(ActMemberLogin.this, e);
                                }

                                @Override
                                public void onNext(Member member) {
                                    loadingDialog.dismiss();
                                    // Statuses 1 and 6 store the member and an encrypted account,
                                    // while 4 and 5 show dialogs. Every other value, including any
                                    // not listed, falls to the default wrong-credentials error.
                                    switch (member.getStatus()) {
                                        case 1: //帳密正確 跳轉到相應頁面
                                            memberModel.setMemberData(member);
                                            // The account kept on the model is the
                                            // CryptoUtils.encrypt result with its flag set to
                                            // true, not the raw text typed.
                                            memberModel.setAccount_for_message(CryptoUtils.encrypt(account, true));

                                            // Only a login begun from the order list goes on to
                                            // open it; from anywhere else this screen just closes
                                            // and the caller resumes. When this login was launched
                                            // with banner extras, the marker becomes ActHomeBanner
                                            // first, so the order list sees that origin instead.
                                            if (currentPage == ActivityId.ActMemberOrderList) {
                                                if (extras != null) {
                                                    currentPage = ActivityId.ActHomeBanner;
                                                }
                                                Intent intent = new Intent(ActMemberLogin.this, ActMemberOrderList.class);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                finish();
                                            }
                                            break;
                                        case 4: //信箱未認證
                                            // The mail request uses the address from the returned
                                            // member data, not anything typed here, and its return
                                            // value is not used before the dialog appears.
                                            MemberService.getInstance().sendAddMemberEmail(account, member.getMemberData().getEMail(), true);
                                            AlertDialogHelper.showMessageWithListener(ActMemberLogin.this,
                                                    getString(R.string.alert_member_other_feedback_error_title),
                                                    getString(R.string.alert_member_unverifiedemail),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            finish();
                                                        }
                                                    });
                                            break;
                                        // The negative button only closes the dialog. The positive
                                        // one opens ActMemberForget while this screen stays open
                                        // underneath.
                                        case 5:
                                            new AlertDialog.Builder(ActMemberLogin.this)
                                                    .setMessage(getResources().getString(R.string.member_login_24hour))
                                                    .setTitle(getResources().getString(R.string.alert_member_other_feedback_error_title))
                                                    .setNegativeButton(getResources().getString(R.string.member_login_dismiss), null)
                                                    .setPositiveButton(getResources().getString(R.string.member_login_get), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Marks the forgot-password screen as reached from
                                                            // login so its back label names this page; as with
                                                            // the forget link, other origins are kept.
                                                            if (currentPage == ActivityId.ActMemberServices)
                                                                currentPage = ActivityId.ActMemberLogin;
                                                            startActivity(new Intent(ActMemberLogin.this, ActMemberForget.class));
                                                        }
                                                    })
                                                    .show();
                                            break;
                                        case 6:
                                            // As in status 1, the member is stored, but the user
                                            // is sent to ActMemberResetPW and this screen closes
                                            // whatever currentPage holds.
                                            memberModel.setMemberData(member);
                                            memberModel.setAccount_for_message(CryptoUtils.encrypt(account, true));
                                            Intent intent = new Intent(ActMemberLogin.this, ActMemberResetPW.class);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        default: //帳號或密碼有問題 顯示提示訊息
                                            showLoginError();
                                            break;
                                    }
                                }
                            });
                }
            }
        });

        forgetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActMemberForget sets its login back label only when the marker reads
                // ActMemberLogin. This link switches the marker only when it was
                // ActMemberServices.
                if(currentPage == ActivityId.ActMemberServices)
                    currentPage = ActivityId.ActMemberLogin;
                startActivity(new Intent(ActMemberLogin.this, ActMemberForget.class));
            }
        });

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GeoInfo list is fetched before the registration form opens. A failure shows
                // the error and does not open the form.
                loadingDialog.show();
                MemberService.getInstance().getGeoInfo()
                        .subscribe(new Subscriber<ArrayList<GeoInfo>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                AlertDialogHelper.showError(ActMemberLogin.this, e);
                            }

                            @Override
                            public void onNext(ArrayList<GeoInfo> geoInfos) {
                                loadingDialog.dismiss();
                                if(currentPage == ActivityId.ActMemberServices)
                                    currentPage = ActivityId.ActMemberLogin;
                                // A new MemberModel, separate from this screen's memberModel,
                                // carries only the GeoInfo list to ActMemberRegistration, parceled
                                // under "MemberModel".
                                MemberModel model = new MemberModel();
                                model.setGeoInfoList(geoInfos);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("MemberModel", Parcels.wrap(model));
                                startActivity(new Intent(ActMemberLogin.this, ActMemberRegistration.class).putExtras(bundle));
                            }
                        });
            }
        });
    }

    /**
     * Used for every unrecognised status. It shows the wrong account or password message and
     * empties both inputs, so the next attempt starts blank.
     */
    private void showLoginError() {
        AlertDialogHelper.showFeedbackError(this, getResources().getString(R.string.alert_member_erroraccountpassword));

        accountInput.setText("");
        passwordInput.setText("");
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back here after this screen was stopped under another one. If a
        // member has been stored on memberModel by then, this screen closes instead of asking to
        // sign in again.
        if (memberModel.getMemberData() != null) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_login;
    }
}
