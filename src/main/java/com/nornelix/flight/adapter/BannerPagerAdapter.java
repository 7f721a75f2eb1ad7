/*
 * Drives an auto-scrolling banner carousel. The constructor pads the banner list with a copy at
 * each end and builds one ImageView per padded entry, and the pager then attaches, loads and
 * removes those same views by position. Touching a banner pauses auto-scroll until any later touch
 * action. A click goes through BannerClickListener to onBannerClicked, which reports the click and
 * then opens a web address, a promotion screen or another app's activity depending on the banner's
 * type. The loading dialog shown at the start of a click is dismissed on every path, after the
 * network reply in the promotion case.
 */
package com.nornelix.flight.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Promotion.ActPromotion;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.PromotionRepository;
import com.nornelix.flight.model.datamodels.OpenUrl;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.model.viewmodels.BannerModel;
import com.nornelix.flight.model.viewmodels.PhoneInfoModel;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.Subscriber;

public class BannerPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private LoadingDialog loadingDialog = null;
    private ArrayList<BannerModel> banners = null;
    private ImageLoader imageLoader = null;
    private AutoScrollViewPager viewPager = null;

    /**
     * The caller's list is changed in place and must hold at least one banner; for example [A, B,
     * C] becomes [C, A, B, C, A], giving five views.
     */
    public BannerPagerAdapter(AutoScrollViewPager viewPager, final Context context, ArrayList<BannerModel> banners) {
        loadingDialog = LoadingDialog.create(context, false);
        // Prepend a copy of the last banner and append a copy of the first one.
        banners.add(0, banners.get(banners.size() - 1));
        // After the insert at index 0, index 1 holds the original first banner, which is what gets
        // appended.
        banners.add(banners.get(1));
        this.banners = banners;
        this.viewPager = viewPager;
        imageLoader = ImageLoader.getInstance();

        for (int i = 0; i < this.banners.size(); i++) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(R.drawable.index_01_android);
            imageView.setLayoutParams(params);
            // The tag is the index into the padded list, which onBannerClicked uses to find the
            // banner.
            imageView.setTag(i);
            imageView.setOnClickListener(BannerClickListener.create(this, context));
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any action other than ACTION_DOWN, including moves and cancels, falls
                    // through to restarting auto-scroll.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            BannerPagerAdapter.this.viewPager.stopAutoScroll();
                            break;
                        case MotionEvent.ACTION_UP:
                        default:
                            BannerPagerAdapter.this.viewPager.startAutoScroll();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // receives the tap.
                    return false;
                }
            });
            imageViews.add(imageView);
        }
    }

    void onBannerClicked(Context context, View view) {
        loadingDialog.show();
        int position = (int) view.getTag();
        // An empty account is reported when no member data is present.
        String account = "";

        if (BaseNavActivity.memberModel.getMemberData() != null) {
            account = BaseNavActivity.memberModel.getMemberData().getMemberData().getAccount();
        }

        PhoneInfoModel phoneInfo = TravelUtils.getPhoneInfo(context);
        // Padded copies carry their original banner's ID, so a click on either copy reports the
        // same banner.
        PromotionRepository.getInstance().reportBannerClick(account, 1, this.banners.get(position).getBannerID(), phoneInfo.getPhoneType(), phoneInfo.getMobileOperatingSystem(), phoneInfo.getIMEI());

        switch (banners.get((int) view.getTag()).getType()) {
            // Type 0 opens OpenURL with whatever app handles ACTION_VIEW; a null URL only closes
            // the dialog.
            case 0:
                loadingDialog.dismiss();
                if (this.banners.get(position).getOpenURL() != null) {
                    Uri uri = Uri.parse(this.banners.get((int) view.getTag()).getOpenURL());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                }

                break;
            case 1:
                // The promotion ID is held as a string; Integer.valueOf throws
                // NumberFormatException if it is not a number.
                int promotionId = Integer.valueOf(this.banners.get(position).getPromotionID());
                PromotionRepository.getInstance().getPromotionDetail(promotionId, "").subscribe(new Subscriber<PromoteEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(context, e);
                    }

                    @Override
                    public void onNext(PromoteEvent promoteEvent) {
                        // In this branch the dialog closes only when the promotion arrives or the
                        // request fails, not when the click is handled.
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PromoteEvent", Parcels.wrap(promoteEvent));
                        intent.setClass(context, ActPromotion.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                break;
            case 2:
                // For type 2, OpenURL holds JSON naming the package and activity to launch, plus
                // an optional parameter object that is wrapped with Parceler under
                // "CustomBannerUrl".
                String openUrlJson = this.banners.get(position).getOpenURL();
                Gson gson = new Gson();
                OpenUrl openUrl = gson.fromJson(openUrlJson, new TypeToken<OpenUrl>() {
                }.getType());
                Intent it = new Intent(Intent.ACTION_VIEW);
                ComponentName componentName = new ComponentName(openUrl.getAppName(), openUrl.getActivityName());

                it.setComponent(componentName);
                if (openUrl.getUrlParam() != null) {
                    Bundle urlBundle = new Bundle();
                    urlBundle.putParcelable("CustomBannerUrl", Parcels.wrap(openUrl.getUrlParam()));
                    it.putExtras(urlBundle);
                }

                // The shared static currentPage records the home banner as the page before the
                // other activity is launched.
                BaseNavActivity.currentPage = ActivityId.ActHomeBanner;
                loadingDialog.dismiss();
                context.startActivity(it);
                break;
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the ImageView stays in imageViews and is added again when the
        // page comes back.
        container.removeView(imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The image is requested again each time the page is instantiated, onto the view built for
        // that position.
        imageLoader.displayImage(banners.get(position).getBannerImageURL(), imageViews.get(position));
        container.addView(imageViews.get(position));

        return imageViews.get(position);
    }
}
