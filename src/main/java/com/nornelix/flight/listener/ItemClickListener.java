package com.nornelix.flight.listener;

import android.view.View;

/**
 * A row click in an adapter: the row's view, its position and the adapter's data.
 */
public interface ItemClickListener<T> {
    /**
     * Called once for each click on a row.
     */
    void onItemClick(View view, int position, T data);
}
