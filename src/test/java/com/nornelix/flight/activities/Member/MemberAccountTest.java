/*
 * Drives the member account screens under Robolectric against the shared test server: logging in,
 * special account statuses, logging out by hand or by staying away, registering, and recovering or
 * changing a password. Static helpers fill EditTexts from parallel arrays of view ids and values,
 * submit the login form, and open the hub, registration and reset screens.
 * MemberServicesPromotionTest reuses logInFrom and submit. Results are checked through the alert
 * text that alertAfter returns, view visibility, the static member model on BaseNavActivity, and
 * the records the server keeps, such as sent mails.
 */
package com.nornelix.flight.activities.Member;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

public class MemberAccountTest extends AppTestBase {

    /**
     * Sets the EditText at ids[i] to values[i]. values needs at least as many entries as ids or
     * the loop throws ArrayIndexOutOfBoundsException, and any extra values are ignored. An id that
     * is not an EditText fails the cast.
     */
    static void fill(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        }
    }

    static void submit(ActMemberLogin login, String id, String password) {
        fill(login, new int[]{R.id.edit_member_login_id, R.id.edit_member_login_psw}, id, password);
        // Only clicks, without waiting for the outcome, so callers either wait on isFinishing or
        // wrap the call in alertAfter to catch the alert it raises.
        login.findViewById(R.id.btn_member_login_login).performClick();
    }

    /** Logs A123456789 in from the hub, which the person then sees again. */
    static void logInFrom(ActivityController<ActMemberServices> hub) {
        logInFrom(hub, "A123456789");
    }

    /**
     * Always uses the password abc123. After the login screen finishes, the hub is paused,
     * stopped, restarted and resumed, the same calls it gets when the person returns to it, and
     * the callers' assertions read the hub only after that.
     */
    static void logInFrom(ActivityController<ActMemberServices> hub, String id) {
        hub.get().findViewById(R.id.layout_member_services_login).performClick();
        ActMemberLogin login = next(hub.get(), ActMemberLogin.class);
        submit(login, id, "abc123");
        waitFor(login::isFinishing);
        hub.pause().stop().restart().resume();
    }

    /**
     * No intent is given, and setup takes the activity through create, start and resume.
     */
    static ActivityController<ActMemberServices> hub() {
        return Robolectric.buildActivity(ActMemberServices.class).setup();
    }

    @Test
    public void logIn() {
        ActivityController<ActMemberServices> hub = hub();
        logInFrom(hub);
        assertEquals("王小明先生", ((TextView) hub.get().findViewById(R.id.txt_member_services_memeber_name)).getText().toString());
        assertEquals(View.VISIBLE, hub.get().findViewById(R.id.layout_member_services_logined).getVisibility());
        // Status 1 is the value a normal login leaves, and the background test reads it again to
        // show the session survived.
        assertEquals(1, BaseNavActivity.memberModel.getMemberData().getStatus());
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongPassword() {
        // Each submit refills both fields, so the three cases run one after another on the same
        // screen.
        ActMemberLogin login = start(ActMemberLogin.class, null);
        assertEquals("請輸入帳號。", alertAfter(() -> submit(login, "", "abc123")));
        assertEquals("請輸入密碼。", alertAfter(() -> submit(login, "A123456789", "")));
        assertEquals("帳號或密碼錯誤，請重新輸入。", alertAfter(() -> submit(login, "A123456789", "abc124")));
        // After the wrong password the account field is expected to be empty, and none of the
        // three attempts leaves member data behind.
        assertEquals("", ((EditText) login.findViewById(R.id.edit_member_login_id)).getText().toString());
        assertNull(BaseNavActivity.memberModel.getMemberData());
    }

    @Test
    public void loginSpecialStatuses() {
        ActMemberLogin unverified = start(ActMemberLogin.class, null);
        // This account gets the unverified-email alert, and the server then records exactly one
        // mail addressed to its email.
        assertEquals(unverified.getString(R.string.alert_member_unverifiedemail), alertAfter(() -> submit(unverified, "C223456783", "abc123")));
        waitFor(() -> server.records("mails").size() == 1);
        assertEquals("meiling@example.com", server.records("mails").get(0).getAsJsonObject().get("to").getAsString());
        press(BUTTON_NEGATIVE);
        assertTrue(unverified.isFinishing());

        ActMemberLogin locked = start(ActMemberLogin.class, null);
        // This account gets the 24-hour alert, and its positive button leads to the
        // forgot-password screen.
        assertEquals(locked.getString(R.string.member_login_24hour), alertAfter(() -> submit(locked, "D123456782", "abc123")));
        press(BUTTON_POSITIVE);
        next(locked, ActMemberForget.class);

        ActMemberLogin mustChange = start(ActMemberLogin.class, null);
        // This login succeeds but goes on to the reset screen, whose left navigation area is
        // hidden so it cannot be left that way.
        submit(mustChange, "E223456785", "abc123");
        waitFor(mustChange::isFinishing);
        ActMemberResetPW reset = next(mustChange, ActMemberResetPW.class);
        assertEquals("請變更密碼", reset.navTitleText.getText().toString());
        assertEquals(View.GONE, reset.navLeftLayout.getVisibility());
    }

    @Test
    public void logOutByHand() {
        ActivityController<ActMemberServices> hub = hub();
        logInFrom(hub);
        hub.get().findViewById(R.id.btn_member_services_logout).performClick();
        // The logout asks for confirmation, and only the positive button clears the member data.
        press(BUTTON_POSITIVE);
        assertNull(BaseNavActivity.memberModel.getMemberData());
        assertEquals(View.VISIBLE, hub.get().findViewById(R.id.layout_member_services_nologin).getVisibility());
        // Once logged out, ticket search sends the person to the login screen instead.
        hub.get().findViewById(R.id.layout_member_services_ticket_search).performClick();
        next(hub.get(), ActMemberLogin.class);
    }

    /** The screen goes to the background and comes back after the given minutes (the app reads the wall clock). */
    static void away(ActivityController<ActMemberServices> hub, int minutes) throws Exception {
        hub.pause().stop();
        Field paused = BaseNavActivity.class.getDeclaredField("pausedTime");
        paused.setAccessible(true);
        paused.setDouble(hub.get(), System.currentTimeMillis() - minutes * 60000.0);
        hub.restart();
    }

    @Test
    public void logOutAfterTwentyMinutesInBackground() throws Exception {
        ActivityController<ActMemberServices> hub = hub();
        logInFrom(hub);
        // 19 minutes keeps the login and 21 ends it, so the limit sits between them.
        away(hub, 19);
        assertEquals(1, BaseNavActivity.memberModel.getMemberData().getStatus());
        away(hub.resume(), 21);
        assertNull(BaseNavActivity.memberModel.getMemberData());
        Intent home = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(ActHome.class.getName(), home.getComponent().getClassName());
        // The logout sends the person to the home screen with FLAG_ACTIVITY_CLEAR_TOP set on the
        // intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** From the app's home screen, as a person gets there: its requests have fetched the token. */
    static ActMemberRegistration openRegistration() {
        // Reaching the hub from home, instead of building it bare, is what gets the token fetched
        // before the registration screen opens.
        ActMemberServices hub = MemberServicesPromotionTest.hubFromHome().get();
        hub.findViewById(R.id.layout_member_services_add).performClick();
        // The registration screen starts only after work that the click begins, so the helper
        // waits until some activity has started before following it.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        return next(hub, ActMemberRegistration.class);
    }

    /**
     * Field ids in the order register passes its nine values: id, password twice, cname, last and
     * first name, birthday, email and phone.
     */
    static final int[] REGISTRATION = {R.id.edit_member_registration_id, R.id.edit_member_registration_psw,
            R.id.edit_member_registration_psw_again, R.id.edit_member_registration_cname, R.id.edit_member_registration_elastname,
            R.id.edit_member_registration_efirstname, R.id.edit_member_registration_birthday, R.id.edit_member_registration_email,
            R.id.edit_member_registration_phone};

    static String register(ActMemberRegistration form, String id) {
        // Only the id varies, and every call refills all nine fields, so each case overwrites what
        // the one before it left.
        fill(form, REGISTRATION, id, "abc123", "abc123", "王大明", "WANG", "DAMING", "19900101", "daming@example.com", "0912345678");
        return alertAfter(() -> form.findViewById(R.id.btn_member_registration_submit).performClick());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        ActMemberRegistration form = openRegistration();
        // The terms screen opens from the form, and the form stays the screen that register works
        // on.
        form.findViewById(R.id.txt_member_registration_access).performClick();
        next(form, ActMemberMustKnow.class);
        assertEquals(form.getString(R.string.alert_member_registration_success), register(form, "F123456720")); // check digit 0
        waitFor(() -> server.records("mails").size() == 1);
        press(BUTTON_NEGATIVE);
        assertTrue(form.isFinishing());

        String mail = server.records("mails").get(0).getAsJsonObject().get("text").getAsString();
        // The link is taken from the first "http" to the end of the mail text, and opening it the
        // way a browser would confirms the account with a 200.
        HttpURLConnection browser = (HttpURLConnection) new URL(mail.substring(mail.indexOf("http"))).openConnection();
        assertEquals(200, browser.getResponseCode());
        ActivityController<ActMemberServices> hub = hub();
        logInFrom(hub, "F123456720");
        assertEquals("王大明先生", ((TextView) hub.get().findViewById(R.id.txt_member_services_memeber_name)).getText().toString());
        // Still one mail, so logging in with the confirmed account sent no verification mail,
        // unlike the unverified case.
        assertEquals(1, server.records("mails").size());
    }

    @Test
    public void registrationRejectsInvalidFields() {
        ActMemberRegistration form = openRegistration();
        assertEquals("會員帳號未輸入", register(form, ""));
        assertEquals("會員帳號請輸入正確的身分證號", register(form, "A123456788"));
        ((Spinner) form.findViewById(R.id.spinner_member_registration_sex)).setSelection(1);
        assertEquals("性別輸入錯誤，請檢核！", register(form, "F123456784"));
        ((Spinner) form.findViewById(R.id.spinner_member_registration_sex)).setSelection(0);
        ((EditText) form.findViewById(R.id.edit_member_registration_birthday)).setText("90-01-01");
        // The submit button is clicked directly here, because register would overwrite the bad
        // birthday with 19900101.
        assertEquals("出生日期請輸入正確的日期", alertAfter(() -> form.findViewById(R.id.btn_member_registration_submit).performClick()));
        // All fields are valid, but this account is the one the login tests use, so the
        // registration is refused.
        assertEquals(form.getString(R.string.alert_member_registration_fail), register(form, "A123456789"));
    }

    @Test
    public void recoverForgottenPassword() {
        ActMemberServices hub = start(ActMemberServices.class, null);
        hub.findViewById(R.id.layout_member_services_forget).performClick();
        ActMemberForget forget = next(hub, ActMemberForget.class);
        fill(forget, new int[]{R.id.edit_member_forget_acc, R.id.edit_member_forget_email}, "A123456789", "tester@example.com");
        assertEquals(forget.getString(R.string.alert_member_forget_sendsuccess),
                alertAfter(() -> forget.findViewById(R.id.btn_member_reset_pw_send).performClick()));
        // The mail's text must begin with the temporary-password wording.
        assertTrue(server.records("mails").get(0).getAsJsonObject().get("text").getAsString().startsWith("臨時密碼"));
        press(BUTTON_NEGATIVE);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgetRejectsEmptyFieldsAndWrongEmail() {
        ActMemberForget forget = start(ActMemberForget.class, null);
        int[] ids = {R.id.edit_member_forget_acc, R.id.edit_member_forget_email};
        Runnable send = () -> forget.findViewById(R.id.btn_member_reset_pw_send).performClick();
        // Nothing is filled yet, so the first send checks the empty account.
        assertEquals("請輸入帳號。", alertAfter(send));
        fill(forget, ids, "A123456789", "");
        assertEquals("請輸入電子信箱。", alertAfter(send));
        fill(forget, ids, "A123456789", "other@example.com");
        assertEquals("帳號與電子信箱不符，請重新確認。", alertAfter(send));
    }

    /**
     * Old, new and repeated new password, in the order change passes them.
     */
    static final int[] PASSWORDS = {R.id.edit_member_reset_pw_old, R.id.edit_member_reset_pw_new, R.id.edit_member_reset_pw_again};

    static ActMemberResetPW openReset() {
        ActivityController<ActMemberServices> hub = hub();
        logInFrom(hub);
        hub.get().findViewById(R.id.layout_member_services_reset_pw).performClick();
        return next(hub.get(), ActMemberResetPW.class);
    }

    /**
     * Callers pass exactly three passwords, matching PASSWORDS.
     */
    static String change(ActMemberResetPW reset, String... passwords) {
        fill(reset, PASSWORDS, passwords);
        return alertAfter(() -> reset.findViewById(R.id.btn_chgpwd_send).performClick());
    }

    @Test
    public void changePassword() {
        ActMemberResetPW reset = openReset();
        assertEquals(reset.getString(R.string.alert_member_reset_pw_sendsuccess), change(reset, "abc123", "abc1234", "abc1234"));
        press(BUTTON_NEGATIVE);
        assertTrue(reset.isFinishing());

        ActMemberLogin login = start(ActMemberLogin.class, null);
        // Logging in with the new password finishing the screen shows that the server now holds
        // abc1234.
        submit(login, "A123456789", "abc1234");
        waitFor(login::isFinishing);
    }

    @Test
    public void changePasswordRules() {
        ActMemberResetPW reset = openReset();
        // The cases run in the order the checks are made: empty old password, mismatched repeat,
        // new length outside 4 to 10 (abc has 3), and only then a wrong old password with an
        // otherwise valid form.
        assertEquals("請輸入舊密碼。", change(reset, "", "abc1234", "abc1234"));
        assertEquals("兩次輸入的新密碼不一致。", change(reset, "abc123", "abc1234", "abc1235"));
        assertEquals("新密碼長度須為4至10碼。", change(reset, "abc123", "abc", "abc"));
        assertEquals("舊密碼錯誤，請重新輸入。", change(reset, "abc999", "abc1234", "abc1234"));
    }

    @Test
    public void tokenRejectedByServerIsRenewedAndRequestRetried() {
        ActMemberResetPW reset = openReset();
        server.reset(); // the server no longer knows the app's token: the next request gets 401
        // The success alert after a 401 shows that the app renewed the token and sent the change
        // again.
        assertEquals(reset.getString(R.string.alert_member_reset_pw_sendsuccess), change(reset, "abc123", "abc1234", "abc1234"));
    }
}
