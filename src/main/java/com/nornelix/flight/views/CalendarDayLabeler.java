/*
 * Sets the small label under each calendar day cell as the calendar draws it, from the cell's
 * selection, day and range state. The steps run in a fixed order, and each later step overwrites
 * the text an earlier one set. This gives the range state the final say, then the
 * today/tomorrow/after-tomorrow labels, then the selection label.
 */
package com.nornelix.flight.views;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarLayoutView;

import java.util.Date;

public class CalendarDayLabeler implements CalendarCellDecorator {

  /**
   * Only the value 0 enables the selection label in decorate; any other value leaves selected
   * cells blank unless a later step labels them.
   */
  private int selectionIndex;

  public CalendarDayLabeler() {
  }

  public void setSelectionIndex(int index) {
    selectionIndex = index;
  }

  @Override
  public void decorate(CalendarLayoutView calendarLayoutView, Date date) {
      TextView subTextView = calendarLayoutView.getSubTextView();
      // The else branch clears any text left over from this cell's last decoration, because cells
      // can be decorated again.
      if (calendarLayoutView.isSelected() && selectionIndex == 0) {
          subTextView.setVisibility(View.VISIBLE);
          subTextView.setText(R.string.calendar_first);
          subTextView.setTextColor(Color.parseColor("#ff422f"));
      } else {
          subTextView.setText("");
      }
      // Each day label applies only while the cell is in the current month.
      if (calendarLayoutView.isToday() && calendarLayoutView.isCurrentMonth()) {
          subTextView.setText(R.string.today);
      } else if (calendarLayoutView.isTomorrow() && calendarLayoutView.isCurrentMonth()) {
          subTextView.setText(R.string.tomorrow);
      } else if (calendarLayoutView.isAfterTomorrow() && calendarLayoutView.isCurrentMonth()) {
          subTextView.setText(R.string.aftertomorrow);
      }
      // Any range state without a case here keeps the text from the earlier steps.
      switch (calendarLayoutView.getRangeState()) {
          case FIRST:
              subTextView.setText(R.string.calendar_first);
              subTextView.setTextColor(Color.parseColor("#ff422f"));
              break;
          case LAST:
              subTextView.setText(R.string.calendar_last);
              subTextView.setTextColor(Color.parseColor("#ff422f"));
              break;
          case MIDDLE:
              subTextView.setText("");
              break;
          case SAME:
              subTextView.setText("往返");
              break;
      }
  }
}
