package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the small working replacement for the kankan wheel widget (no registry serves it): the
 * numbers from minValue to maxValue as wheel items.
 */
public class NumericWheelAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private int textSize = 24;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /** The item's view; an index outside the items gives an empty row. */
    public TextView getItem(int index) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        // Where this gives an empty row, the kankan adapter gives null.
        if (index >= 0 && index < getItemsCount()) {
            view.setText(String.valueOf(minValue + index));
        }
        return view;
    }
}
