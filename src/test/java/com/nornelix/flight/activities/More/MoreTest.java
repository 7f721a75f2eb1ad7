/*
 * Tests the "more" screen reached from the home tile: the other-apps list, the rating and fan-page
 * links, the version check, the feedback form, and the payment-methods text. Helpers open the
 * screen, return the data URI of the next started intent, and fill and send the feedback form.
 * alert waits for the resulting AlertDialog, and error closes it and returns its message. Server
 * data is changed in place to steer the version check, and the server's contact records show what
 * the form sent.
 */
package com.nornelix.flight.activities.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.Order.ActOrderPayments;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreTest extends AppTestBase {

    private static ActOtherMore more() {
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index06).performClick();
        return next(home, ActOtherMore.class);
    }

    /**
     * Takes the next started intent off the queue, so each call must follow exactly one click that
     * starts an activity.
     */
    private static String opened(ActOtherMore more, int id) {
        more.findViewById(id).performClick();
        return shadowOf(more).getNextStartedActivity().getDataString();
    }

    private static ActOtherFeedback feedback() {
        ActOtherMore more = more();
        more.findViewById(R.id.layout_other_more_feedback).performClick();
        return next(more, ActOtherFeedback.class);
    }

    /**
     * Name, phone and location are fixed, so only email and suggestion vary between cases.
     */
    private static AlertDialog send(ActOtherFeedback form, String email, String text) {
        ((EditText) form.findViewById(R.id.edit_act_other_feedback_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.edit_act_other_feedback_phone)).setText("0912345678");
        ((EditText) form.findViewById(R.id.edit_act_other_feedback_email)).setText(email);
        ((EditText) form.findViewById(R.id.edit_act_other_feedback_location)).setText("台北");
        ((EditText) form.findViewById(R.id.edit_other_feedback_suggestion)).setText(text);
        form.findViewById(R.id.btn_other_feedback_send).performClick();
        return alert();
    }

    private static AlertDialog alert() {
        // The instanceof check skips any other kind of dialog that is latest in the meantime, and
        // the wait lasts until an AlertDialog is actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String error(ActOtherFeedback form, String email, String text) {
        AlertDialog error = send(form, email, text);
        // The message is read after the negative button has closed the dialog.
        press(DialogInterface.BUTTON_NEGATIVE);
        return shadowOf(error).getMessage().toString();
    }

    @Test
    public void versionRatingAppsAndFanPage() {
        ActOtherMore more = more();
        LinearLayout apps = (LinearLayout) more.findViewById(R.id.layout_act_other_more_app);
        // The server's data gives two other apps, and the first opens a market URI.
        assertEquals(2, apps.getChildCount());
        apps.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.hotel", shadowOf(more).getNextStartedActivity().getDataString());
        assertEquals("market://details?id=com.example.app", opened(more, R.id.layout_other_more_say));
        assertEquals("https://m.facebook.com/examplepage? user=1234567890", opened(more, R.id.layout_other_more_fans));

        // The first check asks the server and finds the app up to date.
        more.findViewById(R.id.layout_other_more_checknew).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(more.getString(R.string.alert_member_other_more_isuptodate), ShadowToast.getTextOfLatestToast());
        // Raising the server's version after that check has no effect, because the second click
        // does not ask again.
        server.data().getAsJsonObject("app").addProperty("version", "9.0");
        more.findViewById(R.id.layout_other_more_checknew).performClick();
        assertEquals(2, ShadowToast.shownToastCount()); // known up to date: no new check
        assertEquals(more.getString(R.string.other_more_newest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newVersionAndRatingWithoutPlayStore() {
        JsonObject app = server.data().getAsJsonObject("app");
        // The version is raised before the screen opens, so the first check finds an update and
        // shows the server's text and url.
        app.addProperty("version", "9.0");
        ActOtherMore more = more();
        more.findViewById(R.id.layout_other_more_checknew).performClick();
        AlertDialog update = alert();
        assertEquals(app.get("text").getAsString(), shadowOf(update).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.get("url").getAsString(), shadowOf(more).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.example.app";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // Only the web rating URL gets a handler. checkActivities(true) makes Robolectric throw
        // ActivityNotFoundException for the market URI, so the screen falls back to the web URL.
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(more.getApplication()).checkActivities(true);
        assertEquals(web, opened(more, R.id.layout_other_more_say));
    }

    @Test
    public void sendFeedback() {
        ActOtherFeedback form = feedback();
        AlertDialog done = send(form, "tester@example.com", "App 測試回饋");
        assertEquals(form.getString(R.string.alert_member_other_feedback_contect), shadowOf(done).getMessage().toString());
        JsonObject sent = server.records("contacts").get(0).getAsJsonObject();
        assertEquals("王小明", sent.get("Name").getAsString());
        // The form sends these fixed values along with what was typed.
        assertEquals("11", sent.get("Ckind2").getAsString());
        assertEquals("B2C", sent.get("WebCode").getAsString());
        assertEquals("127.0.0.1", sent.get("IP").getAsString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackFieldErrors() {
        ActOtherFeedback form = feedback();
        // The cases cover a bad email, 301 characters and an empty suggestion, and the server
        // records no contact for any of them.
        assertEquals(form.getString(R.string.alert_member_other_feedback_wrongemail), error(form, "a@b", "x"));
        assertEquals(form.getString(R.string.alert_member_other_feedback_error_toomanywords), error(form, "tester@example.com", "字".repeat(301)));
        assertEquals(form.getString(R.string.alert_member_other_feedback_emptyfeedback), error(form, "tester@example.com", ""));
        assertEquals(0, server.records("contacts").size());
    }

    @Test
    public void paymentMethodsText() {
        ActOrderPayments payments = start(ActOrderPayments.class, null);
        WebView web = (WebView) payments.findViewById(R.id.webview_order_payment);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The WebView is loaded through loadDataWithBaseURL with the server's terms entry under
        // key 12, and the wait lasts until that load has happened.
        assertEquals(server.data().getAsJsonObject("terms").get("12").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
