/*
 * Exercises the member order screens: the paged order list and its tabs, the order detail with its
 * call, pay-again and e-ticket actions, and sending a message about an order. The helpers build on
 * one another: orders opens the list as a guest through login, detail opens a given row, and
 * messageScreen goes through the first row's detail. message reads the latest alert's text after
 * closing it. Assertions compare the screens against the server's orders and stored message
 * records.
 */
package com.nornelix.flight.activities.Member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Order.ActOrderETicket;
import com.nornelix.flight.activities.Order.ActOrderFillCard;
import com.nornelix.flight.enums.ActivityId;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemberOrdersTest extends AppTestBase {

    /** "My orders" as a guest: the hub marks the order list as the goal, the login screen opens it. */
    private static ActMemberOrderList orders() {
        // currentPage is static and must be set before login, so that a finished login opens the
        // order list instead of going back.
        BaseNavActivity.currentPage = ActivityId.ActMemberOrderList;
        ActMemberOrderList list = next(login(), ActMemberOrderList.class);
        // The rows load after the screen opens, so the helper waits until the RecyclerView has an
        // adapter.
        waitFor(() -> rows(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_order_list);
    }

    private static ActMemberOrderDetail detail(ActMemberOrderList list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows already on screen (0 and 1 here) can be clicked.
        rows(list).findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(list, ActMemberOrderDetail.class);
    }

    private static ActMemberOrderMsg messageScreen() {
        ActMemberOrderDetail detail = detail(orders(), 0);
        detail.findViewById(R.id.uc_order_details_layout_msg).performClick();
        return next(detail, ActMemberOrderMsg.class);
    }

    /** Reads the dialog's message and closes it with its button. */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog needs a negative button, and the message is read from the shadow after the
        // click has closed it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void orderListPagesAndSwitchesTabs() {
        ActMemberOrderList list = orders();
        // The first page holds 10 of the 12 orders.
        assertEquals(10, rows(list).getAdapter().getItemCount());
        rows(list).scrollToPosition(9);
        waitFor(() -> rows(list).getAdapter().getItemCount() > 12); // page 2 and the loading row
        rows(list).scrollToPosition(12);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 12); // all 12 loaded: no more pages
        // The right tab switches to a list of two orders.
        list.findViewById(R.id.btn_right).performClick();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        list.findViewById(R.id.layout_web).performClick();
        assertEquals("https://m.bookingsite.example", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void orderDetailCallsSalesPaysAgainAndOpensETicket() {
        ActMemberOrderList list = orders();
        ActMemberOrderDetail unpaid = detail(list, 0);
        // Row 0 is the unpaid order.
        assertEquals("尚未付款", text(unpaid, R.id.uc_txt_order_detail_pay));
        unpaid.findViewById(R.id.uc_order_details_layout_phone).performClick();
        assertEquals("tel:02123,,45", shadowOf(unpaid).getNextStartedActivity().getDataString());
        unpaid.findViewById(R.id.btn_member_order_detail_eticket).performClick();
        // While unpaid, the e-ticket button only shows this message instead of opening the ticket.
        assertEquals(unpaid.getString(R.string.alert_member_order_detail_msg), message());
        unpaid.findViewById(R.id.uc_btn_order_detail_again).performClick();
        ShadowActivity.IntentForResult again = shadowOf(unpaid).getNextStartedActivityForResult();
        Parcel system = Parcel.obtain(); // the system hands the screen a copy of the order, not the object
        again.intent.writeToParcel(system, 0);
        system.setDataPosition(0);
        // The copy rebuilds the order extras the way delivery through the system does, and the
        // class loader set next lets the app's own classes be read back from it.
        Intent delivered = Intent.CREATOR.createFromParcel(system);
        delivered.setExtrasClassLoader(MemberOrdersTest.class.getClassLoader());
        ActOrderFillCard pay = start(ActOrderFillCard.class, delivered);
        WebView web = pay.findViewById(R.id.webview_order_fill_card);
        // Feeds the payment page the redirect it ends with, carrying the first order's wtOrdr and
        // an approval flag of 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lionhotelapp://payresult?sordr=" + server.orders().get(0).get("wtOrdr").getAsString() + "&sapprove=1");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        message();
        waitFor(pay::isFinishing);
        // Hands the payment screen's result code and intent back to the detail screen, which then
        // shows the order as paid.
        shadowOf(unpaid).receiveResult(again.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("已付款", text(unpaid, R.id.uc_txt_order_detail_pay));
        assertEquals("1", server.orders().get(0).get("isIssueTkt").getAsString());
        unpaid.findViewById(R.id.btn_member_order_detail_eticket).performClick(); // now issued
        next(unpaid, ActOrderETicket.class);

        ActMemberOrderDetail issued = detail(list, 1);
        // Row 1 is already issued, so it has no pay-again button and its e-ticket opens directly.
        assertEquals(View.GONE, issued.findViewById(R.id.uc_btn_order_detail_again).getVisibility());
        issued.findViewById(R.id.btn_member_order_detail_eticket).performClick();
        ActOrderETicket eTicket = next(issued, ActOrderETicket.class);
        // The ticket screen shows the pnr the server holds for that order.
        assertEquals(server.orders().get(1).get("pnr").getAsString(), text(eTicket, R.id.txt_order_eticket_pnr));
    }

    @Test
    public void messageAboutAnOrderReachesTheServer() {
        ActMemberOrderMsg msg = messageScreen();
        ((EditText) msg.findViewById(R.id.edit_member_order_msg_msg)).setText("請協助確認座位");
        msg.findViewById(R.id.btn_member_order_msg_send).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(msg.getString(R.string.alert_member_order_msg_success), message());
        JsonObject stored = server.records("messages").get(0).getAsJsonObject();
        // The message is stored under the account that login signs in with.
        assertEquals("A123456789", stored.get("account").getAsString());
        assertEquals("請協助確認座位", stored.get("message").getAsString());
        waitFor(msg::isFinishing);
    }

    @Test
    public void emptyOrTooLongMessageIsRefused() {
        ActMemberOrderMsg msg = messageScreen();
        msg.findViewById(R.id.btn_member_order_msg_send).performClick();
        assertEquals(msg.getString(R.string.alert_member_order_msg_emptycontent), message());
        ((EditText) msg.findViewById(R.id.edit_member_order_msg_msg)).setText("座".repeat(301));
        msg.findViewById(R.id.btn_member_order_msg_send).performClick();
        assertEquals(msg.getString(R.string.alert_member_order_msg_error_toomanywords), message());
        assertEquals(0, server.records("messages").size());
    }
}
