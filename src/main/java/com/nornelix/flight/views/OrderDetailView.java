/*
 * A compound view that inflates the order-detail layout and fills it from one Order. It shows the
 * payment label, order number, order and deadline dates, amount, type rows, sales contact and a
 * messages link. initViews runs in every constructor. setItemOnClick must be called before
 * bindOrder, because bindOrder copies the listener onto the repeat button at bind time. bindOrder
 * both sets texts and attaches click handlers: an info dialog on the type row, a dialer on the
 * phone row and an activity start on the messages row.
 */
package com.nornelix.flight.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.Member.ActMemberOrderMsg;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.transform.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.parceler.Parcels;

public class OrderDetailView extends LinearLayout {

    private TextView orderNoText;
    private TextView orderDateText;
    private TextView orderTimeText;
    private TextView pnrText;
    private TextView deadlineDateText;
    private TextView deadlineTimeText;
    private TextView moneyText;
    private TextView salesText;
    private TextView type1Text;
    private TextView type2Text;
    private TextView payText;
    private TextView phoneText;
    private LinearLayout phoneLayout;
    private LinearLayout msgLayout;
    private LinearLayout typeLayout;
    private LinearLayout statusLayout;
    private ImageView lineStatusImage;
    private Button againButton;

    /**
     * This listener is attached to the repeat button only in bindOrder's unpaid branch. A later
     * call to setItemOnClick does not reach a button that is already bound.
     */
    private View.OnClickListener itemClickListener;

