/*
 * Home screen whose six tiles open ticket search, flight search, the retail store, member
 * services, recommended apps or a phone call. The retail, member and apps tiles first fetch data
 * through RxJava repositories while loadingDialog is shown, then pass the results to the next
 * activity as Parceler-wrapped extras. onStart loads banners into an auto-scrolling pager with one
 * dot per banner, and onStop stops the scrolling. The back key asks for confirmation and moves the
 * task to the background instead of finishing the activity.
 */
package com.nornelix.flight.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.Flight.ActFlightSearch;
import com.nornelix.flight.activities.Member.ActMemberServices;
import com.nornelix.flight.activities.More.ActOtherMore;
import com.nornelix.flight.activities.Retail.ActRetailStore;
import com.nornelix.flight.activities.Ticket.ActTicketSearch;
import com.nornelix.flight.adapter.BannerPagerAdapter;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.MiscRepository;
import com.nornelix.flight.model.account.PromotionRepository;
import com.nornelix.flight.model.account.RetailRepository;
import com.nornelix.flight.model.datamodels.MobileRecommandApp;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.model.viewmodels.BannerModel;
import com.nornelix.flight.model.viewmodels.MoreModel;
import com.nornelix.flight.model.viewmodels.RetailAreaClass;
import com.nornelix.flight.model.viewmodels.RetailModel;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;

public class ActHome extends BaseNavActivity {

    /**
     * One dot per banner, tagged with its zero-based banner index; the page listener compares
     * these tags to choose the highlighted dot.
     */
    private ArrayList<ImageView> dotViews;
    /**
     * Adapter page count minus two, used as the index of the last real banner page when the
     * adapter wraps the banners with a copy at each end. For example, 5 pages for 3 banners gives
     * 3.
     */
    int lastPageIndex;
    int bannerCount = 0;
    private AutoScrollViewPager bannerPager;
    private LoadingDialog loadingDialog = null;
    private RelativeLayout bannerBackground;
    private LinearLayout bannerDotLayout;
    private ImageView bannerFallbackImage;
    /**
     * Created inside buildRetailRequest and completed in onNext, so the two chained retail
     * requests fill one model.
     */
    private RetailModel retailModel;
    private MoreModel moreModel = new MoreModel();

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layoutIndex02 = (LinearLayout) this.findViewById(R.id.layout_home_index02);
        LinearLayout layoutIndex03 = (LinearLayout) this.findViewById(R.id.layout_home_index03);
        LinearLayout layoutIndex04 = (LinearLayout) this.findViewById(R.id.layout_home_index04);
        LinearLayout layoutIndex05 = (LinearLayout) this.findViewById(R.id.layout_home_index05);
        LinearLayout layoutIndex06 = (LinearLayout) this.findViewById(R.id.layout_home_index06);
        LinearLayout layoutIndex07 = (LinearLayout) this.findViewById(R.id.layout_home_index07);
        bannerDotLayout = (LinearLayout) findViewById(R.id.layout_banner);
        bannerPager = (AutoScrollViewPager) findViewById(R.id.autoVP);
        bannerFallbackImage = (ImageView) findViewById(R.id.img_index);
        bannerBackground = (RelativeLayout) findViewById(R.id.banner_bg);

        // Created once and reused by every data-fetching tile; each path of those requests
        // dismisses it.
        loadingDialog = LoadingDialog.create(this, false);

