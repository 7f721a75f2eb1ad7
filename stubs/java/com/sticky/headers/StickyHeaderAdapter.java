package com.sticky.headers;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Part of the small working replacement for the sticky-header library (no registry serves it): an
 * adapter whose items fall into groups, each group with one header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /** Items with the same id share one header. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
