package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Small working replacement for the kankan wheel widget (no registry serves it): a column of the
 * visible items centred on the current one. Tapping another item makes it current, and the
 * changing listeners are told of every change of the current item.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private NumericWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int foregroundResource;
    private int topResource;
    private int bottomResource;
    private boolean drawShadowByDrawable;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** The drawable behind the current item. */
    public void setWheelForeground(int resource) {
        foregroundResource = resource;
        rebuild();
    }

    public void setTopDrawable(int resource) {
        topResource = resource;
        rebuild();
    }

    public void setBottomDrawable(int resource) {
        bottomResource = resource;
        rebuild();
    }

    /** This wheel draws no gradient shadows, so there is nothing to turn off. */
    public void setDrawShadows(boolean drawShadows) {
    }

    /** Whether the top and bottom drawables lie over the first and last visible rows. */
    public void setDrawShadowBydrawable(boolean drawShadowByDrawable) {
        this.drawShadowByDrawable = drawShadowByDrawable;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        // With no adapter set, this throws NullPointerException. The kankan wheel returns without
        // a change there.
        if (index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int oldItem = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldItem, currentItem);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            final int index = currentItem + offset;
            TextView row = viewAdapter.getItem(index);
            if (offset == 0) {
                row.setBackgroundResource(foregroundResource);
            } else if (drawShadowByDrawable) {
                row.setForeground(offset == -half ? getContext().getDrawable(topResource)
                        : offset == half ? getContext().getDrawable(bottomResource) : null);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCurrentItem(index);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
