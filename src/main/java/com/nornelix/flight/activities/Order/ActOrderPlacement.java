/*
 * Runs the last booking step for a chosen flight. It reads the order passed in the launching
 * intent, shows the fare breakdown for each passenger type and the grand total, draws one card per
 * passenger, and submits the order. A logged-in member in memberModel supplies the contact details
 * and the first passenger. Guests reach the login screen by tapping the contact rows or a
 * passenger card, and onActivityResult refills the screen when they come back. The finish button
 * checks the input and then runs an Rx chain that finds a sales code, posts the order, checks the
 * returned order number and fetches the order, then routes to card payment or the completion
 * screen.
 */
package com.nornelix.flight.activities.Order;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Member.ActMemberLogin;
import com.nornelix.flight.activities.Ticket.ActTicketSearch;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.AppNoticeService;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.MemberDetail;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.PassengerFareList;
import com.nornelix.flight.model.datamodels.PostOrder;
import com.nornelix.flight.model.datamodels.PostOrderReturnData;
import com.nornelix.flight.model.datamodels.TaxInfo;
import com.nornelix.flight.model.datamodels.pax;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.transform.CryptoUtils;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.views.LoadingDialog;
import com.nornelix.flight.views.OrderGoReturnView;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.enums.PassengerType;

import org.parceler.Parcels;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Uses navLeftText, navLeftLayout, navView, memberModel, searchModel and currentPage from
 * BaseNavActivity. Throughout, memberModel.getMemberData() returning null is the test for a guest,
 * and non-null is the test for a logged-in member.
 */
