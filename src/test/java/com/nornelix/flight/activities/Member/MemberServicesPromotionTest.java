/*
 * Covers the member hub's promotion rows and new e-ticket badge, and the promotion screen: opening
 * it, reading its notes, joining after a login, and a promotion past its join window. hubFromHome
 * builds the hub from the very intent that the home tile starts, and
 * MemberAccountTest.openRegistration reuses it. openPromotion clicks the sell area of one row, and
 * the tests check button text and state and the server's click records.
 */
package com.nornelix.flight.activities.Member;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.Promotion.ActPromotion;
import com.nornelix.flight.activities.Promotion.ActPromotionMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MemberServicesPromotionTest extends AppTestBase {

    /** The hub as the home tile opens it, with the promotions it fetched. */
    static ActivityController<ActMemberServices> hubFromHome() {
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index05).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The hub is built from the intent home started, so it gets whatever extras home put on
        // it.
        return Robolectric.buildActivity(ActMemberServices.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    static ActPromotion openPromotion(Activity hub, int row) {
        LinearLayout rows = (LinearLayout) hub.findViewById(R.id.layout_member_services_item);
        // Each row is a child view whose sell area takes the click.
        rows.getChildAt(row).findViewById(R.id.uc_layout_member_services_sell).performClick();
        return next(hub, ActPromotion.class);
    }

    @Test
    public void hubListsPromotionsAndNewETicketBadge() {
        ActivityController<ActMemberServices> hub = hubFromHome();
        LinearLayout rows = (LinearLayout) hub.get().findViewById(R.id.layout_member_services_item);
        // The server's data gives two promotions, and row 0 shows the first one's title.
        assertEquals(2, rows.getChildCount());
        assertEquals("香港來回 抽機票", ((TextView) rows.getChildAt(0).findViewById(R.id.uc_member_services_sell_txt)).getText().toString());
        View badge = hub.get().findViewById(R.id.img_member_services_status);
        // The badge is hidden while logged out and appears only after the login.
        assertEquals(View.GONE, badge.getVisibility());
        MemberAccountTest.logInFrom(hub);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void viewPromotionAndJoinIt() {
        ActPromotion promotion = openPromotion(hubFromHome().get(), 0);
        // Opening a promotion makes the server record one click.
        waitFor(() -> server.records("clicks").size() == 1);
        promotion.findViewById(R.id.layout_sell_promotion_double_warn).performClick();
        assertEquals("注意事項", next(promotion, ActPromotionMsg.class).navTitleText.getText().toString());

        Button join = (Button) promotion.findViewById(R.id.btn_sell_promotion_double);
        assertEquals("我要參加", join.getText().toString());
        join.performClick();
        // A guest pressing join is sent to the login screen first.
        ActMemberLogin login = next(promotion, ActMemberLogin.class);
        MemberAccountTest.submit(login, "A123456789", "abc123");
        waitFor(login::isFinishing);
        // The login's result is handed back as RESULT_CANCELED with no data, and the promotion
        // still reloads for the member.
        shadowOf(promotion).receiveResult(login.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the promotion reloaded for the member

        assertEquals(promotion.getString(R.string.promotion_msg), alertAfter(join::performClick));
        press(BUTTON_NEGATIVE);
        // After the confirmation alert closes, the button shows the joined text and is disabled.
        assertEquals("已參加", join.getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void promotionOutOfItsJoinWindowIsClosed() {
        Button join = (Button) openPromotion(hubFromHome().get(), 1).findViewById(R.id.btn_sell_promotion_double);
        // Row 1's promotion is outside its window, so the button shows the ended text and cannot
        // be pressed.
        assertEquals("活動已結束", join.getText().toString());
        assertFalse(join.isEnabled());
    }
}