        // An offline start only shows the connection dialog; the tiles are still wired and may
        // fail later with their own error dialogs.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (!isConnected) {
            AlertDialogHelper.showConnectionError(this);
        }

        layoutIndex02.setOnClickListener(v -> openTicketSearch(v));
        layoutIndex03.setOnClickListener(v -> openFlightSearch(v));
        layoutIndex04.setOnClickListener(v -> openRetailStore(v));
        layoutIndex05.setOnClickListener(v -> openMemberServices(v));
        layoutIndex06.setOnClickListener(v -> openMoreApps(v));
        layoutIndex07.setOnClickListener(v -> onNavLeftClick(v));

    }

    final void openTicketSearch(View v) {
        // Only the ticket-search route records home as currentPage before starting the next
        // activity.
        currentPage = ActivityId.ActHome;
        startActivity(new Intent(ActHome.this, ActTicketSearch.class));
    }

    final void openFlightSearch(View v) {
        startActivity(new Intent(ActHome.this, ActFlightSearch.class));
    }

    final void openRetailStore(View v) {
        loadingDialog.show();
        // The 24-hour retail list is passed to buildRetailRequest, which stores it and returns the
        // area request. The area list then reaches onNext, which completes the model and opens the
        // store. An error in either request dismisses the dialog and shows it.
        RetailRepository.getInstance()
                .getRetail24Hours()
                .flatMap(data -> buildRetailRequest(data))
                .subscribe(new Subscriber<ArrayList<RetailAreaClass>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActHome.this, e);
                    }

                    @Override
                    public void onNext(ArrayList<RetailAreaClass> data) {
                        loadingDialog.dismiss();
                        retailModel.setRetailAreaList(data);
                        Bundle args = new Bundle();
                        args.putParcelable("RetailModel", Parcels.wrap(retailModel));
                        startActivity(new Intent(ActHome.this, ActRetailStore.class).putExtras(args));
                    }
                });
    }

    /**
     * Creates a fresh RetailModel for each tap. flatMap runs this before onNext reads retailModel,
     * so the store always receives the model built for that tap.
     */
    Observable<ArrayList<RetailAreaClass>> buildRetailRequest(ArrayList data) {
        retailModel = new RetailModel();
        retailModel.setRetails24Hr(data);
        return RetailRepository.getInstance().getRetailAreas();
    }

    final void openMemberServices(View v) {
        loadingDialog.show();
        PromotionRepository.getInstance()
                .getValidPromotions("", 112001, "")
                .subscribe(new Subscriber<ArrayList<PromoteEvent>>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    // A RetrofitError of kind NETWORK shows the connection dialog. Any other
                    // failure still opens member services, only without the promotion list extra.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        if (e instanceof RetrofitError) {
                            RetrofitError error = (RetrofitError) e;
                            if (error != null && error.getKind().equals(RetrofitError.Kind.NETWORK)) {
                                AlertDialogHelper.showConnectionError(ActHome.this);
                            } else {
                                startActivity(new Intent(ActHome.this, ActMemberServices.class));
                            }
                        } else {
                            startActivity(new Intent(ActHome.this, ActMemberServices.class));
                        }
                    }

                    // On success the dialog is dismissed here and again in onCompleted; the
                    // promotion list travels under the key "PromoteEvent".
                    @Override
                    public void onNext(ArrayList<PromoteEvent> promoteEvents) {
                        loadingDialog.dismiss();
                        Bundle args = new Bundle();
                        args.putParcelable("PromoteEvent", Parcels.wrap(promoteEvents));
                        startActivity(new Intent(ActHome.this, ActMemberServices.class).putExtras(args));
                    }
                });
    }

    /**
     * The recommended-app list is stored into the single moreModel field, so each tap overwrites
     * the previous list before it is passed on.
     */
    final void openMoreApps(View v) {
        loadingDialog.show();
        MiscRepository.getInstance()
                .getRecommendApps(112001)
                .subscribe(new Subscriber<ArrayList<MobileRecommandApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActHome.this, e);
                    }

                    @Override
                    public void onNext(ArrayList<MobileRecommandApp> data) {
                        loadingDialog.dismiss();
                        moreModel.setMobileRecommandAppList(data);
                        Bundle args = new Bundle();
                        args.putParcelable("MoreModel", Parcels.wrap(moreModel));
                        startActivity(new Intent(ActHome.this, ActOtherMore.class).putExtras(args));
                    }
                });
    }

    /**
     * Hands a fixed phone number to TravelUtils.dialPhone.
     */
    void onNavLeftClick(View v) {
        TravelUtils.dialPhone(this, "+886200000000");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        // Reset on every start, so the dots rebuilt by the banner request replace the previous
        // start's dots.
        dotViews = new ArrayList<>();


        // Banners are requested on every onStart. Success shows the pager and hides the fallback
        // image; failure does the reverse.
        PromotionRepository.getInstance()
                .getBanners(112001, 3)
                .subscribe(new Subscriber<ArrayList<BannerModel>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failure shows a static drawable and the fallback image, and hides both
                        // the pager and the dots.
                        bannerBackground.setBackgroundResource(R.drawable.index_01);
                        bannerFallbackImage.setVisibility(View.VISIBLE);
                        bannerDotLayout.setVisibility(View.GONE);
                        bannerPager.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ArrayList<BannerModel> data) {
                        // Resource 0 clears the fallback background drawable so the pager is not
                        // drawn over it.
                        bannerBackground.setBackgroundResource(0);
                        bannerFallbackImage.setVisibility(View.GONE);
                        bannerCount = data.size();
                        bannerDotLayout.setVisibility(View.VISIBLE);
                        bannerPager.setVisibility(View.VISIBLE);

                        // Dots appear only for two or more banners, with the first one
                        // highlighted; a single banner hides the dot row.
                        if (bannerCount > 1) {
                            bannerDotLayout.removeAllViews();
                            for (int num = 0; num < bannerCount; num++) {
                                ImageView imageView = new ImageView(ActHome.this);
                                imageView.setTag(num);
                                imageView.setImageResource(num == 0 ? R.drawable.point_hover : R.drawable.point_or);//轮播点背景
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                dotViews.add(imageView);
                                bannerDotLayout.addView(imageView);
                            }
                        } else {
                            bannerDotLayout.removeAllViews();
                            bannerDotLayout.setVisibility(View.GONE);
                        }

                        PagerAdapter bannerPagerAdapter = new BannerPagerAdapter(bannerPager, ActHome.this, data);
                        bannerPager.setAdapter(bannerPagerAdapter);

                        // Touching the banner does not pause auto scroll.
                        bannerPager.setStopScrollWhenTouch(false);

                        lastPageIndex = bannerPagerAdapter.getCount() - 2;

                        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Guards the wrap logic against an empty banner list, where no
                                // real page exists.
                                if (bannerCount == 0)
                                    return;
                                // The first and last pages are wrap-around copies; jump to the real page
                                int newPosition;
                                // With lastPageIndex 3, landing on page 0 jumps to page 3 and
                                // landing on page 4 jumps to page 1, both without animation. The
                                // dot tagged newPosition minus 1 is then lit, so page 1 lights dot
                                // 0.
                                if (position == 0) {
                                    newPosition = lastPageIndex;
                                } else if (position == lastPageIndex + 1) {
                                    newPosition = 1;
                                } else
                                    newPosition = position;
                                if ((position != newPosition)) {
                                    bannerPager.setCurrentItem(newPosition, false);
                                }
                                for (ImageView dotView : dotViews) {
                                    if ((int) dotView.getTag() == (newPosition - 1)) {
                                        dotView.setImageResource(R.drawable.point_hover);
                                    } else {
                                        dotView.setImageResource(R.drawable.point_or);
                                    }
                                }

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Starts on page 1, the first real banner, so the copy page 0 is reachable
                        // by swiping backwards.
                        bannerPager.setCurrentItem(1);
                        // Keeps every banner page alive, so pages are not rebuilt during wrap
                        // jumps.
                        bannerPager.setOffscreenPageLimit(data.size());
                        // Interval in milliseconds, so the pager advances every 3 seconds.
                        bannerPager.setInterval(3000);
                        bannerPager.startAutoScroll();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Auto scroll restarts only when the next onStart reloads the banners and reaches onNext.
        bannerPager.stopAutoScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The positive button has no listener and only closes the dialog. The negative button
        // moves the whole task to the background, leaving this activity alive. Returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.alert_gooutapp_title))
                    .setMessage(getString(R.string.alert_gooutapp_msg))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.alert_gooutapp_btnrigh), null)
                    .setNegativeButton(getString(R.string.alert_gooutapp_btnleft), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActHome.this.moveTaskToBack(true);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
