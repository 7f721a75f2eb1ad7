/*
 * Forwards a banner image's click, together with the Context captured at creation, to
 * BannerPagerAdapter.onBannerClicked; instances come only from create, since the constructor is
 * private.
 */
package com.nornelix.flight.adapter;

import android.content.Context;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {
    private final BannerPagerAdapter pagerAdapter;
    private final Context context;

    private BannerClickListener(BannerPagerAdapter pagerAdapter, Context context) {
        this.pagerAdapter = pagerAdapter;
        this.context = context;
    }

    public static View.OnClickListener create(BannerPagerAdapter pagerAdapter, Context context) {
        return new BannerClickListener(pagerAdapter, context);
    }

    @Override
    public void onClick(View view) {
        pagerAdapter.onBannerClicked(context, view);
    }
}
