package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Small working replacement for the times-square fork the app was built with (no registry serves
 * the fork): the months from min to max as weeks of day cells in a scrolling list. A tap asks the
 * interceptor first, then selects one day or a range; the decorators run on every cell after each
 * change. Cell backgrounds see state_enabled (a selectable day) and state_selected (the selected
 * day, or every day of the range).
 */
public class CalendarPickerView extends ScrollView {
    public enum SelectionMode { SINGLE, RANGE }

    public interface CellClickInterceptor {
        /** Returns true to keep the picker from selecting the tapped date itself. */
        boolean onCellClicked(Date date);
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            refresh();
            return this;
        }

        /**
         * Each date goes through selectDate, so in SINGLE mode the last one wins. times-square
         * throws IllegalArgumentException for more than one date there.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            for (Date date : dates) {
                selectDate(date);
            }
            return this;
        }
    }

    private final LinearLayout monthList;
    private final List<CalendarLayoutView> cells = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    private List<CalendarCellDecorator> decorators = new ArrayList<>();
    private CellClickInterceptor cellClickInterceptor;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private boolean scrollOnSelect = true;

    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View cell) {
            Date date = (Date) cell.getTag();
            if (cellClickInterceptor == null || !cellClickInterceptor.onCellClicked(date)) {
                select(date);
            }
        }
    };

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthList = new LinearLayout(context);
        monthList.setOrientation(LinearLayout.VERTICAL);
        addView(monthList);
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        refresh();
    }

    /**
     * True (the default): selecting brings the month of the first selected day into view. False:
     * the list stays where it is, so re-selecting the dates after a tap does not move it.
     */
    public void setDefault(boolean scrollOnSelect) {
        this.scrollOnSelect = scrollOnSelect;
    }

    public void setCellClickInterceptor(CellClickInterceptor interceptor) {
        cellClickInterceptor = interceptor;
    }

    /**
     * Shows the months from minDate's up to maxDate (excluded), clearing the selection; the days
     * from firstSelectable up to maxDate can be picked. Each cell gets the cellBackground drawable.
     */
    public FluentInitializer init(Date minDate, Date maxDate, Date firstSelectable, int cellBackground) {
        // Null or reversed min and max dates are not checked here. times-square throws
        // IllegalArgumentException for them.
        monthList.removeAllViews();
        cells.clear();
        selectedDates.clear();
        selectionMode = SelectionMode.SINGLE;
        Date today = day(new Date());
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        Calendar month = Calendar.getInstance();
        month.setTime(day(minDate));
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            LinearLayout monthView = new LinearLayout(getContext());
            monthView.setOrientation(LinearLayout.VERTICAL);
            monthView.addView(label(new SimpleDateFormat("yyyy / MM", Locale.getDefault()).format(month.getTime())));
            LinearLayout header = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                header.addView(label(weekdays[(month.getFirstDayOfWeek() + i - 1) % 7 + 1]), column());
            }
            monthView.addView(header);
            Calendar day = (Calendar) month.clone();
            day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
            do {
                LinearLayout week = new LinearLayout(getContext());
                for (int i = 0; i < 7; i++) {
                    Date date = day.getTime();
                    boolean currentMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                    CalendarLayoutView cell = new CalendarLayoutView(getContext(), day, currentMonth,
                            (int) Math.round((date.getTime() - today.getTime()) / 864e5));
                    boolean selectable = currentMonth && !date.before(firstSelectable) && date.before(maxDate);
                    cell.setEnabled(selectable);
                    cell.setAlpha(selectable ? 1f : 0.4f);
                    cell.setBackgroundResource(cellBackground);
                    cell.setOnClickListener(cellClickListener);
                    week.addView(cell, column());
                    cells.add(cell);
                    day.add(Calendar.DATE, 1);
                }
                monthView.addView(week);
            } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
            monthList.addView(monthView);
            month.add(Calendar.MONTH, 1);
        }
        refresh();
        return new FluentInitializer();
    }

    /** Selects the date as a tap would, without asking the interceptor. */
    public void selectDate(Date date) {
        // Any date is selected here, even one outside min and max. times-square throws
        // IllegalArgumentException for such a date.
        select(day(date));
        if (!scrollOnSelect) {
            return;
        }
        for (CalendarLayoutView cell : cells) {
            if (cell.isCurrentMonth() && cell.getTag().equals(selectedDates.get(0))) {
                final View monthView = (View) cell.getParent().getParent();
                post(() -> scrollTo(0, monthView.getTop()));
                return;
            }
        }
    }

    /** SINGLE keeps one date; RANGE keeps a first and a last, and starts again after a full range or an earlier date. */
    private void select(Date date) {
        if (selectionMode == SelectionMode.SINGLE || selectedDates.size() > 1
                || (!selectedDates.isEmpty() && date.before(selectedDates.get(0)))) {
            selectedDates.clear();
        }
        selectedDates.add(date);
        refresh();
    }

    private void refresh() {
        Date first = selectedDates.isEmpty() ? null : selectedDates.get(0);
        Date last = selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
        for (CalendarLayoutView cell : cells) {
            Date date = (Date) cell.getTag();
            boolean inRange = cell.isCurrentMonth() && first != null && !date.before(first) && !date.after(last);
            cell.setSelected(inRange);
            cell.rangeState = !inRange || selectedDates.size() < 2 ? CalendarLayoutView.RangeState.NONE
                    : first.equals(last) ? CalendarLayoutView.RangeState.SAME
                    : date.equals(first) ? CalendarLayoutView.RangeState.FIRST
                    : date.equals(last) ? CalendarLayoutView.RangeState.LAST
                    : CalendarLayoutView.RangeState.MIDDLE;
            for (CalendarCellDecorator decorator : decorators) {
                decorator.decorate(cell, date);
            }
        }
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        return label;
    }

    private static LinearLayout.LayoutParams column() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private static Date day(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTime();
    }
}
