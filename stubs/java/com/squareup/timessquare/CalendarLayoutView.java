package com.squareup.timessquare;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Part of the small working replacement for the times-square fork the app was built with (no
 * registry serves the fork): one day cell, the day number over a label line. Its tag is the day's
 * date.
 */
public class CalendarLayoutView extends LinearLayout {
    public enum RangeState { NONE, FIRST, MIDDLE, LAST, SAME }

    private final TextView subTextView;
    private final boolean currentMonth;
    private final int daysFromToday;
    RangeState rangeState = RangeState.NONE;

    CalendarLayoutView(Context context, Calendar day, boolean currentMonth, int daysFromToday) {
        super(context);
        this.currentMonth = currentMonth;
        this.daysFromToday = daysFromToday;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setTag(day.getTime());
        TextView dayView = new TextView(context);
        dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        addView(dayView);
        subTextView = new TextView(context);
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(subTextView);
    }

    public TextView getSubTextView() {
        return subTextView;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public boolean isToday() {
        return daysFromToday == 0;
    }

    public boolean isTomorrow() {
        return daysFromToday == 1;
    }

    public boolean isAfterTomorrow() {
        return daysFromToday == 2;
    }

    /** False for the greyed days of the neighbouring months that fill a month's first and last week. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
