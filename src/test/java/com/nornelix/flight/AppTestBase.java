package com.nornelix.flight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Member.ActMemberLogin;
import com.nornelix.flight.model.viewmodels.LionAppModel;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.model.viewmodels.SearchModel;
import com.nornelix.flight.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement, resets the app's shared state, and runs requests to their end. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        // reset runs before every test so that server state left by one test does not reach the
        // next.
        server = BackendServer.start();
        server.reset();
        // the person has allowed the phone-state permission ActHome asks about
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // These static fields live as long as the JVM, so each is replaced before every test;
        // ticketFilters and currentPage start as null.
        BaseNavActivity.memberModel = new MemberModel();
        BaseNavActivity.lionAppModel = new LionAppModel();
        BaseNavActivity.searchModel = new SearchModel();
        BaseNavActivity.ticketFilters = null;
        BaseNavActivity.currentPage = null;
    }

    /**
     * Lets the requests and background tasks a test leaves running end within it: one still running
     * while the next test sets the app up again would reach a half-built app.
     */
    @After
    public void settle() {
        // Cast so the active thread count of the AsyncTask pool can be read.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An array so the lambda can move the time of the last busy check forward.
        long[] busy = {System.currentTimeMillis()};
        waitFor(() -> {
            if (server.answering() || tasks.getActiveCount() > 0) {
                busy[0] = System.currentTimeMillis();
            }
            // Returns only after 100 ms with the server not answering and no task active, so work
            // started just after one quiet check is still waited for.
            return System.currentTimeMillis() - busy[0] > 100;
        });
    }

    /** Lets the io threads answer and the main looper run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // 15 s limit; past it the test fails with an AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The main looper runs on every pass so callbacks posted from io threads get handled;
            // the 20 ms sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views are built and
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity has asked to start a screen of that type, then builds it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> {
            // peek leaves the intent in place; getNextStartedActivity below then takes it off the
            // queue.
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName());
        });
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    /** Runs the action and returns the message of the alert dialog it leads to. */
    public static String alertAfter(Runnable action) {
        // The dialog shown before the action. Only a different latest dialog afterwards counts as
        // the one the action opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Presses a button of the newest alert dialog. */
    public static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed member A123456789 in through the login screen; returns the screen, now finishing. */
    public static ActMemberLogin login() {
        ActMemberLogin login = start(ActMemberLogin.class, null);
        ((EditText) login.findViewById(R.id.edit_member_login_id)).setText("A123456789");
        ((EditText) login.findViewById(R.id.edit_member_login_psw)).setText("abc123");
        login.findViewById(R.id.btn_member_login_login).performClick();
        // The screen finishing marks the login as done; if it never finishes, waitFor fails after
        // its time limit.
        waitFor(login::isFinishing);
        return login;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
