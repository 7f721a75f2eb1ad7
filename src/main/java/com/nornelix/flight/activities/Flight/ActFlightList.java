/*
 * Lists flight segments for the route, date and carrier held in the shared static searchModel,
 * which a CustomBannerUrl passed in the intent can overwrite. onCreate fills the header and route
 * labels, computes dateInRange once, then fetches the first page. The endless scroll listener
 * fetches later pages until the adapter holds more than CalendarRepository.resultCount items.
 * Every page goes through loadSegments, whose subscriber is bound to the base lifecycleSubject and
 * hides the progress bar or list footer before it shows results or an error. Header buttons dial
 * the service line or return to ActHome.
 */
package com.nornelix.flight.activities.Flight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.adapter.FlightSegmentAdapter;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.listener.EndlessScrollListener;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.CalendarRepository;
import com.nornelix.flight.model.datamodels.CustomBannerUrl;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.transform.DateUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

public class ActFlightList extends BaseNavActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FlightSegmentAdapter adapter;
    private ArrayList<ArrayList<Segment>> segments;
    /**
     * Next page to request. It starts at 1 and advances after every delivered page, including a
     * null one, but not after an error, so a failed page is requested again on the next scroll.
     */
    private int pageNumber = 1;
    private LinearLayout progressLayout,noDataLayout,noDataPhoneLayout;
    private boolean dateInRange;
    @Override
    protected int getLayoutId() {
        return R.layout.act_flight_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads the screen recorded by the previous activity before it is overwritten below;
        // when arriving from ActHomeBanner, the default left label set by BaseNavActivity is kept.
        if(currentPage != ActivityId.ActHomeBanner)
            setNavLeftText(getString(R.string.flight_search_title));
        currentPage = ActivityId.ActFlightList;
        // navView is used without a null check, so act_flight_list must include the R.id.uc_nav
        // header.
        final LinearLayout navMidLayout = (LinearLayout)navView.findViewById(R.id.uc_nav_layout_mid);
        LinearLayout navRightLayout = (LinearLayout)navView.findViewById(R.id.uc_nav_layout_right);
        TextView goCityTxt = (TextView) findViewById(R.id.txt_flight_list_go);
        TextView arrCityTxt = (TextView) findViewById(R.id.txt_flight_list_to);
        TextView dateTxt = (TextView) findViewById(R.id.txt_flight_list_date);
        noDataLayout = (LinearLayout)findViewById(R.id.layout_no_data);
        noDataPhoneLayout = (LinearLayout)findViewById(R.id.layout_no_data_phone);
        TextView noDataTxt = (TextView)findViewById(R.id.txt_flight_no_data);
        progressLayout = (LinearLayout)findViewById(R.id.layout_flight_list_progressBar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_flight_list);

        navRightLayout.setBackgroundResource(R.drawable.style_icon_home);
        navMidLayout.setBackgroundResource(R.drawable.style_icon_tel);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 設定項目的動畫效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.flight_no_data));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines characters 0 to 10, since end index 11 is exclusive; flight_no_data must have
        // at least 11 characters or setSpan throws.
        spannableStringBuilder.setSpan(underlineSpan,0,11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noDataTxt.setText(spannableStringBuilder);

        // Any extras bundle is treated as a banner launch: its CustomBannerUrl replaces the route,
        // carrier and departure date in the shared searchModel, which other screens also read.
        if(getIntent().getExtras() != null){
            CustomBannerUrl cBanner = Parcels.unwrap((Parcelable) getIntent().getExtras().get("CustomBannerUrl"));
            searchModel.getGoCityLine().setCode(cBanner.getfCity());
            searchModel.getGoCityLine().setName(cBanner.getfCityName());
            searchModel.getArrCityLine().setCode(cBanner.gettCity());
            searchModel.getArrCityLine().setName(cBanner.gettCityName());
            searchModel.getFlightAirLineData().setCode(cBanner.getCarr());
            searchModel.setGoDepDate(cBanner.getfDate());
        }

        goCityTxt.setText(searchModel.getGoCityLine().getCode() + " " + searchModel.getGoCityLine().getName());
        arrCityTxt.setText(searchModel.getArrCityLine().getCode() + " " + searchModel.getArrCityLine().getName());
        dateTxt.setText(DateUtils.toWeekdayDate(searchModel.getGoDepDate()));
        searchModel.setFlightType(1);

        Date goStartDate = new Date();
        try {
            // On a parse failure the exception is only printed and goStartDate keeps the current
            // time, which is never after now plus two days, so dateInRange ends up false.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
            goStartDate = dateFormat.parse(searchModel.getGoDepDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_WEEK adds whole days, so this is now plus 48 hours at the current time
        // of day.
        calendar.add(Calendar.DAY_OF_WEEK,2);
        Date flightStartDate = calendar.getTime();
        // The end bound is 31 December of next year, at the current time
        // of day.
        calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.DECEMBER,31);
        Date flightEndDate = calendar.getTime();
        // The lower bound is strict and uses the current time of day. A departure date with no
        // time parses to midnight, so a date two days ahead falls before now plus two days and is
        // out of range, while a date three days ahead is in range. The end bound is inclusive.
        dateInRange = goStartDate.after(flightStartDate) && !goStartDate.after(flightEndDate);
        // This runs after dateInRange is set, because the first page builds the adapter with that
        // value.
        loadSegments(true);

        navMidLayout.setOnClickListener(ActFlightListTelClickListener.create(this));
        navRightLayout.setOnClickListener(ActFlightListHomeClickListener.create(this));
        noDataPhoneLayout.setOnClickListener(ActFlightListTelClickListener.create(this));

        // EndlessScrollListener passes its own page count to onLoadMore, which ignores it and uses
        // pageNumber instead.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The footer is shown first and hidden again at once when the list already exceeds
                // resultCount, so no request is made past that cap.
                adapter.showFooter();
                if(adapter.getItemCount() > CalendarRepository.resultCount)
                    adapter.hideFooter();
                else
                    loadSegments(false);
            }
        });
    }

    final void onServiceCallClick(View v) {
        TravelUtils.dialPhone(this, "+15555550100");
    }
    /**
     * CLEAR_TOP brings the user back to ActHome by finishing the activities above it in the task,
     * this one included, instead of stacking a new home screen.
     */
    final void onHomeClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, ActHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }
    private void onTelClick(View v){
        TravelUtils.dialPhone(this, "+15555550100");
    }

    /**
     * firstPage decides the loading indicator (full-screen progress or list footer) and whether
     * results replace or extend the list.
     */
    private void loadSegments(final boolean firstPage){
        if(firstPage)
            progressLayout.setVisibility(View.VISIBLE);
        // Requests page pageNumber with 10 items per page. The chain is cut when lifecycleSubject
        // emits DESTROY, so no callback touches this activity's views after onDestroy.
        CalendarRepository.getInstance().getSegments(searchModel.getArrCityLine().getCode(),
                searchModel.getGoCityLine().getCode(),
                searchModel.getGoDepDate(),
                searchModel.getFlightAirLineData().getCode(),
                pageNumber,10).compose(RxLifecycle.bindUntilActivityEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ArrayList<ArrayList<Segment>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear whichever indicator was shown and leave segments and
                        // pageNumber unchanged.
                        if(firstPage)
                            progressLayout.setVisibility(View.GONE);
                        else
                            adapter.hideFooter();
                        AlertDialogHelper.showError(ActFlightList.this, e);
                    }

                    @Override
                    public void onNext(ArrayList<ArrayList<Segment>> segmentArrayList) {
                        if(firstPage)
                            progressLayout.setVisibility(View.GONE);
                        else
                            adapter.hideFooter();

                        if(segmentArrayList != null){
                            if(firstPage){
                                // The first page creates a new adapter over this list with
                                // dateInRange, replacing any earlier adapter.
                                segments = segmentArrayList;
                                recyclerView.setAdapter(adapter = new FlightSegmentAdapter(segments, R.layout.uc_flight_list,ActFlightList.this,dateInRange));
                            } else {
                                // Later pages append to the list object handed to the adapter on
                                // the first page, then refresh only while the item count is within
                                // resultCount.
                                segments.addAll(segmentArrayList);
                                if(adapter.getItemCount() <= CalendarRepository.resultCount)
                                    adapter.refreshList();
                            }
                        } else if (firstPage) {
                            // A null first page hides the list; a null later page keeps the
                            // flights already shown.
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        pageNumber++;
                    }
                });
    }
}