public class ActOrderPlacement extends BaseNavActivity {
    /**
     * Holds the most recently inflated passenger card. populatePaxList treats a non-null value as
     * the sign that cards are on screen and must be removed before it rebuilds the list.
     */
    private View memberCardView;
    /**
     * The two request codes let onActivityResult tell a login result from a passenger-edit result,
     * so their values must stay different.
     */
    private int memberLoginRequestCode = 0;
    private int paxInfoRequestCode = 1;
    /**
     * Replaced from the intent in onCreate and again by the passenger-edit result. Its post-order
     * data is changed in place by the finish flow and the sales-code step.
     */
    OrderModel orderModel;
    /**
     * Holds the "PreOrderNo" intent extra, which is later written into the post data's log date
     * field.
     */
    String preOrderNo;
    EditText phoneEdit;
    private TextView contactText;
    private LinearLayout memberNameLayout;
    private LinearLayout memberPhoneLayout;
    private LinearLayout paxListLayout;
    private ImageView agreeImage;
    /**
     * Toggled by the agreement row. While it is false, the finish button stops before anything is
     * posted.
     */
    Boolean agreed = false;
    private ImageView sslImage;
    private ImageView otherImage;
    /**
     * Starts true to match the card-payment image checked in onCreate. After the order is fetched,
     * it is the user's only input into choosing between the card screen and the completion screen.
     */
    Boolean sslSelected = true;
    /**
     * One dialog is shared by the 3D, rule and finish actions, so every success and failure path
     * must dismiss it.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Parses passenger birthdays and the first segment's flight date with the same pattern. It is
     * created in onCreate before getPassengerType or populatePaxList first run.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Binds the views, fills the price and contact sections, builds the passenger slots and sets
     * every click handler. The order of steps matters: dateFormat and orderModel must be set
     * before the member's passenger type is computed and before populatePaxList runs.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The nav back button behaves like the hardware back key in onKeyDown: members are asked
        // to confirm leaving, and guests leave at once.
        navLeftText.setText(getString(R.string.title_activity_act_ticket_list));
        navLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberModel.getMemberData() != null) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(ActOrderPlacement.this);
                    mBuilder.setTitle(getString(R.string.alert_order_placement_title))
                            .setMessage(getString(R.string.alert_order_placement_leave_msg))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.alert_order_placement_leave_yse), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            })
                            .setNegativeButton(getString(R.string.alert_order_placement_no), null);
                    AlertDialog mDialog = mBuilder.create();
                    mDialog.show();
                }else{
                    finish();
                }
            }
        });

        //Get the controls
        LinearLayout midLayout = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_mid);
        LinearLayout rightLayout = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_right);
        OrderGoReturnView orderGoreturnView = (OrderGoReturnView) findViewById(R.id.uc_order_go_return_view);
        TextView sumMoneyText = (TextView) findViewById(R.id.txt_order_placement_money);
        LinearLayout adultsMoneyLayout = (LinearLayout) findViewById(R.id.layout_order_placement_money_adu);
        TextView adultsFareText = (TextView) findViewById(R.id.txt_order_placement_money_fare_adu);
        TextView adultsAddAmtsText = (TextView) findViewById(R.id.txt_order_placement_money_extra_adu);
        TextView adultsTaxText = (TextView) findViewById(R.id.txt_order_placement_money_tax_adu);
        TextView adultsPaxCountText = (TextView) findViewById(R.id.txt_order_placement_money_count_adu);
        TextView adultsSumMoneyText = (TextView) findViewById(R.id.txt_order_placement_money_subtotal_adu);
        LinearLayout childMoneyLayout = (LinearLayout) findViewById(R.id.layout_order_placement_money_child);
        TextView childFareText = (TextView) findViewById(R.id.txt_order_placement_money_fare_child);
        TextView childAddAmtsText = (TextView) findViewById(R.id.txt_order_placement_money_extra_child);
        TextView childTaxText = (TextView) findViewById(R.id.txt_order_placement_money_tax_child);
        TextView childPaxCountText = (TextView) findViewById(R.id.txt_order_placement_money_count_child);
        TextView childSumMoneyText = (TextView) findViewById(R.id.txt_order_placement_money_subtotal_child);
        TextView totalMoney = (TextView) findViewById(R.id.txt_order_placement_money_sum);
        contactText = (TextView) findViewById(R.id.txt_order_placement_contact);
        memberNameLayout = (LinearLayout) findViewById(R.id.layout_order_placement_membername);
        phoneEdit = (EditText) findViewById(R.id.edit_order_placement_phone);
        memberPhoneLayout = (LinearLayout) findViewById(R.id.layout_order_placement_memberphone);
        paxListLayout = (LinearLayout) findViewById(R.id.layout_order_placement_list);
        agreeImage = (ImageView) findViewById(R.id.img_order_placement_agree);
        LinearLayout agreeLayout = (LinearLayout) findViewById(R.id.layout_order_placement_agree);
        LinearLayout infoLayout = (LinearLayout) findViewById(R.id.layout_order_placement_buyknow);

        LinearLayout ruleLayout = (LinearLayout) findViewById(R.id.layout_order_placement_ticketrule);

        LinearLayout sslImgLayout = (LinearLayout) findViewById(R.id.layout_order_placement_pay_ssl);
        LinearLayout otherImgLayout = (LinearLayout) findViewById(R.id.layout_order_placement_pay_other);
        sslImage = (ImageView) findViewById(R.id.img_order_placement_ssl);
        otherImage = (ImageView) findViewById(R.id.img_order_placement_other);

        // Recolors characters 2 to 5 of this fixed text red and underlines them (span end is
        // exclusive). The layout text must be at least 6 characters long, because setSpan rejects
        // ranges past the end.
        TextView sslTxtLine1 = (TextView) findViewById(R.id.txt_order_placement_ssl_1row);
        SpannableStringBuilder sslLine1Style = new SpannableStringBuilder(sslTxtLine1.getText()
                .toString());
        sslLine1Style.setSpan(new ForegroundColorSpan(Color.RED), 2, 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sslLine1Style.setSpan(new UnderlineSpan(), 2, 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        sslTxtLine1.setText(sslLine1Style);

        // Same styling for characters 27 to 34 of the third line, so that text must be at least 35
        // characters long.
        TextView sslTxtLine3 = (TextView) findViewById(R.id.txt_order_placement_ssl_3row);
        SpannableStringBuilder sslLine3Style = new SpannableStringBuilder(sslTxtLine3.getText()
                .toString());
        sslLine3Style.setSpan(new ForegroundColorSpan(Color.RED), 27, 35,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sslLine3Style.setSpan(new UnderlineSpan(), 27, 35,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        sslTxtLine3.setText(sslLine3Style);

        // Built once here and reused by the network actions below, so they never create dialogs of
        // their own.
        loadingDialog = LoadingDialog.create(ActOrderPlacement.this, false);

        currentPage = ActivityId.ActOrderPlacement;
        // Birthdays and flight dates are parsed with the pattern from
        // DateFormatPattern.Format_yyyyMMdd.
        dateFormat = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
        rightLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_home));//Set the home icon
        midLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_tel));//Set the phone icon
        // Shows card payment as pre-selected, in line with the field default sslSelected = true.
        sslImage.setBackground(getResources().getDrawable(R.drawable.icon_select_down));//預設全額刷卡打勾
        //3D 按鈕
        Button threedButton = (Button) findViewById(R.id.btn_order_placement_3d);
        //完成訂位按鈕
        Button finishButton = (Button) findViewById(R.id.btn_order_placement);

        orderModel = new OrderModel();

        //Get data from OrderInfo
        preOrderNo = getIntent().getStringExtra("PreOrderNo");
        // The order built by the previous screen arrives as a Parceler-wrapped extra under
        // "OrderModel". It replaces the model assigned just above.
        orderModel = Parcels.unwrap((Parcelable) getIntent().getExtras().get("OrderModel"));

        //Set Order/GoReturnView
        orderGoreturnView.bind(orderModel, ActOrderPlacement.this);

        //每人總價格
        int childAddAmt = 0;
        // Entry 0 of the fare list is treated as adults, and an optional entry 1 as children, so
        // the list must hold at least one entry.
        ArrayList<PassengerFareList> passengerFareList = orderModel.getFlightSegmentData().getPassengerFareInfo().getPassengerFareList();
        TaxInfo taxInfo = orderModel.getFlightSegmentData().getTaxInfo();
        // Missing add-on amounts count as 0, so a null ADT or CHD amount still gives a valid
        // subtotal.
        int adultsAddAmt;
        if(orderModel.getAddAmtData().getADTAmt() != null){
            adultsAddAmt = orderModel.getAddAmtData().getADTAmt().intValue();
        } else {
            adultsAddAmt = 0;
        }
        if(orderModel.getAddAmtData().getCHDAmt() != null){
            childAddAmt = orderModel.getAddAmtData().getCHDAmt().intValue();
        }

        int adultFare = passengerFareList.get(0).getEquivFareAmount().intValue();
        int adultsPax = passengerFareList.get(0).getPassengerCount();
        int childFare;
        int childPax;

        // With only one fare entry, children count as zero, which later hides the child price row.
        if (passengerFareList.size() > 1) {
            childFare = passengerFareList.get(1).getEquivFareAmount().intValue();
            childPax = passengerFareList.get(1).getPassengerCount();
        } else {
            childPax = 0;
            childFare = 0;
        }

        // Groups thousands with commas, for example 12345 becomes "12,345" and 0 becomes "0".
        DecimalFormat df = new DecimalFormat("###,###");

        int adultsSum;
        if (adultsPax != 0) {
            adultsFareText.setText(df.format(adultFare));
            adultsAddAmtsText.setText(df.format(adultsAddAmt));
            if (adultsAddAmtsText.getText().equals("00")) {
                adultsAddAmtsText.setText("0");
            }
            adultsPaxCountText.setText((String.format(getResources().getString(R.string.member_my_order_detail_people), adultsPax)));
            adultsTaxText.setText(df.format(taxInfo.getTax1().intValue()));
            // Adult subtotal = (fare + add-on + tax1) × count. For example, fare 10000, add-on
            // 500, tax 2000 and 2 adults give 25,000. Children use tax2 instead.
            adultsSum = (adultFare + adultsAddAmt + orderModel.getFlightSegmentData().getTaxInfo().getTax1().intValue()) * adultsPax;
            adultsSumMoneyText.setText(df.format(adultsSum));
        } else {
            // Without adults the row is hidden and adultsSum stays 0, so the totals below add only
            // the child part.
            adultsMoneyLayout.setVisibility(View.GONE);
            adultsSum = 0;
        }
        int childSum;
        if (childPax != 0) {
            childFareText.setText(df.format(childFare));
            childPaxCountText.setText((String.format(getResources().getString(R.string.member_my_order_detail_people), childPax)));
            childAddAmtsText.setText(df.format(childAddAmt));
            if (childAddAmtsText.getText().equals("00")) {
                childAddAmtsText.setText("0");
            }
            childTaxText.setText(df.format(taxInfo.getTax2().intValue()));
            // Child subtotal = (fare + add-on + tax2) × count. For example, 7000 + 0 + 1500 for 1
            // child gives 8,500.
            childSum = (childFare + childAddAmt + orderModel.getFlightSegmentData()
                    .getTaxInfo().getTax2().intValue()) * childPax;
            childSumMoneyText.setText(df.format(childSum));
            // With children present, the total line shows both parts and their sum, for example
            // "25,000+8,500=33,500". The two checks below overwrite it with a single figure when
            // either type has no passengers.
            totalMoney.setText(df.format(adultsSum) + "+" + df.format(childSum) + "=" + df.format(adultsSum + childSum));
        } else {
            childMoneyLayout.setVisibility(View.GONE);
            childSum = 0;
        }
        // No adults: the total line shows only the child subtotal. This also covers the case where
        // the combined text above was just written.
        if (adultsPax == 0) {
            totalMoney.setText(df.format(childSum));
        }
        // No children: the child branch never wrote the total line, so the adult subtotal is shown
        // alone.
        if (childPax == 0) {
            totalMoney.setText(df.format(adultsSum));
        }
        //總付款金額
        sumMoneyText.setText(df.format(adultsSum + childSum));

        //If members, set the contact details of the user
        if (memberModel.getMemberData() != null) {
            // For a member, the login-prompt rows are hidden and the contact name and decrypted
            // phone are shown. The phone field stays editable, and its text is what the finish
            // button sends as the contact phone.
            memberNameLayout.setVisibility(View.GONE);
            memberPhoneLayout.setVisibility(View.GONE);
            contactText.setText(memberModel.getMemberData().getMemberData().getCName());
            phoneEdit.setText(CryptoUtils.decrypt(memberModel.getMemberData().getMemberData().getPhone()));
        }
        //If not members, hide the info
        else {
            // For a guest, the contact name and phone field are hidden, leaving only the
            // login-prompt rows visible.
            contactText.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.GONE);
        }
        //Should log in
        memberNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the prompt opens member login with memberLoginRequestCode.
                // onActivityResult then fills in the contact and passenger data.
                currentPage = ActivityId.ActOrderPlacement;
                Intent memberLoginIntent = new Intent(ActOrderPlacement.this, ActMemberLogin.class);
                startActivityForResult(memberLoginIntent, memberLoginRequestCode);
            }
        });

        // The phone prompt row does the same as the name row, so either one starts the login.
        memberPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = ActivityId.ActOrderPlacement;
                Intent memberLoginIntent = new Intent(ActOrderPlacement.this, ActMemberLogin.class);
                startActivityForResult(memberLoginIntent, memberLoginRequestCode);
            }
        });

        // The number of passenger slots is the adult plus child seat count from the search
        // criteria.
        int adultsPerson = searchModel.getSheetsAdult();
        int childPerson = searchModel.getSheetsChild();
        int sheetsCount = adultsPerson + childPerson;

        //List
        if (orderModel.getPostOrderData().getPaxs().size() <= 0) {
            // Blank slots are added only when the list is empty, so passengers already filled in
            // on an earlier visit are kept. For example, 2 adults and 1 child add three entries
            // with empty-string fields.
            for (int index = 0; index < sheetsCount; index++) {
                OrderModel blankModel = new OrderModel();
                blankModel.getPaxData().setCname("");
                blankModel.getPaxData().setEnamel("");
                blankModel.getPaxData().setEname("");
                blankModel.getPaxData().setBirth("");
                blankModel.getPaxData().setEtit("");
                blankModel.getPaxData().setSex("");
                orderModel.getPostOrderData().getPaxs().add(blankModel.getPaxData());
            }
        }

        // A member always takes slot 0, so the list must hold at least one passenger at this
        // point.
        if (memberModel.getMemberData() != null) {
            MemberDetail memberDetail = memberModel.getMemberData().getMemberData();

            orderModel.getPostOrderData().getPaxs().get(0).setCname(memberDetail.getCName());
            // English names are stored upper-cased. The member's last and first names must be
            // non-null for toUpperCase to work.
            orderModel.getPostOrderData().getPaxs().get(0).setEnamel(memberDetail.getELastName().toUpperCase());
            orderModel.getPostOrderData().getPaxs().get(0).setEname(memberDetail.getEFirstName().toUpperCase());
            orderModel.getPostOrderData().getPaxs().get(0).setBirth(memberDetail.getBirthday());
            // A birthday that fails to parse leaves slot 0's title code unset. The error is only
            // printed, and the rest of onCreate continues.
            try {
                orderModel.getPostOrderData().getPaxs().get(0).setEtit(getPassengerType(memberDetail.getBirthday()));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            orderModel.getPostOrderData().getPaxs().get(0).setSex(memberDetail.getSex());

            // Cards are drawn with passenger details for members and with login prompts for
            // guests.
            populatePaxList(true);
        } else {
            populatePaxList(false);
        }

        //Set the action for midLayout
        midLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Dial the service line
                TravelUtils.dialPhone(ActOrderPlacement.this, "+886200000000");
            }
        });

        //Set the action for rightLayout - Home
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this dialog the positive button is the "no" choice with no listener, so it
                // only closes the dialog. The negative button returns home, with CLEAR_TOP
                // removing the activities above home.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(ActOrderPlacement.this);
                mBuilder.setTitle(getString(R.string.alert_order_placement_title))
                        .setMessage(getString(R.string.alert_order_placement_to_home_msg))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.alert_order_placement_no), null)
                        .setNegativeButton(getString(R.string.alert_order_placement_to_home_yse), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(ActOrderPlacement.this, ActHome.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();

            }
        });

        //Set the action for sslImgLayout - 刷卡
        sslImgLayout.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // The two payment images work as a pair: selecting one shows the other unchecked,
                // and sslSelected records which one is chosen.
                sslImage.setBackgroundResource(R.drawable.icon_select_down);
                otherImage.setBackgroundResource(R.drawable.icon_select_up);
                sslSelected = true;

            }
        });

        //Set the action for otherImgLayout - 轉帳
        otherImgLayout.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Choosing the other payment method clears sslSelected, which sends the finished
                // order to the completion screen instead of the card screen.
                otherImage.setBackgroundResource(R.drawable.icon_select_down);
                sslImage.setBackgroundResource(R.drawable.icon_select_up);
                sslSelected = false;
            }
        });


        //Set the action for threedButton
        threedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches a page address from the notice service with the given key and opens it
                // in ActOrderDescThreed under "UrlString". A null or empty result only closes the
                // loading dialog.
                loadingDialog.show();
                //Fetch the 3D description page address
                AppNoticeService.getInstance().fetchProductsControlText("44").subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActOrderPlacement.this, throwable);
                    }

                    @Override
                    public void onNext(String connUrl) {
                        loadingDialog.dismiss();
                        // Nothing opens when the service returns no address. onCompleted needs no
                        // work because the dialog is already dismissed here.
                        if (!Strings.isNullOrEmpty(connUrl)) {
                            startActivity(new Intent(ActOrderPlacement.this, ActOrderDescThreed.class).putExtra("UrlString", connUrl));
                        }
                    }
                });
            }
        });

        //Set the action for agreeLayout
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Each tap flips the agreement flag and swaps the check image to match it.
                if (!agreed) {
                    agreeImage.setBackground(getResources().getDrawable(R.drawable.icon_select_down));
                    agreed = true;
                } else {
                    agreeImage.setBackground(getResources().getDrawable(R.drawable.icon_select_up));
                    agreed = false;
                }
            }
        });
        //Set the action for infoLayout
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase-notes screen with a fixed page address passed under
                // "BuyKnow".
                startActivity(new Intent(ActOrderPlacement.this, ActOrderMustKnow.class).putExtra("BuyKnow", "http://www.agency.example/info/notice/otherinfo/intlticketinfo_min.asp"));
            }
        });

        ruleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                // Fetches the ticket rule twice for the same product and price numbers, first with
                // false and then with true. The second request starts only after the first
                // succeeds. Both texts are passed to ActOrderTicketRule as "ticketRule" and
                // "ticketRuleAll".
                TicketService.getInstance().getTicketRule(orderModel.getPreOrderData().getProdno(), orderModel.getPreOrderData().getPrcno(), false,
                        new Callback() {
                            @Override
                            public void success(Object o, Response response) {
                                final String ticketRule = (String) o;
                                TicketService.getInstance().getTicketRule(orderModel.getPreOrderData().getProdno(), orderModel.getPreOrderData().getPrcno(), true,
                                        new Callback() {
                                            @Override
                                            public void success(Object o, Response response) {

                                                final String ticketRuleAll = (String) o;

                                                // The dialog is dismissed only after both rule texts
                                                // have arrived, so it covers the whole two-step
                                                // fetch.
                                                loadingDialog.dismiss();

                                                startActivity(new Intent(ActOrderPlacement.this, ActOrderTicketRule.class)
                                                        .putExtra("ticketRule", ticketRule)
                                                        .putExtra("ticketRuleAll", ticketRuleAll));
                                            }

                                            @Override
                                            public void failure(RetrofitError retrofitError) {

                                                loadingDialog.dismiss();
                                                AlertDialogHelper.showError(ActOrderPlacement.this, retrofitError);
                                            }
                                        });
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {

                                // A failure of the first request stops the chain, so the second
                                // request is never sent.
                                loadingDialog.dismiss();
                                AlertDialogHelper.showError(ActOrderPlacement.this, retrofitError);
                            }
                        });
            }
        });

        //Set the action for finishButton
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: logged-in member, non-empty phone, a Chinese name for
                // every passenger, agreement. Only then is the post data filled in and submitted.
                // Each failed check dismisses the loading dialog before showing its message.
                loadingDialog.show();

                //A logged-in member is required as the contact
                if (memberModel.getMemberData() == null) {
                    loadingDialog.dismiss();

                    String errorMessage = getResources().getString(R.string.alert_order_placement_contact_error_msg);
                    AlertDialogHelper.showFeedbackError(ActOrderPlacement.this, errorMessage);
                } else {

                    //Phone number cannot be empty
                    if (!phoneEdit.getText().toString().equals("")) {

                        // Stops at the first passenger with a null or empty Chinese name. Slot 0
                        // gets its own message because it holds the member's own details.
                        for (int i = 0; i < orderModel.getPostOrderData().getPaxs().size(); i++) {
                            if (Strings.isNullOrEmpty(orderModel.getPostOrderData().getPaxs().get(i).getCname())) {

                                loadingDialog.dismiss();
                                if (i == 0) {
                                    AlertDialogHelper.showFeedbackError(ActOrderPlacement.this, getString(R.string.alert_info_pax_cname_nodata));
                                } else {
                                    AlertDialogHelper.showFeedbackError(ActOrderPlacement.this, getString(R.string.alert_order_placement_infopax_error_msg));
                                }
                                return;
                            }
                        }

                        //Set whether to agree
                        if (!agreed) {
                            loadingDialog.dismiss();
                            String errorMessage = getResources().getString(R.string.alert_order_placement_agree_error_msg);
                            AlertDialogHelper.showFeedbackError(ActOrderPlacement.this, errorMessage);
                        } else {

                            // Copies the member's email and decrypted phone into slot 0 and sets
                            // the contact email, phone, name and id. The contact name falls back
                            // to the English last name when the Chinese name is empty. Any
                            // exception, such as from decryption or missing member details, aborts
                            // with a data-error dialog before anything is posted.
                            try {
                                orderModel.getPostOrderData().getPaxs().get(0).setEmail(memberModel.getMemberData().getMemberData().getEMail());
                                //Get the phone number for paxs
                                orderModel.getPostOrderData().getPaxs().get(0).setMtel(CryptoUtils.decrypt(memberModel.getMemberData().getMemberData().getPhone()));
                                // The log date field receives the pre-order number taken from the
                                // intent.
                                orderModel.getPostOrderData().setLogDate(preOrderNo);
                                //Get the contact mail
                                orderModel.getPostOrderData().setWor00conEmail(memberModel.getMemberData().getMemberData().getEMail());
                                //Get the phone number
                                orderModel.getPostOrderData().setWor00conMtel(phoneEdit.getText().toString());
                                //Set the contact name
                                orderModel.getPostOrderData().setWor00conName(!Strings.isNullOrEmpty(memberModel.getMemberData().getMemberData().getCName()) ? memberModel.getMemberData().getMemberData().getCName() : memberModel.getMemberData().getMemberData().getELastName());
                                //Set the id
                                orderModel.getPostOrderData().setWor00Idno(memberModel.getMemberData().getMemberData().getAccount());
                                // Sets a fixed code on the post data before submission.
                                orderModel.getPostOrderData().setWor00ordrin1("A4");

                            } catch (Exception ex) {
                                loadingDialog.dismiss();
                                AlertDialogHelper.showDataError(ActOrderPlacement.this);
                                return;
                            }

                            // Starts the chain with whether the cached sales data is missing. If
                            // it is missing, the sales order is fetched for the member's decrypted
                            // account; otherwise the cached value is used. The resulting string
                            // becomes the sales code that applySalesCode writes.
                            Observable.just(memberModel.getOrderSaleData() == null)
                                    // query sales order for user
                                    .flatMap(new Func1<Boolean, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(Boolean saleDataMissing) {
                                            if (saleDataMissing) {
                                                String account = CryptoUtils.decrypt(memberModel.getMemberData().getMemberData().getAccount());
                                                return TicketService.getInstance().getSalesOrders(account);
                                            } else {
                                                return Observable.just(memberModel.getOrderSaleData());
                                            }
                                        }
                                    })
                                    // apply sales code, create order, query order status
                                    .map(this::applySalesCode)
                                    .flatMap(this::createOrder)
                                    .flatMap(this::validateOrderReturn)
                                    .flatMap(this::queryOrderStatus)
                                    .subscribe(new Subscriber<Order>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            // An error at any step, whether the sales lookup, the
                                            // post or the status query, ends up here and shows the
                                            // call-or-return dialog.
                                            loadingDialog.dismiss();

                                            showAlertDialog(getString(R.string.order_placement_error_title), getString(R.string.order_placement_error_msg));
                                        }

                                        @Override
                                        public void onNext(Order data) {
                                            //創建訂單
                                            loadingDialog.dismiss();

                                            // The fetched order is stored on the model before
                                            // wrapping, so the next screen receives it. Card
                                            // payment is chosen only when CanPayment equals "1"
                                            // and card was selected; every other case goes to
                                            // ActOrderComplete.
                                            orderModel.setOrder(data);

                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));

                                            if (orderModel.getOrder().getCanPayment().equals("1") && sslSelected) {
                                                //Go to 刷卡
                                                startActivity(new Intent(ActOrderPlacement.this, ActOrderFillCard.class).putExtras(bundle));
                                            } else {
                                                //Go to 轉帳
                                                startActivity(new Intent(ActOrderPlacement.this, ActOrderComplete.class).putExtras(bundle));
                                            }
                                        }
                                    });
                        }
                    } else {
                        loadingDialog.dismiss();
                        String errorMessage = getResources().getString(R.string.alert_order_placement_phone_error_msg);
                        AlertDialogHelper.showFeedbackError(ActOrderPlacement.this, errorMessage);
                    }
                }
            }

            // attach the sales code to the post data
            final PostOrder applySalesCode(String salesCode) {
                // Writes the sales code into the shared post data and returns that same object, so
                // createOrder posts the model's own instance.
                orderModel.getPostOrderData().setWor00Sales(salesCode);
                return orderModel.getPostOrderData();
            }

            // Posts the filled order and emits the server's reply, which carries the new order's
            // year and number.
            private Observable<PostOrderReturnData> createOrder(PostOrder postOrderData) {
                return TicketService.getInstance().postOrder(postOrderData);
            }

            // A reply without an order number counts as a failed creation. It dismisses the
            // dialog, shows TicketService's static error title and message, and returns an empty
            // Observable, so queryOrderStatus and the subscriber's onNext never run.
            final Observable<PostOrderReturnData> validateOrderReturn(PostOrderReturnData data) {
                if (data.getsOrdr() == null) {
                    // order creation failed
                    loadingDialog.dismiss();
                    showAlertDialog(TicketService.errorTitle, TicketService.errorMessage);
                    return Observable.empty();
                } else {
                    return Observable.just(data);
                }
            }

            // Looks up the created order by the year and number from the post reply, plus the
            // member's stored account value.
            private Observable<Order> queryOrderStatus(PostOrderReturnData data) {
                return TicketService.getInstance().getTicketOrder(data.getsYear(), data.getsOrdr(), memberModel.getMemberData().getMemberData().getAccount());
            }

        });

    }

    /**
     * Used by both failure paths of the finish flow. It cannot be cancelled: the positive button
     * dials the service line, and the negative button returns to ticket search with CLEAR_TOP,
     * removing the activities above it.
     */
    final void showAlertDialog(String title, String content) {
        AlertDialog aDialog = new AlertDialog.Builder(this)
                .create();
        aDialog.setTitle(title);
        aDialog.setMessage(content);
        aDialog.setCancelable(false);
        aDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.order_placement_call), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TravelUtils.dialPhone(ActOrderPlacement.this, "+886200000000");
            }
        });
        aDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.order_placement_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ActOrderPlacement.this, ActTicketSearch.class);
                currentPage = ActivityId.ActOrderPlacement;
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        aDialog.show();
    }



    /**
     * The login branch checks that a member exists rather than resultCode, so it runs whenever
     * member data is present after the login screen returns. It then repeats onCreate's member
     * setup. The passenger branch needs RESULT_OK and a non-null data intent carrying
     * "OrderModel".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Set the result for ActMemberLogin
        if (requestCode == memberLoginRequestCode && memberModel.getMemberData() != null) {
            //Show the contact name and phone number for member
            contactText.setText(!Strings.isNullOrEmpty(memberModel.getMemberData().getMemberData().getCName()) ?
                    memberModel.getMemberData().getMemberData().getCName() :
                    memberModel.getMemberData().getMemberData().getELastName());
            // The login result uses the same contact-name fallback as the finish flow: the Chinese
            // name, or the English last name when that is empty.
            phoneEdit.setText(CryptoUtils.decrypt(memberModel.getMemberData().getMemberData().getPhone()));

            //Set the layout to visible
            contactText.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.VISIBLE);

            //Set the layout to invisible
            memberNameLayout.setVisibility(View.GONE);
            memberPhoneLayout.setVisibility(View.GONE);

            MemberDetail memberDetail = memberModel.getMemberData().getMemberData();

            //Build the paxList
            int adultsPerson = searchModel.getSheetsAdult();
            int childPerson = searchModel.getSheetsChild();
            // The seat counts are read again because a guest may arrive here with no slots built
            // yet.
            int sheetsCount = adultsPerson + childPerson;

            //List
            if (orderModel.getPostOrderData().getPaxs().size() <= 0) {
                // Same blank-slot rule as in onCreate: entries are added only when the list is
                // empty.
                for (int index = 0; index < sheetsCount; index++) {
                    OrderModel blankModel = new OrderModel();

                    blankModel.getPaxData().setCname("");
                    blankModel.getPaxData().setEnamel("");
                    blankModel.getPaxData().setEname("");
                    blankModel.getPaxData().setBirth("");
                    blankModel.getPaxData().setEtit("");
                    blankModel.getPaxData().setSex("");

                    orderModel.getPostOrderData().getPaxs().add(blankModel.getPaxData());
                }

            }
            // Slot 0 is overwritten with the member's details, replacing anything entered there
            // before the login.
            orderModel.getPostOrderData().getPaxs().get(0).setCname(memberDetail.getCName());
            orderModel.getPostOrderData().getPaxs().get(0).setEnamel(memberDetail.getELastName().toUpperCase());
            orderModel.getPostOrderData().getPaxs().get(0).setEname(memberDetail.getEFirstName().toUpperCase());
            orderModel.getPostOrderData().getPaxs().get(0).setBirth(memberDetail.getBirthday());
            try {
                orderModel.getPostOrderData().getPaxs().get(0).setEtit(getPassengerType(memberDetail.getBirthday()));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            orderModel.getPostOrderData().getPaxs().get(0).setSex(memberDetail.getSex());

            populatePaxList(true);

        }
        //Set the result for ActOrderPaxInfo
        if (requestCode == paxInfoRequestCode && resultCode == RESULT_OK) {
            //Populate the data back from intent
            //ARGS: OrderModel
            orderModel = Parcels.unwrap((Parcelable) data.getExtras().get("OrderModel"));

            // The edited model from the passenger screen replaces the field as a whole, and the
            // cards are redrawn with data.
            populatePaxList(true);
        }
    }

    /**
     * Maps the type returned by TravelUtils for the birthday and the first segment's flight date
     * to a title code: Adult gives "M", Child gives "C", Infant gives "I". An empty birthday, or a
     * type outside these three, returns "". A ParseException is passed on to the caller.
     */
    private String getPassengerType(String birthday) throws ParseException {
        if (!Strings.isNullOrEmpty(birthday)) {
            PassengerType passengerType = TravelUtils.getPassengerType(dateFormat.parse(birthday), dateFormat.parse(orderModel.getPreOrderData().getSegments().get(0).getFdate()));
            switch (passengerType) {
                case Adult:
                    return "M";
                case Child:
                    return "C";
                case Infant:
                    return "I";
            }
        }
        return "";
    }

    /**
     * Rebuilds the passenger cards from the current post data. Old cards are removed only when a
     * previous card exists; the first call finds memberCardView null and adds to the empty layout.
     */
    private void populatePaxList(Boolean haveData) {
        if (memberCardView != null) {

            memberCardView = null;
            paxListLayout.removeAllViews();
        }
        //List
        for (int index = 0; index < orderModel.getPostOrderData().getPaxs().size(); index++) {

            memberCardView = LayoutInflater.from(ActOrderPlacement.this).inflate(R.layout.uc_order_placement_member, null);
            // The card's tag is its list index, which the click handler passes on so the edit
            // screen knows which passenger to change.
            memberCardView.setTag(index);

            LinearLayout listLayout = (LinearLayout) memberCardView.findViewById(R.id.uc_order_plecment_layout);
            // No, Name, Call, Age
            TextView noTxt = (TextView) memberCardView.findViewById(R.id.uc_order_placement_member_txt);
            TextView nameTxt = (TextView) memberCardView.findViewById(R.id.uc_order_placement_member_txt_name);
            TextView callTxt = (TextView) memberCardView.findViewById(R.id.uc_order_placement_member_txt_call);
            TextView ageTxt = (TextView) memberCardView.findViewById(R.id.uc_order_placement_member_txt_age);

            PassengerType passengerType;
            pax pax = orderModel.getPostOrderData().getPaxs().get(index);

            listLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.form_member_single));
            // Cards are numbered from one in Chinese numerals, so index 0 is labelled with the
            // numeral for 1.
            String chineseNo = TravelUtils.toChineseNumber(index + 1);
            noTxt.setText(String.format(getResources().getString(R.string.member_my_order_detail_no), chineseNo));
            if (haveData) {
                // A passenger with a birthday counts as filled in. The name shows as "LAST, FIRST"
                // in upper case, sex "M" shows MR, and any other value shows MS.
                if (!Strings.isNullOrEmpty(pax.getBirth())) {
                    nameTxt.setText(pax.getEnamel().toUpperCase() + ", " + pax.getEname().toUpperCase());
                    callTxt.setText((pax.getSex().equals("M") ? "MR" : "MS"));
                    try {
                        // The age label comes from the birthday compared with the first segment's
                        // flight date. A parse failure leaves the label empty instead of stopping
                        // the loop.
                        passengerType = TravelUtils.getPassengerType(dateFormat.parse(pax.getBirth()), dateFormat.parse(orderModel.getPreOrderData().getSegments().get(0).getFdate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        passengerType = null;
                    }
                    if (passengerType != null) {
                        switch (passengerType) {
                            case Adult:
                                ageTxt.setText(getString(R.string.member_my_order_detail_adult));
                                break;
                            case Child:
                                ageTxt.setText(getString(R.string.member_my_order_detail_child));
                                break;
                            case Infant:
                                ageTxt.setText(getString(R.string.member_my_order_detail_baby));
                                break;
                        }
                    }
                } else {
                    // With data mode on but no birthday, the card is left blank so the user can
                    // tap it to fill it in.
                    nameTxt.setText("");
                    callTxt.setText("");
                    ageTxt.setText("");
                }
            } else {
                // In guest mode every card shows the login prompt in grey, 14dp, normal weight,
                // with the other labels cleared.
                nameTxt.setText(getString(R.string.order_placement_login));
                nameTxt.setTextColor(Color.parseColor("#777777"));
                nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                nameTxt.setTypeface(null, Typeface.NORMAL);
                callTxt.setText("");
                ageTxt.setText("");
            }
            memberCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag is passed on as a string under "CellTag".
                    String cellTag = v.getTag().toString();

                    // A guest is sent to login. A member opens ActOrderPaxInfo with the whole
                    // model, and its RESULT_OK reply is handled in onActivityResult.
                    if (memberModel.getMemberData() == null) {
                        //Show the member login page if not logged in
                        startActivityForResult(new Intent(ActOrderPlacement.this, ActMemberLogin.class), memberLoginRequestCode);
                    } else {
                        //Set the data objects to be passed to the next activity
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));
                        startActivityForResult(new Intent(ActOrderPlacement.this, ActOrderPaxInfo.class).putExtras(bundle).putExtra("CellTag", cellTag), paxInfoRequestCode);
                    }
                }
            });

            // Each card is added in list order, so the screen order follows the passenger index.
            paxListLayout.addView(memberCardView);

        }
    }

    @Override
    protected int getLayoutId() {
        // BaseNavActivity inflates this layout, so the view ids looked up in onCreate must exist
        // in it.
        return R.layout.act_order_placement;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the nav back button: members confirm, guests finish at once.
        // Returning true stops the default back handling from also closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (memberModel.getMemberData() != null) {
                final AlertDialog mDialog = new AlertDialog.Builder(ActOrderPlacement.this).create();
                mDialog.setTitle(getResources().getString(R.string.alert_order_placement_title));
                mDialog.setMessage(getResources().getString(R.string.alert_order_placement_leave_msg));
                mDialog.setCancelable(false);
                mDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.alert_order_placement_leave_yse), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.alert_order_placement_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
