/*
 * Covers card payment for a placed order and the confirmation and e-ticket screens after it. book
 * fills the shared search model, places the first fare it lists and lands on the card page.
 * callback imitates that page's redirect: it hands the WebView client a payresult URL carrying the
 * newest order's number and an approval flag. answer waits for the result dialog, presses a button
 * and runs the posted work. paid and eTicket chain these to reach later screens. After each step
 * the newest server order is read back to check its issue flag, flow and amounts.
 */
package com.nornelix.flight.activities.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Member.ActMemberOrderDetail;
import com.nornelix.flight.activities.Ticket.ActTicketList;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.viewmodels.SearchModel;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class PaymentETicketTest extends AppTestBase {

    /** The seed member books TPE-HKG round trip on the airline's fare and keeps card payment. */
    private static ActOrderFillCard book(String carr) {
        // The member is logged in before searching, so the placement screen already has a contact
        // when the order is placed.
        login();
        // The search model is static and shared by the screens, so it is filled directly instead
        // of through the search screen.
        SearchModel search = BaseNavActivity.searchModel; // as ActTicketSearch fills it
        search.getGoCityLine().setCode("TPE");
        search.getArrCityLine().setCode("HKG");
        search.getTicketAirLineData().setCode(carr);
        search.setFlightType(1);
        search.setSheetsAdult(1);
        // Dates are stored as yyyyMMdd: the trip goes out 10 days from today and comes back 15
        // days from today.
        search.setGoDepDate(LocalDate.now().plusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE));
        search.setReturnDepDate(LocalDate.now().plusDays(15).format(DateTimeFormatter.BASIC_ISO_DATE));
        ActTicketList list = start(ActTicketList.class, null);
        RecyclerView fares = list.findViewById(R.id.recycler_ticket_list);
        // The first row's holder is null until the fares have arrived and been bound, so the test
        // waits for it before clicking.
        waitFor(() -> fares.findViewHolderForAdapterPosition(0) != null);
        fares.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActOrderPlacement placement = next(list, ActOrderPlacement.class);
        placement.findViewById(R.id.layout_order_placement_agree).performClick();
        // No other payment method is picked, so placing the order opens the card page.
        placement.findViewById(R.id.btn_order_placement).performClick();
        return next(placement, ActOrderFillCard.class);
    }

    /** The card page's redirect, handed to the page's WebView client. */
    private static void callback(ActOrderFillCard pay, String approve) {
        WebView web = pay.findViewById(R.id.webview_order_fill_card);
        // sordr carries the newest order's number and sapprove the approval flag. The tests pass
        // "1" for an approved card and "0" for a refused one.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lionhotelapp://payresult?sordr=" + newest().get("wtOrdr").getAsString() + "&sapprove=" + approve);
    }

    private static JsonObject newest() {
        List<JsonObject> orders = server.orders();
        // The last element is taken as the order just placed.
        return orders.get(orders.size() - 1);
    }

    /** Answers the latest dialog with the button, once it has shown up. */
    private static AlertDialog answer(int button) {
        // The result dialog only appears after background work, so the test waits until it is
        // showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the caller looks for the
        // next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** A CI booking paid by card: the payment dialog answered, the confirmation screen open. */
    private static ActOrderComplete paid() {
        ActOrderFillCard pay = book("CI");
        callback(pay, "1");
        // The negative button of the payment dialog moves on to the confirmation screen.
        answer(DialogInterface.BUTTON_NEGATIVE);
        return next(pay, ActOrderComplete.class);
    }

    private static ActOrderETicket eTicket(ActOrderComplete complete) {
        complete.findViewById(R.id.btn_order_complete_eticket).performClick();
        return next(complete, ActOrderETicket.class);
    }

    @Test
    public void cardPaymentIssuesTheTicket() {
        ActOrderFillCard pay = book("CI");
        JsonObject order = newest();
        WebView page = pay.findViewById(R.id.webview_order_fill_card);
        assertFalse(page.getSettings().getSavePassword() || page.getSettings().getSaveFormData()); // card data is not kept
        String url = shadowOf(page).getLastLoadedUrl();
        // The card page URL ends with the order's year, order number and total amount, in that
        // order.
        assertTrue(url, url.endsWith("payFillCard?syear=" + order.get("wtYear").getAsString() + "&sordr=" + order.get("wtOrdr").getAsString()
                + "&samt=" + order.get("totalamount").getAsString()));
        callback(pay, "1");
        AlertDialog paid = answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(pay.getString(R.string.alert_order_fill_card_paykind_commit_title), shadowOf(paid).getTitle().toString());
        // An approved card payment sets the order's issue flag to "1".
        assertEquals("1", newest().get("isIssueTkt").getAsString());
        assertEquals("已付款", text(next(pay, ActOrderComplete.class), R.id.uc_txt_order_detail_pay));
    }

    @Test
    public void transferFareIsTransferredNotIssued() {
        ActOrderFillCard pay = book("BR");
        // Shown dialogs are counted before the redirect, so it can be checked that this fare's
        // dialog only appears later.
        int shown = ShadowDialog.getShownDialogs().size();
        callback(pay, "1");
        assertEquals(shown, ShadowDialog.getShownDialogs().size()); // the dialog waits for the transfer's answer
        // The order's flow turns to "1" once the transfer has been handled, and only after that is
        // the dialog expected.
        waitFor(() -> newest().get("flow").getAsString().equals("1"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        next(pay, ActOrderComplete.class);
        // Exactly one dialog appears between the redirect and the confirmation screen.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("0", newest().get("isIssueTkt").getAsString());
        // The order is parsed with Gson and wrapped with Parceler to open the member's order
        // detail directly, without going through the list.
        Order transferred = new Gson().fromJson(newest(), Order.class); // as the member's order list fetches it
        ActMemberOrderDetail detail = start(ActMemberOrderDetail.class, new Intent().putExtra("Order", Parcels.wrap(transferred)));
        // The detail shows its type row for this transferred order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.uc_order_details_layout_type).getVisibility());
    }

    @Test
    public void unapprovedCardLeavesTheOrderUnpaidAndUnissued() {
        ActOrderFillCard pay = book("CI");
        // "0" marks the card as not approved.
        callback(pay, "0");
        answer(DialogInterface.BUTTON_NEGATIVE);
        ActOrderComplete complete = next(pay, ActOrderComplete.class);
        assertEquals("授權失敗", text(complete, R.id.uc_txt_order_detail_pay));
        // With the card refused there is no ticket, so this tap shows the order detail alert
        // instead of opening the e-ticket.
        complete.findViewById(R.id.btn_order_complete_eticket).performClick();
        assertEquals(complete.getString(R.string.alert_member_order_detail_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("0", newest().get("isIssueTkt").getAsString());
    }

    @Test
    public void closeButtonAsksBeforeLeavingThePayment() {
        ActOrderFillCard pay = book("CI");
        pay.findViewById(R.id.uc_nav_layout_right).performClick();
        // The positive answer keeps the member on the card page, so no screen is started.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(pay).peekNextStartedActivity());
        pay.findViewById(R.id.uc_nav_layout_right).performClick();
        // The negative answer leaves the payment, and the order is shown as not yet paid.
        AlertDialog exit = answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(pay.getString(R.string.alert_order_fill_card_msg), shadowOf(exit).getMessage().toString());
        assertEquals("尚未付款", text(next(pay, ActOrderComplete.class), R.id.uc_txt_order_detail_pay));
    }

    @Test
    public void ticketAlreadyIssuedIsNotIssuedAgain() {
        ActOrderFillCard pay = book("CI");
        // The server marks the order as issued before the redirect arrives. The assertion checks
        // that the marking took.
        assertTrue(server.issue(newest().get("wtYear").getAsString(), newest().get("wtOrdr").getAsString()));
        callback(pay, "1");
        answer(DialogInterface.BUTTON_NEGATIVE);
        ActOrderComplete complete = next(pay, ActOrderComplete.class);
        // The e-ticket tap shows the same alert as for a refused card, even though this payment
        // was approved.
        complete.findViewById(R.id.btn_order_complete_eticket).performClick();
        assertEquals(complete.getString(R.string.alert_member_order_detail_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void orderConfirmationOpensTheETicketAndGoesHome() {
        ActOrderComplete complete = paid();
        assertEquals(newest().get("pnr").getAsString(), text(eTicket(complete), R.id.txt_order_eticket_pnr));
        complete.findViewById(R.id.uc_nav_layout_right).performClick();
        // Closing the confirmation screen starts the home screen with CLEAR_TOP, so the booking
        // screens above home are dropped.
        Intent home = shadowOf(complete).getNextStartedActivity();
        assertEquals(ActHome.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void eTicketNotesCheckInHelpAndAirlineCall() {
        ActOrderETicket eTicket = eTicket(paid());
        eTicket.findViewById(R.id.layout_act_order_eticket_note).performClick();
        ActOrderNote note = next(eTicket, ActOrderNote.class);
        // The note page is loaded from a string with loadDataWithBaseURL, and that string includes
        // the order number.
        assertTrue(shadowOf((WebView) note.findViewById(R.id.webview_order_note)).getLastLoadDataWithBaseURL().data.contains(newest().get("wtOrdr").getAsString()));

        eTicket.findViewById(R.id.layout_act_order_eticket_help_go).performClick();
        ActOrderCheckInHelp help = next(eTicket, ActOrderCheckInHelp.class);
        help.findViewById(R.id.btn_checkin_right).performClick();
        // The help screen's right button loads a page for stype=3 and the booking's carrier code.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("stype=3&scarr=CI"));

        eTicket.findViewById(R.id.uc_layout_eticket_item_phone).performClick();
        // The phone row starts a dial intent with the carrier's number.
        assertEquals("tel:0227151212", shadowOf(eTicket).getNextStartedActivity().getDataString());
    }
}