    public OrderDetailView(Context context) {
        super(context);
        this.initViews();
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public OrderDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    public void setItemOnClick(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void initViews() {
        inflate(getContext(), R.layout.uc_order_details, this);
        orderNoText = (TextView) findViewById(R.id.uc_order_details_txt_no);
        orderDateText = (TextView) findViewById(R.id.uc_order_details_txt_orderdate);
        orderTimeText = (TextView) findViewById(R.id.uc_order_details_txt_ordertime);
        pnrText = (TextView) findViewById(R.id.uc_order_details_txt_ordercode);
        deadlineDateText = (TextView) findViewById(R.id.uc_order_details_txt_deadline_date);
        deadlineTimeText = (TextView) findViewById(R.id.uc_order_details_txt_deadline_time);
        moneyText = (TextView) findViewById(R.id.uc_order_details_txt_money);
        typeLayout = (LinearLayout) findViewById(R.id.uc_order_details_layout_type);
        type1Text = (TextView) findViewById(R.id.uc_order_details_txt_type1);
        type2Text = (TextView) findViewById(R.id.uc_order_details_txt_type2);
        salesText = (TextView) findViewById(R.id.uc_order_details_txt_staff);
        phoneLayout = (LinearLayout) findViewById(R.id.uc_order_details_layout_phone);
        phoneText = (TextView) findViewById(R.id.uc_order_details_txt_phone);
        payText = (TextView) findViewById(R.id.uc_txt_order_detail_pay);
        msgLayout = (LinearLayout) findViewById(R.id.uc_order_details_layout_msg);
        lineStatusImage = (ImageView) findViewById(R.id.uc_order_details_imgview_line_status);
        statusLayout = (LinearLayout) findViewById(R.id.uc_order_details_layout_status);
        againButton = (Button) findViewById(R.id.uc_btn_order_detail_again);
    }

    /**
     * getFlow() must not be null, because it is compared with equals and switched on. Nothing
     * hidden here is shown again, except typeLayout when flow is "1". A view bound twice therefore
     * keeps whatever an earlier bind hid.
     */
    public void bindOrder(final Order order, boolean first) {

        // When first is set, the messages row, status line, status row and repeat button are
        // hidden.
        if (first) {
            msgLayout.setVisibility(GONE);
            lineStatusImage.setVisibility(GONE);
            statusLayout.setVisibility(GONE);
            againButton.setVisibility(GONE);
        }

        // The order counts as paid when flow is "F" or the pay status is "02", "03" or "04".
        // isNullOrEmpty guards the status, so a missing status falls through to the unpaid branch.
        if (order.getFlow().equals("F")
                || (!Strings.isNullOrEmpty(order.getWpaySts())
                && (order.getWpaySts().equals("02") || order.getWpaySts().equals("03") || order.getWpaySts().equals("04")))) {
            payText.setText("已付款");
            againButton.setVisibility(GONE);
        } else {

            againButton.setOnClickListener(itemClickListener);
            // Status "ZY" shows the authorisation-failed label and leaves the repeat button as it
            // was. Otherwise getCanPayment() must be non-null, and a value of "0" hides the
            // button.
            if (!Strings.isNullOrEmpty(order.getWpaySts()) && order.getWpaySts().equals("ZY")) {
                payText.setText("授權失敗");
            } else {
                if (order.getCanPayment().equals("0")) {
                    againButton.setVisibility(GONE);
                }
                payText.setText("尚未付款");
            }
        }

        if (order.getWtYear() != null) {
            // Only the character at index 3 of wtYear is used, so wtYear needs at least four
            // characters. For example, "ABCD" with order "17" shows "D-17".
            this.orderNoText.setText(order.getWtYear().substring(3, 4) + "-" + order.getWtOrdr());
        }
        this.orderDateText.setText(DateUtils.toWeekdayDateWithFormat(order.getOrderDate(), DateFormatPattern.Format_yyyy_MM_dd_HH_mm));
        this.orderTimeText.setText(DateUtils.formatDate(order.getOrderDate(), DateFormatPattern.Format_yyyy_MM_dd_HH_mm.getPattern(), DateFormatPattern.Format_HH_mm.getPattern()));

        if (order.getPnr() != null) {
            this.pnrText.setText(order.getPnr());
        }

        this.deadlineDateText.setText(DateUtils.toWeekdayDate(order.getChkdate()));
        this.deadlineTimeText.setText(order.getChktime());

        // The pattern groups thousands and has no decimals: a totalamount of "1234567" shows
        // "1,234,567". The text must parse as an int, or Integer.valueOf throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat("###,###");
        this.moneyText.setText(df.format(Integer.valueOf(order.getTotalamount())));

        // The dialog has only a dismiss button with no handler and cannot be cancelled. The
        // listener is attached even when the switch below hides the row.
        typeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getContext().getResources().getString(R.string.alert_order_detail_title))
                        .setMessage(getContext().getResources().getString(R.string.alert_order_detail_msg))
                        .setCancelable(false)
                        .setNegativeButton(getContext().getResources().getString(R.string.alert_order_detail_btn), null);
                builder.create().show();
            }
        });
        // Flow "1" shows the type row with only the first text. "F" and "G" hide the row. " "
        // hides both texts but leaves the row as it was. Any other value changes nothing.
        switch (order.getFlow()) {
            case "1":
                typeLayout.setVisibility(View.VISIBLE);
                type2Text.setVisibility(View.GONE);
                break;
            case "F":
                typeLayout.setVisibility(View.GONE);
                type1Text.setVisibility(View.GONE);
                break;
            case "G":
                typeLayout.setVisibility(View.GONE);
                type1Text.setVisibility(View.GONE);
                break;
            case " ":
                type1Text.setVisibility(View.GONE);
                type2Text.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        this.salesText.setText(order.getSales());
        if (order.getSalesTel() != null) {
            // Spaces are stripped and the result is written back into the Order, so the shown text
            // and later reads of getSalesTel() lack them. For example, splitting "12 34#5" gives
            // "1234" and "5".
            order.setSalesTel(order.getSalesTel().replace(" ", ""));
            final String[] tempTels = order.getSalesTel().split("#");
            this.phoneText.setText(order.getSalesTel());
            this.phoneLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // number and extension are joined with pauses; a number without extension is dialed as is
                    TravelUtils.dialPhone(getContext(), tempTels.length > 1 ? tempTels[0] + ",," + tempTels[1] : tempTels[0]);
                }
            });
        }

        // Year and order number are read from the final order when the row is clicked, not when it
        // is bound. They are passed as a Parceler-wrapped list, wtYear first and then wtOrdr,
        // under the key "OrderCodeList".
        msgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActMemberOrderMsg.class);
                ArrayList<String> tempList = new ArrayList<String>();
                tempList.add(order.getWtYear());
                tempList.add(order.getWtOrdr());
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderCodeList", Parcels.wrap(tempList));
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }

}
