/*
 * Tests what ActLaunch does before reaching home: the one-time start prompt, break notices of each
 * type and a forced update, then home's banners and customer-service links. Each test changes the
 * test server's JSON data before starting screens and checks the dialogs or started intents that
 * result. launchToDialog and dialogAfter wait for a newer showing dialog, so a dialog left from an
 * earlier step is never mistaken for the next one. Tests that count server records wait for them,
 * because the requests finish on other threads.
 */
package com.nornelix.flight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.Flight.ActFlightSearch;
import com.nornelix.flight.activities.Promotion.ActPromotion;
import com.nornelix.flight.activities.Ticket.ActTicketList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchHomeTest extends AppTestBase {

    /**
     * The newest ActLaunch started through launchToDialog, so later steps can check what it
     * finished or started.
     */
    private ActLaunch launch;

    /** Starts the app and waits for its first dialog. */
    private AlertDialog launchToDialog() {
        // Taken before the launch, so the wait looks for a dialog newer than this one.
        Dialog before = ShadowDialog.getLatestDialog();
        launch = start(ActLaunch.class, null);
        return dialogAfter(before);
    }

    private static AlertDialog dialogAfter(Dialog before) {
        // Both checks are needed: a new dialog may exist before it is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void startAsksOnceThenOpensHome() {
        AlertDialog prompt = launchToDialog();
        assertEquals(launch.getString(R.string.alert_index_msg), message(prompt));
        // Answering yes to the start prompt is what lets the launch go on to home.
        press(DialogInterface.BUTTON_POSITIVE);
        ActHome home = next(launch, ActHome.class);
        assertTrue(home.findViewById(R.id.layout_home_index02).isShown());
        // By the time home opens, the airline icon URL from the server data has been stored on
        // BaseNavActivity.
        assertEquals(server.data().get("carrImgUrl").getAsString(), BaseNavActivity.airlineIconUrl);

        int dialogs = ShadowDialog.getShownDialogs().size();
        // A second launch goes straight to home; the unchanged count shows the prompt did not
        // appear again.
        next(start(ActLaunch.class, null), ActHome.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void breakNoticeTypes() {
        JsonObject notice = server.data().getAsJsonObject("breakNotice");
        // The start time is set long in the past and the same notice object is changed between
        // launches, so each launch below sees a new type.
        notice.addProperty("StartDateTime", "2000-01-01T00:00:00");
        notice.addProperty("ConfirmURL", "https://www.flights.example/notice");

        notice.addProperty("BreakNoticeType", 1);
        AlertDialog dialog = launchToDialog();
        assertEquals(notice.get("Message").getAsString(), message(dialog));
        press(DialogInterface.BUTTON_POSITIVE);
        // Type 1 only informs: confirming it closes the app without starting any screen.
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());

        notice.addProperty("BreakNoticeType", 3);
        launchToDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        // Type 3 opens ConfirmURL when it is confirmed.
        assertEquals("https://www.flights.example/notice", shadowOf(launch).getNextStartedActivity().getDataString());
        // Notice records build up across all launches in this test, so the count includes those
        // from the type 1 launch.
        waitFor(() -> server.records("notices").size() == 3);
        assertEquals(2, server.records("notices").get(2).getAsJsonObject().get("RecordType").getAsInt());

        notice.addProperty("BreakNoticeType", 2);
        dialog = launchToDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        // Type 2 lets the launch go on after it is confirmed, so the start prompt follows as the
        // next dialog.
        assertEquals(launch.getString(R.string.alert_index_msg), message(dialogAfter(dialog)));
    }

    @Test
    public void forcedUpdateOffersOnlyTheUpdate() {
        JsonObject app = server.data().getAsJsonObject("app");
        app.addProperty("version", "9.0");
        app.addProperty("type", "1");
        // With type "1" the update dialog is the first dialog shown, ahead of the start prompt.
        AlertDialog dialog = launchToDialog();
        assertEquals(app.get("text").getAsString(), message(dialog));
        // A forced update offers no way to decline it.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.get("url").getAsString(), shadowOf(launch).getNextStartedActivity().getDataString());
        // getNextStartedActivity takes each intent as it reads it, so null here means nothing else
        // was started after the update link.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void homeBannersOpenTheirTargets() {
        ActHome home = start(ActHome.class, null);
        ViewPager pager = (ViewPager) home.findViewById(R.id.autoVP);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3 + 2, pager.getAdapter().getCount());

        // Banner tags start at 1; the three tags here lead to a web page, a promotion screen and a
        // fare list.
        pager.findViewWithTag(1).performClick();
        assertEquals("https://www.flights.example/hkg", shadowOf(home).getNextStartedActivity().getDataString());

        pager.findViewWithTag(2).performClick();
        ActPromotion promotion = next(home, ActPromotion.class);
        assertEquals("香港來回 抽機票", promotion.navTitleText.getText().toString());

        pager.findViewWithTag(3).performClick();
        ActTicketList list = next(home, ActTicketList.class);
        assertEquals("HKG 香港", ((TextView) list.findViewById(R.id.txt_tocity)).getText().toString());
        RecyclerView fares = (RecyclerView) list.findViewById(R.id.recycler_ticket_list);
        waitFor(() -> fares.getAdapter() != null && fares.getAdapter().getItemCount() > 0);
        // Each of the three banner clicks is recorded on the server.
        waitFor(() -> server.records("clicks").size() == 3);
    }

    @Test
    public void bannerWithoutAPageLeavesNoLoadingDialog() {
        // With OpenURL gone, the first banner has nowhere to go.
        server.data().getAsJsonArray("banners").get(0).getAsJsonObject().remove("OpenURL");
        ActHome home = start(ActHome.class, null);
        ViewPager pager = (ViewPager) home.findViewById(R.id.autoVP);
        waitFor(() -> pager.getAdapter() != null);
        pager.findViewWithTag(1).performClick();
        // The loading dialog shown for the click must already be closed, and nothing is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void callCustomerServiceFromTileAndHeader() {
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index07).performClick();
        // The home tile and the flight search header dial the same customer-service number.
        assertEquals("tel:+886200000000", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.layout_home_index03).performClick();
        ActFlightSearch search = next(home, ActFlightSearch.class);
        // navView is the header bar on flight search; its middle part is the call button.
        search.navView.findViewById(R.id.uc_nav_layout_mid).performClick();
        assertEquals("tel:+886200000000", shadowOf(search).getNextStartedActivity().getDataString());
    }
}
