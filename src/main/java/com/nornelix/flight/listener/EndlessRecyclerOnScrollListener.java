package com.nornelix.flight.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the list is scrolled near its end; the next call waits until the item
 * count has changed since then. Takes the layout manager from the RecyclerView.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private boolean loading;
    private int previousTotal;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or a
        // subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // A changed count marks the load as arrived. If a load adds no items, the count never
        // changes and no further load fires.
        if (loading && totalItemCount != previousTotal) {
            loading = false;
        }
        // With 20 items, a load starts once item 15 is the last one visible (15 + 5 >= 20).
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            onLoadMore();
            // Counted after the call, so a footer row added by onLoadMore does not end the wait.
            previousTotal = layoutManager.getItemCount();
        }
    }

    /**
     * Marks a load as started; an override calls super first.
     */
    public void onLoadMore() {
        loading = true;
    }
}
