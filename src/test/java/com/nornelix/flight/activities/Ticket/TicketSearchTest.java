/*
 * Tests the flight search flow from the home tile to the fare list. It covers picking airports, an
 * airline, dates and passenger counts, a one-way search by a typed city name, sorting and
 * filtering fares, the empty-result state, pickers opened without a list, and the calendar moving
 * dates past the first bookable day. The screens read their search from the static
 * BaseNavActivity.searchModel, so helpers fill it directly. BaseNavActivity.currentPage is set
 * before screens are started on their own. fares and tapRow are public so the order tests can
 * reach a loaded fare list and tap a row by its text.
 */
package com.nornelix.flight.activities.Ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActCalendar;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.model.viewmodels.SearchModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kankan.wheel.widget.WheelView;

public class TicketSearchTest extends AppTestBase {

    @Test
    public void roundTripSearchListsTheServersFares() {
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index02).performClick();
        ActTicketSearch search = next(home, ActTicketSearch.class);

        search.findViewById(R.id.layout_ticket_search_departure).performClick();
        // The airport picker row is matched by its exact text, here the airport code.
        tapRow(next(search, ActAirports.class).findViewById(R.id.airports_list), "TPE");
        search.findViewById(R.id.layout_ticket_search_arrival).performClick();
        tapRow(next(search, ActAirports.class).findViewById(R.id.airports_list), "HKG");

        search.findViewById(R.id.layout_ticket_search_airlines).performClick();
        tapRow(next(search, ActAirlines.class).findViewById(R.id.recycler_airlines_list), "CI");

        search.findViewById(R.id.layout_ticket_search_departure_date).performClick();
        ActCalendar calendar = next(search, ActCalendar.class);
        // The first tapped day is the departure and the second is the return.
        tapDay(calendar, 10);
        tapDay(calendar, 15);
        calendar.findViewById(R.id.uc_nav_txt_right).performClick();
        // A cancelled result with no data is enough: the chosen dates still show on the fare list.
        shadowOf(search).receiveResult(new Intent(search, ActCalendar.class), Activity.RESULT_CANCELED, null);

