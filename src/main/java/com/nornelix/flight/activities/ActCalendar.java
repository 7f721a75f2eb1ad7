/*
 * Lets the user pick a departure date, or a departure and a return date, on a CalendarPickerView,
 * and writes the result back into the shared searchModel when the nav bar's commit text is tapped.
 * onCreate reads the stored date strings, moves a departure earlier than minDate forward, and
 * starts the picker in SINGLE mode for flight type 0 or RANGE mode otherwise. The fields goDate,
 * returnDate and selectingDeparture are shared by the commit listener, the two range buttons and
 * the cell-click interceptor, which keeps them in step. For round trips the interceptor consumes
 * every tap and redraws the selection itself.
 */
package com.nornelix.flight.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.views.CalendarBtn;
import com.nornelix.flight.views.CalendarDayLabeler;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActCalendar extends BaseNavActivity {

    /**
     * True while the next round-trip tap sets the departure, false while it sets the return; the
     * start and end buttons, the "return" intent extra and the interceptor flip it.
     */
    private boolean selectingDeparture = true;
    /**
     * Earliest selectable date, taken from searchModel; taps on earlier cells are consumed and
     * change nothing.
     */
    private Date minDate ;
    /**
     * Midnight on December 30 of the year before maxCalendar's year; a departure on or after it
     * forces the return to December 31 of that year.
     */
    private Date maxDate;
    private Date goDate;
    private Date returnDate;
    private CalendarPickerView calendarView;
    /**
     * Upper bound passed to every picker init: January 1, two calendar years ahead of the current
     * year.
     */
    private Calendar maxCalendar;
    /**
     * Used both to parse and to format the searchModel date strings, so dates round-trip in one
     * pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
    private CalendarBtn startDateBtn, endDateBtn , singleDateBtn;

    private LinearLayout rangeLayout , singleLayout ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView btnRight = (TextView)navView.findViewById(R.id.uc_nav_txt_right);

        btnRight.setText(getString(R.string.calendar_commit));
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For one-way trips the return date is written as the departure date, so
                // searchModel always holds both strings.
                searchModel.setGoDepDate(dateFormat.format(goDate));
                if (searchModel.getFlightType() == 0) {
                    searchModel.setReturnDepDate(dateFormat.format(goDate));
                } else {
                    searchModel.setReturnDepDate(dateFormat.format(returnDate));
                }
                ActCalendar.this.finish();
            }
        });
        startDateBtn = (CalendarBtn)findViewById(R.id.btn_select_start_date);
        endDateBtn = (CalendarBtn)findViewById(R.id.btn_select_end_date);
        singleDateBtn = (CalendarBtn)findViewById(R.id.btn_select_start_date2);

        rangeLayout = (LinearLayout)findViewById(R.id.layout_act_calendar_range);
        singleLayout = (LinearLayout)findViewById(R.id.layout_act_calendar_single);

        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

        startDateBtn.inflateLayout(1);
        endDateBtn.inflateLayout(1);
        singleDateBtn.inflateLayout(0);

        maxCalendar = Calendar.getInstance();
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 2, Calendar.JANUARY, 1, 0, 0, 0);

        Calendar maxCalendarTemp = Calendar.getInstance();
        maxCalendarTemp.set(maxCalendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 30, 0, 0, 0);
        // Calendar.set leaves the current milliseconds in place, so they are cleared here to let
        // the interceptor's equals check match an exact midnight.
        maxCalendarTemp.set(Calendar.MILLISECOND, 0);
        maxDate = maxCalendarTemp.getTime();
        // Holds the departure first and, for round trips, the return second; it is final so the
        // start-button listener can refill and reuse it.
        final ArrayList<Date> selectedDates = new ArrayList<>();
        List<CalendarCellDecorator> decorators = new ArrayList<>();
        minDate = searchModel.getStartTime();

        CalendarDayLabeler labeler = new CalendarDayLabeler();
        labeler.setSelectionIndex(searchModel.getFlightType());
        decorators.add(labeler);
        calendarView.setDecorators(decorators);
        calendarView.setDefault(true);
        try {
            // A stored departure earlier than minDate is replaced by minDate, and the return is
            // reset to two days after it.
            if(minDate.after(dateFormat.parse(searchModel.getGoDepDate()))){
                searchModel.setGoDepDate(dateFormat.format(minDate));
                Date go = new Date(minDate.getTime()) ;
                // setDate on a copy of minDate rolls over the month end, so this is minDate plus
                // two days.
                go.setDate(minDate.getDate()+2);
                searchModel.setReturnDepDate(dateFormat.format(go));
            }
            // goDate is parsed back from the stored string, so it carries only the precision the
            // date pattern keeps.
            selectedDates.add(dateFormat.parse(searchModel.getGoDepDate()));
            goDate = selectedDates.get(0);
            if (searchModel.getFlightType() == 0) {
                rangeLayout.setVisibility(View.GONE);
                singleDateBtn.setDateFromText(searchModel.getGoDepDate(), getString(R.string.uc_calendar_btn_DepartureDay));
                singleDateBtn.setBtnIsSelect(true);
                calendarView.init(new Date(), maxCalendar.getTime(),minDate, R.drawable.single_calendar_bg_selector)
                        .inMode(CalendarPickerView.SelectionMode.SINGLE)
                        .withSelectedDates(selectedDates);
            } else {
                singleLayout.setVisibility(View.GONE);
                startDateBtn.setDateFromText(searchModel.getGoDepDate(), getString(R.string.uc_calendar_btn_DepartureDay));
                endDateBtn.setDateFromText(searchModel.getReturnDepDate(), getString(R.string.uc_calendar_btn_ReturnDay));
                endDateBtn.setBtnIsSelect(false);
                startDateBtn.setBtnIsSelect(true);
                // Added second, so the RANGE picker receives the pair as departure then return.
                selectedDates.add(dateFormat.parse(searchModel.getReturnDepDate()));
                returnDate = selectedDates.get(1);
                calendarView.init(new Date(), maxCalendar.getTime(),minDate, R.drawable.normal_calendar_bg_selector)
                        .inMode(CalendarPickerView.SelectionMode.RANGE)
                        .withSelectedDates(selectedDates);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An intent extra "Select" equal to "return" opens the screen with the return button
        // active and the next tap setting the return date.
        String keyName = getIntent().getStringExtra("Select");
        if (!Strings.isNullOrEmpty(keyName) && keyName.equals("return")) {
            endDateBtn.setBtnIsSelect(true);
            startDateBtn.setBtnIsSelect(false);
            selectingDeparture = false;
            calendarView.setDefault(false);
            calendarView.selectDate(goDate);
            calendarView.selectDate(returnDate);
        }
        // Re-initializes the picker with the current pair, so any partial selection is redrawn
        // before the next tap sets the departure.
        startDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endDateBtn.setBtnIsSelect(false);
                startDateBtn.setBtnIsSelect(true);
                selectedDates.clear();
                selectedDates.add(goDate);
                selectedDates.add(returnDate);
                selectingDeparture = true;
                calendarView.setDefault(true);
                if (searchModel.getFlightType() == 0) {
                    calendarView.init(new Date(), maxCalendar.getTime(),minDate, R.drawable.single_calendar_bg_selector)
                            .inMode(CalendarPickerView.SelectionMode.SINGLE)
                            .withSelectedDates(selectedDates);
                } else {
                    calendarView.init(new Date(), maxCalendar.getTime(),minDate, R.drawable.normal_calendar_bg_selector)
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(selectedDates);
                }
            }
        });

        // Does not re-initialize the picker; it re-selects departure then return to redraw the
        // range, and the next tap sets the return.
        endDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endDateBtn.setBtnIsSelect(true);
                startDateBtn.setBtnIsSelect(false);
                selectingDeparture = false;
                calendarView.setDefault(false);
                calendarView.selectDate(goDate);
                calendarView.selectDate(returnDate);
            }
        });
        // Returning true consumes the tap so the picker does not apply its own selection;
        // returning false lets the picker select the cell.
        final CalendarPickerView.CellClickInterceptor interceptor = new CalendarPickerView.CellClickInterceptor() {
            @Override
            public boolean onCellClicked(Date date) {
                boolean cancelable = false;
                // Cells before minDate are always consumed with no state change.
                if (date.before(minDate)) {
                    cancelable = true;
                }else {
                    if (searchModel.getFlightType() == 1) {
                        // A departure tap also switches to return selection, so the next tap sets
                        // the return.
                        if (selectingDeparture) {
                            selectingDeparture = false;
                            goDate = date;
                            // Example: the return is Mar 5 and the user taps Mar 5 as departure,
                            // so the return moves to Mar 7. A departure on or after maxDate skips
                            // this and uses the fixed December 31 return.
                            if (!(date.after(maxDate) || date.equals(maxDate))) {
                                if (goDate.after(returnDate) || goDate.equals(returnDate)) {
                                    Calendar goCalendar = Calendar.getInstance();
                                    goCalendar.setTime(goDate);
                                    goCalendar.add(Calendar.DATE, 2);
                                    returnDate = goCalendar.getTime();
                                }
                            } else {
                                Calendar returnCalendar = Calendar.getInstance();
                                returnCalendar.set(maxCalendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 0, 0, 0);
                                returnDate = returnCalendar.getTime();
                            }
                            // Both dates are redrawn and both buttons updated, and the return
                            // button is highlighted because the next tap picks the return.
                            calendarView.setDefault(false);
                            calendarView.selectDate(goDate);
                            calendarView.selectDate(returnDate);
                            startDateBtn.setDate(goDate, getString(R.string.uc_calendar_btn_DepartureDay));
                            endDateBtn.setDate(returnDate, getString(R.string.uc_calendar_btn_ReturnDay));
                            endDateBtn.setBtnIsSelect(true);
                            startDateBtn.setBtnIsSelect(false);
                        } else {
                            // A return earlier than the departure is refused; the same day is
                            // accepted.
                            if (date.before(goDate)) {
                                cancelable = true;
                            } else {
                                returnDate = date;
                                calendarView.setDefault(false);
                                calendarView.selectDate(goDate);
                                calendarView.selectDate(returnDate);
                                endDateBtn.setDate(returnDate, getString(R.string.uc_calendar_btn_ReturnDay));
                            }
                        }
                        // Round trips handle the selection here instead of the picker
                        cancelable = true;
                    } else {
                        // One-way taps leave cancelable false, so the picker performs its own
                        // SINGLE selection while goDate and the button text follow the tapped
                        // date.
                        goDate = date;
                        singleDateBtn.setDate(goDate, getString(R.string.uc_calendar_btn_DepartureDay));
                    }
                }
                return  cancelable ;
            }
        };
        calendarView.setCellClickInterceptor(interceptor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_calendar;
    }
}
