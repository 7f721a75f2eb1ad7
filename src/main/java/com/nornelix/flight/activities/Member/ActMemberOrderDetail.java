/*
 * Shows one order's flights, passengers and price breakdown, and lets the member pay again or open
 * the e-ticket. The Order comes parceled in the launching intent and feeds OrderGoReturnView,
 * OrderDetailView and the passenger rows. Its passengers are summed once in onCreate into adult
 * and child subtotals. A click reported by the detail view starts ActOrderFillCard for a result,
 * and onActivityResult swaps in the returned Order. The e-ticket button fetches the ticket through
 * TicketService only when the order's issue flag is not "0".
 */
package com.nornelix.flight.activities.Member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Order.ActOrderETicket;
import com.nornelix.flight.activities.Order.ActOrderFillCard;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.ETicket;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.pax;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.views.LoadingDialog;
import com.nornelix.flight.views.OrderDetailView;
import com.nornelix.flight.views.OrderGoReturnView;

import org.parceler.Parcels;

import java.text.DecimalFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActMemberOrderDetail extends BaseNavActivity {
    private OrderDetailView detailView;
    private Button eTicketButton;
    /**
     * This field is replaced in onCreate by the Order from the intent, and again by a paid-again
     * result. The e-ticket and pay-again handlers read it, so they always use the latest one.
     */
    private Order order = new Order();
    private LoadingDialog loadingDialog = null;
    /**
     * Request code for the ActOrderFillCard round trip. onActivityResult compares against this
     * field, which its same-named parameter shadows.
     */
    private int requestCode = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavLeftText(getString(R.string.member_my_orderlist_title));

        OrderGoReturnView goReturnView = (OrderGoReturnView) findViewById(R.id.layout_member_order_detail_go);
        LinearLayout passengerLayout = (LinearLayout) findViewById(R.id.layout_member_order_detail_count1);
        detailView = (OrderDetailView) findViewById(R.id.layout_member_order_detail_detail);
        eTicketButton = (Button) findViewById(R.id.btn_member_order_detail_eticket);
        TextView moneyText = (TextView) findViewById(R.id.txt_member_order_detail_money);
        LinearLayout adultMoneyLayout = (LinearLayout) findViewById(R.id.layout_member_order_detail_money_adu);
        LinearLayout noteLayout = (LinearLayout) findViewById(R.id.layout_member_order_detail_note);
        LinearLayout warnLayout = (LinearLayout) findViewById(R.id.layout_member_order_detail_warn);
        TextView warnText = (TextView) findViewById(R.id.txt_member_order_detail_warn1);
        TextView aduFareText = (TextView) findViewById(R.id.txt_member_order_detail_money_fare_adu);
        TextView aduExtraText = (TextView) findViewById(R.id.txt_member_order_detail_money_extra_adu);
        TextView aduTaxText = (TextView) findViewById(R.id.txt_member_order_detail_money_tax_adu);
        TextView aduCountText = (TextView) findViewById(R.id.txt_member_order_detail_money_count_adu);
        TextView aduSubtotalText = (TextView) findViewById(R.id.txt_member_order_detail_money_subtotal_adu);
        LinearLayout childMoneyLayout = (LinearLayout) findViewById(R.id.layout_member_order_detail_money_child);
        TextView chdFareText = (TextView) findViewById(R.id.txt_member_order_detail_money_fare_child);
        TextView chdExtraText = (TextView) findViewById(R.id.txt_member_order_detail_money_extra_child);
        TextView chdTaxText = (TextView) findViewById(R.id.txt_member_order_detail_money_tax_child);
        TextView chdCountText = (TextView) findViewById(R.id.txt_member_order_detail_money_count_child);
        TextView chdSubtotalText = (TextView) findViewById(R.id.txt_member_order_detail_money_subtotal_child);
        TextView moneySum = (TextView) findViewById(R.id.txt_member_order_detail_money_sum);
        loadingDialog = LoadingDialog.create(this, false);

        // The launching intent must carry extras holding a parceled Order under "Order".
        order = Parcels.unwrap((Parcelable) getIntent().getExtras().get("Order"));

        // A canPayment of "0" swaps the payment note for a warning. Characters at index 20 and 21
        // of that warning string are underlined and coloured red, so the string must be at least
        // 22 characters long or setSpan throws.
        if(order.getCanPayment().equals("0")) {
            warnLayout.setVisibility(View.VISIBLE);
            String warn = getResources().getString(R.string.order_complete_warn3);
            SpannableString spannableString = new SpannableString(warn);
            spannableString.setSpan(new UnderlineSpan(), 20, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e74c3c")), 20, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warnText.setText(spannableString, TextView.BufferType.SPANNABLE);
            noteLayout.setVisibility(View.GONE);
        }

        // Issue flag "0" only greys the button here. The click handler checks the same flag again
        // to decide between fetching the ticket and showing a message.
        if (order.getIsIssueTkt().equals("0"))
            eTicketButton.setBackgroundColor(Color.parseColor("#777777"));

        OrderModel orderModel = new OrderModel();
        orderModel.setOrder(order);
        goReturnView.bind(orderModel, this);

        // Any click the detail view reports leads to onPayAgainClick.
        detailView.setItemOnClick(v -> onPayAgainClick(v));
        detailView.bindOrder(order, false);
        TravelUtils.addPassengerRows(this, order.getPaxs(), passengerLayout, order.getFdate());

        int adultFare = 0;
        int childFare = 0;
        int extra = 0;
        int childExtra = 0;
        int eTax = 0;
        int childTax = 0;
        int adultCount = 0;
        int childCount = 0;
        // Passengers with etit "M" count as adults, and all others as children. The per-head
        // figures are reassigned, not added, for each passenger, so the values of the last
        // passenger of each kind are used and multiplied by the count. Integer.valueOf throws
        // NumberFormatException on any non-numeric amount field.
        for(pax p : order.getPaxs()) {
            if(p.getEtit().equals("M")) {
                adultFare = Integer.valueOf(p.getAmount()) - Integer.valueOf(p.getDiscount());
                eTax = Integer.valueOf(p.getTax());
                extra = Integer.valueOf(p.getAddamount1()) + Integer.valueOf(p.getAddamount2()) + Integer.valueOf(p.getAddamount3());
                adultCount++;
            } else {
                childFare = Integer.valueOf(p.getAmount()) - Integer.valueOf(p.getDiscount());
                childTax = Integer.valueOf(p.getTax());
                childExtra = Integer.valueOf(p.getAddamount1()) + Integer.valueOf(p.getAddamount2()) + Integer.valueOf(p.getAddamount3());
                childCount++;
            }
        }

        int aduSum = 0;
        int chdSum = 0;
        // Groups thousands with commas and shows no decimals, for example 12800 becomes "12,800".
        DecimalFormat df = new DecimalFormat("###,###");
        // A kind with no passengers hides its whole price row and leaves its sum at 0 for the
        // totals below.
        if (adultCount != 0) {
            aduFareText.setText(df.format(adultFare));
            aduExtraText.setText(df.format(extra));
            if(aduExtraText.getText().equals("00"))
                aduExtraText.setText("0");
            aduCountText.setText(String.format(getResources().getString(R.string.member_my_order_detail_people), adultCount));
            aduTaxText.setText(df.format(eTax));
            // Example: amount 5000, discount 500, tax 300 and add amounts 100, 0, 0 give fare
            // 4500, extra 100 and tax 300. Two such adults make a subtotal of (4500 + 100 + 300) *
            // 2 = 9800.
            aduSum = (adultFare + extra + eTax) * adultCount;
            aduSubtotalText.setText(df.format(aduSum));
        } else {
            adultMoneyLayout.setVisibility(View.GONE);
        }

        if (childCount != 0) {
            chdFareText.setText(df.format(childFare));
            chdExtraText.setText(df.format(childExtra));
            if(chdExtraText.getText().equals("00"))
                chdExtraText.setText("0");;
            chdCountText.setText(String.format(getResources().getString(R.string.member_my_order_detail_people), childCount));
            chdTaxText.setText(df.format(childTax));
            chdSum = (childFare + childExtra + childTax) * childCount;
            chdSubtotalText.setText(df.format(chdSum));
        } else {
            childMoneyLayout.setVisibility(View.GONE);
        }

        // The sum line keeps the "adult+child=total" form only when both kinds are present, for
        // example 9800 and 3000 give "9,800+3,000=12,800". Otherwise it is overwritten with the
        // one non-empty subtotal, and with the adult sum "0" when there are no passengers.
        moneySum.setText(df.format(aduSum) + "+" + df.format(chdSum) + "=" + df.format(aduSum+chdSum));
        if(adultCount==0)
            moneySum.setText(df.format(chdSum));
        if(childCount==0)
            moneySum.setText(df.format(aduSum));
        // The headline amount is always the combined total, whichever form the sum line takes.
        moneyText.setText(df.format(chdSum + aduSum));

        eTicketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!order.getIsIssueTkt().equals("0")) {
                    loadingDialog.show();
                    // The retrofit Callback is raw, so success receives an Object that
                    // handleTicket casts to ETicket. A body of another type would throw
                    // ClassCastException.
                    TicketService.getInstance().getETicket(order.getWtYear(), order.getWtOrdr(), new Callback() {
                        @Override
                        public void success(Object o, Response response) {
                            handleTicket((ETicket)o, response);
                        }

                        // Opens the e-ticket screen with the ticket parceled under "ETicket", plus
                        // the order's WtYear and WtOrdr as separate extras.
                        public void handleTicket(ETicket etk, Response response) {
                            loadingDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ETicket", Parcels.wrap(etk));
                            startActivity(new Intent(ActMemberOrderDetail.this, ActOrderETicket.class)
                                    .putExtras(bundle)
                                    .putExtra("WtYear", order.getWtYear())
                                    .putExtra("WtOrdr", order.getWtOrdr()));
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActMemberOrderDetail.this, error);
                        }
                    });
                } else {
                    AlertDialogHelper.showMessage(ActMemberOrderDetail.this, getString(R.string.alert_member_order_detail_title),
                            getString(R.string.alert_member_order_detail_msg));
                }

            }
        });
    }

    void onPayAgainClick(View v) {
        // Marks this screen as the origin, through the inherited currentPage marker, before
        // ActOrderFillCard opens.
        currentPage = ActivityId.ActMemberOrderDetail;
        Bundle bundle = new Bundle();
        bundle.putParcelable("Order", Parcels.wrap(order));

        Intent payIntent = new Intent(ActMemberOrderDetail.this, ActOrderFillCard.class)
                .putExtras(bundle);
        startActivityForResult(payIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is taken only for this request code and only when data is present, so a return
        // without an Intent leaves the screen as it was. When data is present, it must hold a
        // parceled Order under "Order".
        if(requestCode == this.requestCode && data != null) {
            Order resultOrder = Parcels.unwrap((Parcelable) data.getExtras().get("Order"));
            order = resultOrder;
            detailView.bindOrder(resultOrder, false);
            // The stored order, the detail view and the button are refreshed; the price figures
            // keep the values from opening.
            if(resultOrder.getIsIssueTkt().equals("1"))
                eTicketButton.setBackgroundResource(R.drawable.style_select);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_order_detail;
    }
}
