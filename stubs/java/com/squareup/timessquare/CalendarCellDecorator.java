package com.squareup.timessquare;

import java.util.Date;

/**
 * Part of the small working replacement for the times-square fork the app was built with (no
 * registry serves the fork): changes a day cell after the picker has set its state.
 */
public interface CalendarCellDecorator {
    void decorate(CalendarLayoutView cellView, Date date);
}
