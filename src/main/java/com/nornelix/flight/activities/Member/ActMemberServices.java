/*
 * Shows the member services screen and switches between a logged-out panel and a logged-in panel,
 * depending on whether the member model holds member data. It routes each tap to the login,
 * registration, password, order or promotion screens. onCreate binds the views, reads an optional
 * parcelled list of promotion events from the intent, and inflates one clickable row per event.
 * onResume then refreshes the panels, the greeting text and an e-ticket status icon each time the
 * screen comes back. One loading dialog is shown before each network call and dismissed on its
 * success and error paths. Several taps record currentPage before they start another activity, and
 * onResume clears it.
 */
package com.nornelix.flight.activities.Member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Promotion.ActPromotion;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.model.account.PromotionRepository;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.model.viewmodels.PhoneInfoModel;
import com.nornelix.flight.views.LoadingDialog;

import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ActMemberServices extends BaseNavActivity {

    /**
     * Created once in onCreate and reused by the geo, promotion and e-ticket requests, so each
     * show below has a matching dismiss on every result path.
     */
    private LoadingDialog loadingDialog = null;
    private LinearLayout nologinLayout;
    private LinearLayout loginedLayout;
    private TextView nameText;
    private ImageView statusImage;
    /**
     * Starts empty so the size check and row loop in onCreate still work when the intent carries
     * no events; Parcels.unwrap may replace it, which is why later code also checks for null.
     */
    private ArrayList<PromoteEvent> promoteEvents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_services;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText("首頁");
        // These views are kept as locals because they are only needed to attach listeners; the
        // four views stored in fields are changed again by onResume and the logout handler.
        LinearLayout layout_member_services_login = (LinearLayout) findViewById(R.id.layout_member_services_login);
        LinearLayout layout_member_services_add = (LinearLayout) findViewById(R.id.layout_member_services_add);
        LinearLayout layout_member_services_forget = (LinearLayout) findViewById(R.id.layout_member_services_forget);
        Button btn_member_services_logout = (Button) findViewById(R.id.btn_member_services_logout);
        LinearLayout layout_member_services_reset_pw = (LinearLayout) findViewById(R.id.layout_member_services_reset_pw);
        LinearLayout layout_member_services_ticket_search = (LinearLayout) findViewById(R.id.layout_member_services_ticket_search);
        LinearLayout layout_member_services_sell_event = (LinearLayout) findViewById(R.id.layout_member_services_sell_event);
        LinearLayout layout_member_services_item = (LinearLayout) findViewById(R.id.layout_member_services_item);

        nologinLayout = (LinearLayout) findViewById(R.id.layout_member_services_nologin);
        loginedLayout = (LinearLayout) findViewById(R.id.layout_member_services_logined);
        nameText = (TextView) findViewById(R.id.txt_member_services_memeber_name);
        statusImage = (ImageView) findViewById(R.id.img_member_services_status);

        // The PromoteEvent extra is optional; without it the list stays empty and no promotion
        // rows are built.
        if(getIntent().getExtras() != null && getIntent().getExtras().get("PromoteEvent") != null){
            promoteEvents = Parcels.unwrap((Parcelable) getIntent().getExtras().get("PromoteEvent"));
        }

        // Hides the whole promotion section when there is nothing to list, covering both a null
        // result from unwrapping and an empty list.
        if (promoteEvents == null || promoteEvents.size() == 0) {
            layout_member_services_sell_event.setVisibility(View.GONE);
        }

        // Must exist before any click handler can run, since the registration, promotion and
        // resume paths all call show and dismiss on it.
        loadingDialog = LoadingDialog.create(this, false);

        layout_member_services_login.setOnClickListener((view) -> onLoginClick(view));
        layout_member_services_add.setOnClickListener((view) -> onRegisterClick(view));
        layout_member_services_forget.setOnClickListener((view) -> onForgetClick(view));
        btn_member_services_logout.setOnClickListener((view) -> onLogoutClick(view));
        layout_member_services_reset_pw.setOnClickListener((view) -> onResetPwClick(view));
        layout_member_services_ticket_search.setOnClickListener((view) -> onMyOrdersClick(view));

        if(promoteEvents != null){
            for (int i = 0; i < promoteEvents.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.uc_services_sell_item, null);
                // Each row stores its list position as its tag, and onPromoteClick reads it back
                // to pick the event; for example, the third event gets tag 2.
                view.setTag(i);
                LinearLayout uc_layout_member_services_sell = (LinearLayout) view.findViewById(R.id.uc_layout_member_services_sell);
                TextView uc_member_services_sell_txt = (TextView) view.findViewById(R.id.uc_member_services_sell_txt);
                uc_member_services_sell_txt.setText(promoteEvents.get(i).getPromotionName());
                layout_member_services_item.addView(view);

                // The lambda passes the outer row view, not the clicked inner layout, because only
                // the outer row carries the index tag.
                uc_layout_member_services_sell.setOnClickListener((clickView) -> onPromoteClick(view,clickView));
            }
        }

    }

    final void onLoginClick(View view) {
        // Records this screen as currentPage before opening login; onResume resets it to null when
        // the user comes back.
        currentPage = ActivityId.ActMemberServices;
        Intent intent = new Intent(ActMemberServices.this, ActMemberLogin.class);
        startActivity(intent);
    }

    final void onRegisterClick(View view) {
        // Keeps the loading dialog up until the geo lookup result or error is delivered on the
        // main thread, because both handlers touch views.
        loadingDialog.show();
        MemberService.getInstance().getGeoInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> openRegistration(result), (error) -> showError(error)
                );
    }

    /**
     * Builds a fresh MemberModel around the fetched list and hands it to the registration screen,
     * parcelled under the key MemberModel.
     */
    private void openRegistration(ArrayList geoInfoList) {
        loadingDialog.dismiss();
        // Set only after the lookup succeeds, so an error leaves currentPage as it was.
        currentPage = ActivityId.ActMemberServices;
        MemberModel memberModel = new MemberModel();
        memberModel.setGeoInfoList(geoInfoList);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MemberModel", Parcels.wrap(memberModel));
        Intent intent = new Intent(ActMemberServices.this, ActMemberRegistration.class).putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Error path for the geo lookup: it dismisses the dialog shown by onRegisterClick, then shows
     * the error.
     */
    private void showError(Throwable e) {
        loadingDialog.dismiss();
        AlertDialogHelper.showError(ActMemberServices.this, e);
    }

    final void onForgetClick(View view) {
        Intent intent = new Intent(ActMemberServices.this, ActMemberForget.class);
        startActivity(intent);
    }

    final void onLogoutClick(View view) {
        // The negative button has no listener, so cancelling only closes the dialog and leaves the
        // member model untouched.
        new AlertDialog.Builder(this)
                .setMessage(this.getResources().getString(R.string.member_memberservices_logout_message))
                .setTitle(this.getResources().getString(R.string.member_memberservices_logout_title))
                .setNegativeButton(this.getResources().getString(R.string.member_memberservices_cancel), null)
                .setPositiveButton(this.getResources().getString(R.string.member_memberservices_logout),
                        (dialogInterface,i) -> onLogoutConfirmed(dialogInterface,i)).show();
        this.statusImage.setVisibility(View.GONE);
    }

    /**
     * Logs out locally by replacing the member model with an empty one, so later getMemberData
     * checks return null, and shows the logged-out panel.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        memberModel = new MemberModel();
        nologinLayout.setVisibility(View.VISIBLE);
        loginedLayout.setVisibility(View.GONE);
    }

    final void onResetPwClick(View view) {
        // Opens the password screen with the ResetPW extra set to true.
        Intent intent = new Intent(ActMemberServices.this, ActMemberResetPW.class).putExtra("ResetPW", true);
        startActivity(intent);
    }

    /**
     * Without member data, the user is sent to login with currentPage set to the order list;
     * otherwise the order list opens directly.
     */
    private void onMyOrdersClick(View v) {
        if (memberModel.getMemberData() == null) {
            currentPage = ActivityId.ActMemberOrderList;
            Intent intent = new Intent(this, ActMemberLogin.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ActMemberOrderList.class);
            startActivity(intent);
        }
    }

    /**
     * Reports the click, then opens the promotion screen. Users who are logged out, or who have no
     * account, get the event already held in the list. Logged-in users get a detail fetched for
     * their account. The loading dialog is shown first and dismissed on each branch.
     */
    private void onPromoteClick(View itemView, View clickView){
        loadingDialog.show();

        //報表
        int index = (int) itemView.getTag();
        // Stays empty when no member data is present, so the click report is still sent, just
        // without an account.
        String account = "";
        if(memberModel.getMemberData() != null){
            account = memberModel.getMemberData().getMemberData().getAccount();
        }

        PhoneInfoModel phoneInfoModel = TravelUtils.getPhoneInfo(this);
        // Nothing here waits on or checks this report before the navigation below.
        PromotionRepository.getInstance().reportBannerClick(
                account
                , 2
                , promoteEvents.get(index).getPromotionID()
                , phoneInfoModel.getPhoneType()
                , phoneInfoModel.getMobileOperatingSystem()
                , phoneInfoModel.getIMEI());


        // With no member data or no account, the locally held event is passed straight through
        // without a network call.
        if(memberModel.getMemberData() == null || memberModel.getMemberData().getMemberData().getAccount() == null){
            loadingDialog.dismiss();
            Bundle bundle = new Bundle();
            int i = Integer.valueOf(String.valueOf(itemView.getTag())).intValue();
            bundle.putParcelable("PromoteEvent", Parcels.wrap(promoteEvents.get(i)));
            Intent intent = new Intent(ActMemberServices.this, ActPromotion.class).putExtras(bundle);
            startActivity(intent);
        } else {
            // Fetches the account-specific detail for the tapped event; the fetched result, not
            // the list entry, is what gets parcelled to the promotion screen.
            PromotionRepository.getInstance().getPromotionDetail(promoteEvents.get(index).getPromotionID(), memberModel.getMemberData().getMemberData().getAccount())
                    .subscribe(new Subscriber<PromoteEvent>() {
                        // Nothing to do on completion, because onNext and onError already dismiss
                        // the dialog.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismisses the dialog shown at the start of onPromoteClick before
                            // showing the error.
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActMemberServices.this, e);
                        }

                        @Override
                        public void onNext(PromoteEvent promoteEvent) {
                            loadingDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("PromoteEvent", Parcels.wrap(promoteEvent));
                            Intent intent = new Intent(ActMemberServices.this, ActPromotion.class).putExtras(bundle);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Rebuilds the panels from the member model on every resume and clears currentPage, which the
     * login and registration paths set before leaving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = null;
        if (memberModel.getMemberData() == null) {
            nologinLayout.setVisibility(View.VISIBLE);
            loginedLayout.setVisibility(View.GONE);
            statusImage.setVisibility(View.GONE);
        } else {
            if (memberModel.getMemberData().getMemberData() != null) {
                String sex;
                // Any sex code other than M shows the female label.
                if (memberModel.getMemberData().getMemberData().getSex().equals("M")) {
                    sex = getString(R.string.member_memberservices_male);
                } else {
                    sex = getString(R.string.member_memberservices_female);
                }
                String name="";
                // Uses CName when it is non-empty, otherwise ELastName; the sex label is appended
                // with no separator, so a name Lin with label X shows LinX.
                if(!Strings.isNullOrEmpty(memberModel.getMemberData().getMemberData().getCName())){
                    name = memberModel.getMemberData().getMemberData().getCName();
                }else{
                    name = memberModel.getMemberData().getMemberData().getELastName();
                }
                nameText.setText(name + sex);
                loadingDialog.show();
                // Asks the ticket service about this account's e-tickets; the boolean result
                // decides whether the status icon shows.
                TicketService.getInstance().readETicket(memberModel.getMemberData().getMemberData().getAccount(), new Callback() {
                    @Override
                    public void success(Object o, Response response) {
                        updateStatus((Boolean) o, response);
                    }

                    // A true result shows the status icon and false hides it; the dialog shown
                    // before the request is dismissed first.
                    public void updateStatus(Boolean result, Response r) {
                        loadingDialog.dismiss();
                        statusImage.setVisibility(result ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActMemberServices.this, retrofitError);
                    }
                });
            }

            // The panels switch even when the inner member data is null, in which case the
            // greeting and status icon are left as they were.
            nologinLayout.setVisibility(View.GONE);
            loginedLayout.setVisibility(View.VISIBLE);
        }
    }

}
