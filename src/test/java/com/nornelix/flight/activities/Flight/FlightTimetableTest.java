/*
 * Drives the flight timetable from the home tile through search, results and on to fare search
 * against the test backend. searchOn opens the timetable search and sets a date, list presses
 * search and keeps the opened results screen in flightList, and row waits until a result row
 * exists. day picks dates by weekday parity because the KHH route the second test uses is
 * scheduled by weekday. Each test relies on AppTestBase to reset the server and shared state
 * first.
 */
package com.nornelix.flight.activities.Flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornelix.flight.AppTestBase;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.Ticket.ActAirports;
import com.nornelix.flight.activities.Ticket.ActTicketSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class FlightTimetableTest extends AppTestBase {
    /**
     * Set by list, so each test can reach the most recent results screen after it opens.
     */
    private ActFlightList flightList;

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates a row's view holder only once layout has reached that position, so
        // the test waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first day from today + days whose weekday number (Monday 1) is even or odd as asked. */
    private static LocalDate day(int days, boolean even) {
        LocalDate day = LocalDate.now().plusDays(days);
        // Monday is 1 and Sunday 7; for example, if today plus 7 days is a Sunday and an even day
        // is wanted, it steps to Monday (1, odd) and then Tuesday (2, even).
        while ((day.getDayOfWeek().getValue() % 2 == 0) != even) {
            day = day.plusDays(1); // Sunday (7) and Monday (1) are both odd
        }
        return day;
    }

    /** Opens the timetable search from home and picks the date with the date picker. */
    private static ActFlightSearch searchOn(LocalDate date) {
        ActHome home = start(ActHome.class, null);
        home.findViewById(R.id.layout_home_index03).performClick();
        ActFlightSearch search = next(home, ActFlightSearch.class);
        search.findViewById(R.id.layout_flight_search_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while LocalDate counts them from 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        press(DialogInterface.BUTTON_POSITIVE);
        return search;
    }

    private RecyclerView list(ActFlightSearch search) {
        search.findViewById(R.id.btn_flight_search_search).performClick();
        // Waits for the results screen to be started, then builds it.
        flightList = next(search, ActFlightList.class);
        return (RecyclerView) flightList.findViewById(R.id.recycler_flight_list);
    }

    @Test
    public void timetableThenFareSearch() {
        RecyclerView flights = list(searchOn(day(7, true)));
        waitFor(() -> flights.getAdapter() != null);
        // The first page has ten rows; scrolling to the tenth is what the wait below expects to
        // make the list grow to twelve.
        flights.scrollToPosition(9);
        waitFor(() -> flights.getAdapter().getItemCount() == 12); // two pages: 10 + 2

        flights.scrollToPosition(11);
        // Scrolls first so that row 11 gets laid out and can be found.
        View last = row(flights, 11);
        assertEquals("BR869", ((TextView) last.findViewById(R.id.uc_flight_airplanename_1)).getText().toString());
        assertFalse(last.findViewById(R.id.uc_flight_layout_turn_2).isShown()); // a direct flight has no transfer
        // The row's button opens fare search with that flight's airline already filled in.
        last.findViewById(R.id.uc_flight_btn).performClick();
        ActTicketSearch fares = next(flightList, ActTicketSearch.class);
        assertEquals("長榮航空", ((TextView) fares.findViewById(R.id.txt_ticket_search_airlines)).getText().toString());
    }

    @Test
    public void detailHiddenForTodayAndNoDataCallsService() {
        RecyclerView flights = list(searchOn(LocalDate.now()));
        // For a flight today the button is INVISIBLE rather than GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, row(flights, 0).findViewById(R.id.uc_flight_btn).getVisibility());

        ActFlightSearch search = searchOn(day(3, false)); // KHH-HKG flies on even weekdays only
        search.findViewById(R.id.button_flight_search_departure).performClick();
        ActAirports airports = next(search, ActAirports.class);
        // Row 1 of the airport list is expected to be KHH, which becomes the departure airport.
        View khh = row((RecyclerView) airports.findViewById(R.id.airports_list), 1);
        assertEquals("KHH", ((TextView) khh.findViewById(R.id.uc_airport_item_txt_right)).getText().toString());
        khh.performClick();
        // Picking an airport closes the picker straight away, returning to the same search screen.
        assertTrue(airports.isFinishing());

        // The same search now asks for KHH on an odd weekday, which should return no flights.
        list(search);
        View noData = flightList.findViewById(R.id.layout_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // The no-data view offers a call button that dials the service number.
        flightList.findViewById(R.id.layout_no_data_phone).performClick();
        assertEquals("tel:+15555550100", shadowOf(flightList).getNextStartedActivity().getDataString());
    }
}
