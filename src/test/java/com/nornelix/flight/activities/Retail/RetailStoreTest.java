/*
 * Tests the store screens opened from a home tile. With a simulated GPS fix, the tests check the
 * nearest store, the nearby list and a store's detail with its distance and directions, plus the
 * release of its location updates. They also check the all-day and by-area lists and a call from a
 * row. Without a fix, the GPS dialog has to offer the location settings. openStores, text and tap
 * are package-level static helpers that open a screen and wait for the next one it starts.
 */
package com.nornelix.flight.activities.Retail;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class RetailStoreTest extends AppTestBase {

    /** The stores screen as the home tile opens it; with a location, the phone is at 25.0330,121.5654. */
    static ActRetailStore openStores(boolean located) {
        Application app = RuntimeEnvironment.getApplication();
        if (located) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(25.0330);
            here.setLongitude(121.5654);
            here.setTime(System.currentTimeMillis());
            // simulateLocation hands this fix to the location manager before the home screen
            // starts, so the stores screen can use it.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index04).performClick();
        // The home tile starts the stores screen after some delay, so the test waits until an
        // intent is pending.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, ActRetailStore.class);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T tap(Activity from, View view, Class<T> type) {
        // Taps the view, waits for the screen it starts and returns that screen as the given type.
        view.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    @Test
    public void nearestStoreMoreNearbyAndDirections() {
        ActRetailStore stores = openStores(true);
        // The nearest-store list is filled once the location has been used, and it shows exactly
        // one store.
        waitFor(() -> stores.nearbyListLayout.getChildCount() == 1);
        assertEquals("台北信義門市", text(stores.nearbyListLayout.getChildAt(0), R.id.uc_retail_store_txt_content));

        ActRetailStoreList nearby = tap(stores, stores.nearbyMoreLayout, ActRetailStoreList.class);
        LinearLayout rows = (LinearLayout) nearby.findViewById(R.id.listView_retail_store_list_list);
        // The nearby list shows six stores.
        assertEquals(6, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.uc_retail_store_list_item_layout_detail).performClick();
        waitFor(() -> shadowOf(nearby).peekNextStartedActivity() != null);
        // The detail is built through a controller, not next, so the test can later pause, stop
        // and destroy it.
        ActivityController<ActRetailStoreDetail> shown = Robolectric.buildActivity(ActRetailStoreDetail.class, shadowOf(nearby).getNextStartedActivity()).setup();
        ActRetailStoreDetail detail = shown.get();
        // The distance row is visible because the phone has a location.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_km).getVisibility());
        detail.findViewById(R.id.layout_retail_store_dtail_distance).performClick();
        // The directions link uses the phone's fix as the start and the store as the end. 25.0330
        // is written as 25.033 because the number's trailing zero is dropped.
        assertEquals("http://maps.google.com/maps?f=d&saddr=25.033%20121.5654&daddr=25.0336%20121.568&hl=tw",
                shadowOf(detail).getNextStartedActivity().getDataString());

        LocationManager gps = (LocationManager) detail.getSystemService(Context.LOCATION_SERVICE);
        // Counts the GPS listeners while the detail is open, so the drop on leaving can be
        // checked.
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        shown.pause().stop().destroy(); // leaving the detail ends its GPS updates
        assertEquals(listening - 1, shadowOf(gps).getLocationUpdateListeners().size());
    }

    @Test
    public void allDayStoresStoresByAreaAndCall() {
        ActRetailStore stores = openStores(true);
        LinearLayout allDay = (LinearLayout) stores.findViewById(R.id.layout_act_retail_store_24hour);
        LinearLayout areas = (LinearLayout) stores.findViewById(R.id.layout_act_retail_store_area);
        assertEquals(3, allDay.getChildCount());
        // The first area's subtitle counts three stores, which matches the three rows its list
        // shows below.
        assertEquals("共 3 家", text(areas.getChildAt(0), R.id.txt_uc_retail_store_subtitle));

        ActRetailStoreList north = tap(stores, areas.getChildAt(0), ActRetailStoreList.class);
        // The decor view is passed because this class's text helper takes a View, not an Activity.
        assertEquals("北部", text(north.getWindow().getDecorView(), R.id.txt_retail_store_list_area));
        LinearLayout rows = (LinearLayout) north.findViewById(R.id.listView_retail_store_list_list);
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.uc_retail_store_list_item_layout_phone).performClick();
        // The phone row of the first store starts a dial intent with that store's number.
        assertEquals("tel:02-2518-0000", shadowOf(north).getNextStartedActivity().getDataString());

        // The third all-day store opens its detail directly from the stores screen.
        ActRetailStoreDetail detail = tap(stores, allDay.getChildAt(2), ActRetailStoreDetail.class);
        assertEquals("小港機場櫃檯", text(detail.getWindow().getDecorView(), R.id.txt_retail_store_dtail_name));
    }

    @Test
    public void withoutLocationTheGpsDialogOffersSettings() {
        ActRetailStore stores = openStores(false);
        // Without a location fix, the stores screen shows the GPS alert after a short wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(stores.getString(R.string.alert_gps_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        // The positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(stores).getNextStartedActivity().getAction());
    }
}
