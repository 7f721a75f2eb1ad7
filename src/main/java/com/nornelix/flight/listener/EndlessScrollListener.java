package com.nornelix.flight.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the list is scrolled near its end; the next call waits until the item
 * count has changed since then.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private boolean loading;
    private int previousTotal;
    /**
     * Starts at 1, so the first onLoadMore call receives page 2.
     */
    private int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // If a load adds no items, the count never changes, loading stays true, and no further
        // page is requested.
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount != previousTotal) {
            loading = false;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            // Set before the call, so scroll events that arrive during onLoadMore cannot start a
            // second load.
            loading = true;
            onLoadMore(++currentPage);
            // Counted after the call, so a footer row added by onLoadMore does not end the wait.
            previousTotal = layoutManager.getItemCount();
        }
    }

    public abstract void onLoadMore(int page);
}