        search.findViewById(R.id.layout_ticket_search_tickets).performClick();
        // The dialog's content view holds the wheels and buttons as its single child.
        ViewGroup counts = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(1, counts.getChildCount()); // one set of wheels and buttons
        View wheels = counts.getChildAt(0);
        ((WheelView) wheels.findViewById(R.id.uc_airport_count_adult)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.uc_airport_count_children)).setCurrentItem(1);
        wheels.findViewById(R.id.uc_airport_count_btn_submit).performClick();

        search.findViewById(R.id.btn_ticket_search_search).performClick();
        ActTicketList list = next(search, ActTicketList.class);
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        // The list's adapter is only set once the fares have arrived.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("TPE 台北", text(list, R.id.txt_fromcity));
        assertEquals("HKG 香港", text(list, R.id.txt_tocity));
        assertEquals("成人 2 位，兒童 1 位", text(list, R.id.txt_people));
        // Dates on the list are shown as yyyy/MM/dd, and the assertion only checks how the text
        // starts.
        assertTrue(text(list, R.id.txt_fromcity_date).startsWith(day(10, "yyyy/MM/dd")));
        assertTrue(text(list, R.id.txt_tocity_date).startsWith(day(15, "yyyy/MM/dd")));
        assertEquals(12, rows.getAdapter().getItemCount()); // CI's 4 flights out times 3 back
    }

    @Test
    public void oneWayToACityFoundByItsTypedName() {
        // currentPage is set to the home screen, as if the search had been opened from there.
        BaseNavActivity.currentPage = ActivityId.ActHome;
        ActTicketSearch search = start(ActTicketSearch.class, null);
        // The left ticket-type tab selects a one-way trip.
        search.findViewById(R.id.layout_ticket_search_tickets_type_left).performClick();
        search.findViewById(R.id.layout_ticket_search_arrival).performClick();
        ActAirports arrivals = next(search, ActAirports.class);
        ((EditText) arrivals.findViewById(R.id.edit_airports_search)).setText("東京");
        RecyclerView cities = arrivals.findViewById(R.id.airports_list);
        // The typed name is searched after a delay, so the test waits until only one city matches.
        waitFor(() -> cities.getAdapter().getItemCount() == 1);
        tapRow(cities, "NRT");

        search.findViewById(R.id.btn_ticket_search_search).performClick();
        ActTicketList list = next(search, ActTicketList.class);
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        waitFor(() -> rows.getAdapter() != null);
        // The one-way layout is shown for a one-way search.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_single).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount()); // only CI sells TPE-NRT one way
        assertEquals("08:50", rowText(rows, 0, R.id.uc_ticket_item_txt_gotime1));
    }

    @Test
    public void faresSortByTimeAndPriceAndFilterByTimeOrAirline() {
        // A loaded round trip to HKG for one adult and no children; all its fares are counted
        // first so the reset can be checked.
        ActivityController<ActTicketList> screen = fares("HKG", 1, 1, 0);
        ActTicketList list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        int all = rows.getAdapter().getItemCount();
        list.findViewById(R.id.layout_ticket_list_time).performClick();
        // Sorting by time puts the earliest departure first.
        assertEquals("06:50", rowText(rows, 0, R.id.uc_ticket_item_txt_gotime1));
        list.findViewById(R.id.layout_ticket_list_money).performClick();
        // Sorting by price puts the cheapest fare first.
        assertEquals("9,500", rowText(rows, 0, R.id.uc_ticket_item_txt_money));

        filter(screen, "06:00-11:59", false);
        assertEquals(14, rows.getAdapter().getItemCount()); // departures 06:50 to 11:30
        // The airline filter is applied on top of the time filter and leaves 12 fares.
        filter(screen, "中華航空", true);
        assertEquals(12, rows.getAdapter().getItemCount());
        filter(screen, "不限", false);
        list.findViewById(R.id.layout_ticket_list_money).performClick();
        // After choosing no time limit and sorting again, the list is back to every fare it first
        // had.
        assertEquals(all, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchWithoutFaresLeavesSortAndFilterOff() {
        // A one-way search to BKK, with no children.
        ActTicketList list = fares("BKK", 0, 1, 0).get(); // no one-way fare to BKK
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_no_data).getVisibility());
        // Time sort, price sort and the filter are all disabled when no fares came back.
        for (int id : new int[] {R.id.layout_ticket_list_time, R.id.layout_ticket_list_money, R.id.layout_ticket_list_select}) {
            assertFalse(list.findViewById(id).isEnabled());
        }
    }

    @Test
    public void pickersOpenedWithoutAListKeepTheirNoteThroughTyping() {
        // The airline picker is opened with a null list, and typing then clearing the text must
        // leave its note showing.
        ActAirlines airlines = start(ActAirlines.class, new Intent().putExtra("airlines", (Parcelable) null));
        EditText airline = airlines.findViewById(R.id.edit_airlines_search);
        airline.setText("C");
        airline.setText("");
        assertEquals(View.VISIBLE, airlines.findViewById(R.id.layout_airlines_notes).getVisibility());

        // The airport picker is opened as the arrival picker, with a null parent.
        BaseNavActivity.currentPage = ActivityId.ActTicketSearchArrival;
        ActAirports airports = start(ActAirports.class, new Intent().putExtra("parent", (Parcelable) null));
        EditText city = airports.findViewById(R.id.edit_airports_search);
        city.setText("東京");
        city.setText("");
        long searched = System.currentTimeMillis() + 1500; // past the search's one-second delay
        waitFor(() -> System.currentTimeMillis() > searched);
        assertEquals(View.VISIBLE, airports.findViewById(R.id.layout_airports_notes).getVisibility());
    }

    @Test
    public void departureBeforeTheFirstDayMovesBothDatesPastIt() {
        // The first bookable day is 40 days from today at midnight.
        Calendar first = Calendar.getInstance(); // the first bookable day, at midnight as ActTicketSearch sets it
        first.add(Calendar.DATE, 40); // in a later month than today
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        SearchModel model = BaseNavActivity.searchModel;
        model.setStartTime(first.getTime());
        model.setFlightType(1);
        // Departure 1 day out and return 5 days out both fall before the first bookable day.
        model.setGoDepDate(day(1, "yyyyMMdd"));
        model.setReturnDepDate(day(5, "yyyyMMdd"));
        start(ActCalendar.class, null);
        // Opening the calendar moves the departure to day 40 and the return to day 42, two days
        // after it, so the old four-day gap is not kept.
        assertEquals(day(40, "yyyyMMdd"), model.getGoDepDate());
        assertEquals(day(42, "yyyyMMdd"), model.getReturnDepDate());
    }

    /** The fares list from TPE, 10 days out and (round trip) back 15 days out, loaded. */
    public static ActivityController<ActTicketList> fares(String to, int flightType, int adults, int children) {
        // The trip always leaves from TPE. Return dates are set even for one way, and an empty
        // airline code lists every carrier.
        SearchModel model = BaseNavActivity.searchModel;
        model.getGoCityLine().setCode("TPE");
        model.getArrCityLine().setCode(to);
        model.getTicketAirLineData().setCode("");
        model.setFlightType(flightType);
        model.setSheetsAdult(adults);
        model.setSheetsChild(children);
        model.setGoDepDate(day(10, "yyyyMMdd"));
        model.setReturnDepDate(day(15, "yyyyMMdd"));
        // The list is built directly through a controller, so callers can also drive its
        // lifecycle.
        ActivityController<ActTicketList> screen = Robolectric.buildActivity(ActTicketList.class).setup();
        // The list counts as loaded once its progress bar is gone.
        waitFor(() -> screen.get().findViewById(R.id.layout_ticket_list_progressBar).getVisibility() == View.GONE);
        return screen;
    }

    /** Opens the filter, taps the entry on the time or the company tab, and comes back. */
    private static void filter(ActivityController<ActTicketList> screen, String entry, boolean company) {
        ActTicketList list = screen.get();
        list.findViewById(R.id.layout_ticket_list_select).performClick();
        ActTicketFilter filter = next(list, ActTicketFilter.class);
        // The list is paused and stopped as it would be while the filter screen covers it.
        screen.pause().stop();
        if (company) {
            filter.findViewById(R.id.txt_ticket_filter_company).performClick();
        }
        ListView entries = filter.findViewById(company ? R.id.listView_flight_search_company : R.id.listView_flight_search_time);
        // Idling the main looper lets the filter's entries be filled before an entry is looked up
        // by its text.
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is picked by the first row containing the text, and picking it finishes the
        // filter.
        shadowOf(entries).performItemClick(shadowOf(entries).findIndexOfItemContainingText(entry));
        assertTrue(filter.isFinishing());
        // The filter's result code and intent are handed back to the list, as Robolectric does not
        // deliver them.
        shadowOf(list).receiveResult(new Intent(list, ActTicketFilter.class), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Restarting, starting and resuming the list imitates coming back from the filter.
        screen.restart().start().resume();
    }

    static String rowText(RecyclerView rows, int position, int id) {
        // The list is laid out first, so the holder at the position exists before its text is
        // read.
        layOut(rows);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Formats today plus the given number of days with the pattern, so 10 with yyyyMMdd gives the
     * date ten days from now.
     */
    static String day(int days, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(day.getTime());
    }


    /** Lays the list out and taps the first row showing the text. */
    public static void tapRow(RecyclerView list, String text) {
        // Only rows attached after layout are searched, so a row must fit in the laid-out area to
        // be found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when one of its text views shows exactly the text.
            if (has(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no row matches, rather than tapping nothing.
        throw new AssertionError("no row shows " + text);
    }

    private static void layOut(RecyclerView list) {
        // A fixed width and a very tall height let every row of the short seed lists be bound at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static boolean has(View view, String text) {
        // An exact equality is needed; a text that only contains the searched text does not match.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            // Groups are searched depth first, and the first match ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the calendar day that many days from today. */
    static void tapDay(ActCalendar calendar, int days) {
        Calendar today = Calendar.getInstance();
        // The date is built at midnight to match the Date tags on the calendar days. The calendar
        // is lenient, so day-of-month overflow rolls into the next month: the 25th plus 10 days in
        // a 30-day month gives the 5th.
        Date day = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + days).getTime();
        if (!tap(calendar.findViewById(R.id.calendar_view), day)) {
            throw new AssertionError("no day " + day);
        }
    }

    private static boolean tap(View view, Date day) {
        // Only an enabled view tagged with that date is tapped. The click's return value decides
        // success, so a disabled match is passed over and the search goes on.
        if (day.equals(view.getTag()) && view.isEnabled()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }
}
