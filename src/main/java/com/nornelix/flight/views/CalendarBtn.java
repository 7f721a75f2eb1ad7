/*
 * A date button that shows a title, the month and day, and a line with the year and a weekday
 * character. It can switch between selected and unselected colours. Its constructors inflate
 * nothing, so inflateLayout must run first: it picks one of two layouts and binds every child
 * field, and the setters and setBtnIsSelect all dereference those fields.
 */
package com.nornelix.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.model.format.DateFormatPattern;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarBtn extends LinearLayout {
    private LinearLayout container;
    private TextView title;
    private TextView date;
    private TextView yearWeek;

    /**
     * dateFormat parses the text given to setDateFromText. monthFormat and dayFormat give
     * two-digit fields, so month 3 and day 5 become "03" and "05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

    public CalendarBtn(Context context) {
        super(context);
    }

    public CalendarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Version 1 selects uc_calendar_btn and any other value selects uc_calendar_btn1. The second
     * layout uses different ids for the year text and the container but fills the same fields, so
     * later methods work with either layout.
     */
    public void inflateLayout(int version) {
        if (version == 1) {
            inflate(getContext(), R.layout.uc_calendar_btn, this);
            title = (TextView) findViewById(R.id.uc_calendar_btn_title);
            date = (TextView) findViewById(R.id.uc_calendar_btn_date);
            yearWeek = (TextView) findViewById(R.id.uc_calendar_btn_year_week);
            container = (LinearLayout) findViewById(R.id.uc_layout_calendar_btn);
        }else{
            inflate(getContext(), R.layout.uc_calendar_btn1, this);
            title = (TextView) findViewById(R.id.uc_calendar_btn_title);
            date = (TextView) findViewById(R.id.uc_calendar_btn_date);
            yearWeek = (TextView) findViewById(R.id.uc_calendar_btn_year);
            container = (LinearLayout) findViewById(R.id.layCalendar2);
        }
    }

    public void setDateFromText(String dateText, String title) {
        Calendar calendar = Calendar.getInstance();

        // If the text does not parse, the stack trace is printed and calendar keeps the current
        // time from Calendar.getInstance(), so the button shows the current date.
        try {
            Date date = this.dateFormat.parse(dateText);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekday - 1 indexes this
        // Sunday-first array. For example, a Wednesday gives 4, which is index 3.
        String weekdayAry[] = {"日", "一", "二", "三", "四", "五", "六"};

        this.title.setText(title);
        Date date = calendar.getTime();
        this.date.setText(String.format(getResources().getString(R.string.uc_calendar_btn_month_day),
                this.monthFormat.format(date), this.dayFormat.format(date)));
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        this.yearWeek.setText(String.format(getResources().getString(R.string.uc_calendar_btn_year_week),
                calendar.get(Calendar.YEAR), weekdayAry[weekday - 1]));
    }

    /**
     * This gives the same output as setDateFromText but starts from a Date. sourceDate must not be
     * null, because Calendar.setTime dereferences it.
     */
    public void setDate(Date sourceDate, String title) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sourceDate);

        String weekdayAry[] = {"日", "一", "二", "三", "四", "五", "六"};

        this.title.setText(title);

        this.date.setText(String.format(getResources().getString(R.string.uc_calendar_btn_month_day),
                this.monthFormat.format(sourceDate), this.dayFormat.format(sourceDate)));
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        this.yearWeek.setText(String.format(getResources().getString(R.string.uc_calendar_btn_year_week),
                calendar.get(Calendar.YEAR), weekdayAry[weekday - 1]));
    }

    /**
     * Only the container background and the date and year texts change colour. The title keeps its
     * colour in both states.
     */
    public void setBtnIsSelect(boolean selected) {

        if (selected) {
            container.setBackgroundColor(getResources().getColor(R.color.calendar_down));
            date.setTextColor(getResources().getColor(R.color.calendar_down_text));
            yearWeek.setTextColor(getResources().getColor(R.color.calendar_down_text));
        } else {
            container.setBackgroundColor(getResources().getColor(R.color.calendar_up));
            date.setTextColor(getResources().getColor(R.color.calendar_up_text));
            yearWeek.setTextColor(getResources().getColor(R.color.calendar_up_text));
        }
    }
}
