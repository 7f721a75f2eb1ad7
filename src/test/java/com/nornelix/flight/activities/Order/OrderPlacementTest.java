/*
 * Drives the order placement screen end to end under Robolectric. Each test books a fare through
 * the fare-list helpers of TicketSearchTest and logs the seed member in from the contact row. It
 * then taps the screen's rows and buttons and checks the text, dialogs and screens they lead to.
 * Results from the passenger form and the login are handed back with receiveResult, because
 * Robolectric does not deliver activity results by itself. The server's seed data is read and
 * edited to set up cases: it holds 14 orders, so a placed order makes 15 and a refused one leaves
 * 14.
 */
package com.nornelix.flight.activities.Order;

import static com.nornelix.flight.activities.Ticket.TicketSearchTest.fares;
import static com.nornelix.flight.activities.Ticket.TicketSearchTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.Member.ActMemberLogin;
import com.nornelix.flight.activities.Ticket.ActTicketList;
import com.nornelix.flight.activities.Ticket.ActTicketSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OrderPlacementTest extends AppTestBase {

    @Test
    public void fareIsFilledWithContactPassengersRulesAndTerms() {
        // One child is booked next to the one adult, so the passenger list gets a second row at
        // index 1 for the child.
        ActOrderPlacement placement = book(1, "中華航空");
        assertEquals("300", text(placement, R.id.txt_order_placement_money_extra_adu));
        // The sum line shows both parts and their total, as in 10,100 + 7,800 = 17,900.
        assertEquals("10,100+7,800=17,900", text(placement, R.id.txt_order_placement_money_sum));
        // The contact name and phone are only filled once the member has logged in.
        logIn(placement);
        assertEquals("王小明", text(placement, R.id.txt_order_placement_contact));
        assertEquals("0912345678", text(placement, R.id.edit_order_placement_phone));

        ViewGroup passengers = placement.findViewById(R.id.layout_order_placement_list);
        // Row 1 is the child, so this opens the passenger form for that row.
        passengers.getChildAt(1).performClick();
        ActOrderPaxInfo pax = next(placement, ActOrderPaxInfo.class);
        ((EditText) pax.findViewById(R.id.edit_order_pax_info_cname)).setText("王小華");
        ((EditText) pax.findViewById(R.id.edit_order_pax_info_elastname)).setText("Wang");
        ((EditText) pax.findViewById(R.id.edit_order_pax_info_efirstname)).setText("Xiaohua");
        ((Spinner) pax.findViewById(R.id.spinner_order_pax_info_sex)).setSelection(1);
        ((EditText) pax.findViewById(R.id.edit_order_pax_info_birthday)).setText("20180101");
        pax.findViewById(R.id.btn_order_pax_info_commit).performClick();
        // The form's result code and intent are handed to the placement as a real activity result
        // would be. The row then shows the English names upper-cased as last name, comma, first
        // name: Wang and Xiaohua become "WANG, XIAOHUA".
        shadowOf(placement).receiveResult(new Intent(placement, ActOrderPaxInfo.class), shadowOf(pax).getResultCode(), shadowOf(pax).getResultIntent());
        TextView name = passengers.getChildAt(1).findViewById(R.id.uc_order_placement_member_txt_name);
        assertEquals("WANG, XIAOHUA", name.getText().toString());

        JsonObject note = new JsonObject();
        note.addProperty("desc", "<b>限網路訂購</b>"); // a project note without a link
        // The note goes into the seed rule's Tktb50Desc array before the rules are opened, so the
        // page built next has to include it.
        server.data().getAsJsonObject("rule").getAsJsonArray("Tktb50Desc").add(note);
        placement.findViewById(R.id.layout_order_placement_ticketrule).performClick();
        // The rules reach ActOrderTicketRule as one HTML string in the "ticketRuleAll" extra. Each
        // heading and its value are separated by <br>, and a blank line ends each pair.
        String rules = next(placement, ActOrderTicketRule.class).getIntent().getStringExtra("ticketRuleAll");
        assertTrue(rules.contains("中華航空(CI)") && rules.contains("票期<br>1個月<br><br>最少停留天數<br>2<br><br>"));
        // The bold tags of the added note are stripped, and its text appears under the project
        // heading.
        assertTrue(rules, rules.contains("專案<br>限網路訂購<br>"));
        placement.findViewById(R.id.btn_order_placement_3d).performClick();
        assertTrue(next(placement, ActOrderDescThreed.class).getIntent().getStringExtra("UrlString").contains("3-D"));
        placement.findViewById(R.id.layout_order_placement_buyknow).performClick();
        next(placement, ActOrderMustKnow.class);

        // Entry 44 of the server's terms is blanked here, so the next 3-D tap finds no page to
        // open.
        server.data().getAsJsonObject("terms").addProperty("44", "");
        placement.findViewById(R.id.btn_order_placement_3d).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // no page to open: the loading dialog goes
    }

    @Test
    public void backKeyAsksTheMemberBeforeLeaving() {
        ActOrderPlacement placement = book(0, "中華航空");
        logIn(placement);
        // A down event and then an up event are sent, as a real key press would send them.
        placement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        placement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(placement.getString(R.string.alert_order_placement_leave_msg), message());
        // The screen stays open while the confirmation dialog waits for an answer.
        assertFalse(placement.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(placement.isFinishing());
    }

    @Test
    public void placedOrderIsListedForTheMember() {
        ActOrderPlacement placement = book(0, "中華航空");
        logIn(placement);
        // Another payment method than card is chosen, so placing the order leads straight to
        // ActOrderComplete.
        placement.findViewById(R.id.layout_order_placement_pay_other).performClick();
        placement.findViewById(R.id.layout_order_placement_agree).performClick();
        placement.findViewById(R.id.btn_order_placement).performClick();
        next(placement, ActOrderComplete.class);
        List<JsonObject> orders = server.orders();
        // The 14 seed orders plus the new one give 15, so the placed order sits at index 14.
        assertEquals(15, orders.size());
        JsonObject placed = orders.get(14);
        assertEquals("王小明", placed.getAsJsonArray("paxs").get(0).getAsJsonObject().get("cname").getAsString());
        // The confirmation mail is recorded some time after the screen opens, so the test waits
        // for exactly one.
        waitFor(() -> server.records("mails").size() == 1);
        assertEquals("tester@example.com", server.records("mails").get(0).getAsJsonObject().get("to").getAsString());
    }

    @Test
    public void finishingNeedsAgreementAndAPhone() {
        ActOrderPlacement placement = book(0, "中華航空");
        logIn(placement);
        // Agreement is checked first: with the box unticked, the agree error shows even though the
        // phone is filled.
        placement.findViewById(R.id.btn_order_placement).performClick();
        assertEquals(placement.getString(R.string.alert_order_placement_agree_error_msg), message());
        placement.findViewById(R.id.layout_order_placement_agree).performClick();
        ((EditText) placement.findViewById(R.id.edit_order_placement_phone)).setText("");
        placement.findViewById(R.id.btn_order_placement).performClick();
        assertEquals(placement.getString(R.string.alert_order_placement_phone_error_msg), message());
        // Neither refused tap reaches the server, so the seed count of 14 stands.
        assertEquals(14, server.orders().size());
    }

    @Test
    public void fareBeyondItsTicketingDeadlineIsNotBooked() {
        // This carrier's seed fare is past its ticketing deadline, so placing the order is refused
        // by the server.
        ActOrderPlacement placement = book(0, "國泰航空");
        logIn(placement);
        placement.findViewById(R.id.layout_order_placement_agree).performClick();
        placement.findViewById(R.id.btn_order_placement).performClick();
        // The refusal only comes back after the server call, so the test waits for the alert to
        // show.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("因開票期限之故\n目前無法提供訂位\n請重新搜尋，或電洽服務人員", message());
        assertEquals(14, server.orders().size());
        // The negative button of the refusal dialog sends the member back to the search screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(placement, ActTicketSearch.class);
    }

    /** Taps the carrier's first TPE-HKG round-trip fare for one adult and the children. */
    private static ActOrderPlacement book(int children, String carrier) {
        // The search is a round trip to HKG for one adult plus the given number of children,
        // loaded before the row is tapped.
        ActTicketList list = fares("HKG", 1, 1, children).get();
        // The row is matched by the exact text of the carrier's name.
        tapRow(list.findViewById(R.id.recycler_ticket_list), carrier);
        return next(list, ActOrderPlacement.class);
    }

    /** Logs the seed member in from the contact row, as the screen prompts. */
    private static void logIn(ActOrderPlacement placement) {
        placement.findViewById(R.id.layout_order_placement_membername).performClick();
        ActMemberLogin login = next(placement, ActMemberLogin.class);
        ((EditText) login.findViewById(R.id.edit_member_login_id)).setText("A123456789");
        ((EditText) login.findViewById(R.id.edit_member_login_psw)).setText("abc123");
        login.findViewById(R.id.btn_member_login_login).performClick();
        // The login screen finishes once the server accepts the credentials.
        waitFor(login::isFinishing);
        // A cancelled result with no data is handed back, and the contact checks made after logIn
        // still pass with it.
        shadowOf(placement).receiveResult(new Intent(placement, ActMemberLogin.class), Activity.RESULT_CANCELED, null);
    }

    private static String message() {
        // Reads the message of the most recent alert dialog, whichever screen showed it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
