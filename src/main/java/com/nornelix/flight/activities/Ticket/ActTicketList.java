/*
 * Shows the flight results for one search, lets the user sort and filter them, and turns a tapped
 * result into an order. onCreate fills the inherited searchModel, from a CustomBannerUrl extra
 * when extras exist, fills the route header, and loads segments through CalendarRepository; the
 * result becomes both originalSegments and flightSegments. refreshSortViews sorts flightSegments
 * in place by price or by departure time and pushes it into the TicketAdapter. The filter button
 * builds the filter lists and opens ActTicketFilter. onActivityResult applies the returned list,
 * and onResume restores the full list when nothing is chosen. A tapped result is posted as an
 * order log, then an add-amount request, and both results are passed to ActOrderPlacement.
 */
package com.nornelix.flight.activities.Ticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Order.ActOrderPlacement;
import com.nornelix.flight.adapter.DividerItemDecoration;
import com.nornelix.flight.adapter.TicketAdapter;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.CalendarRepository;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.AddAmt;
import com.nornelix.flight.model.datamodels.CustomBannerUrl;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.transform.DateUtils;
import com.nornelix.flight.model.viewmodels.ChooseAirLineModel;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.model.viewmodels.SearchModel;
import com.nornelix.flight.model.viewmodels.TicketFilterModel;
import com.nornelix.flight.views.LoadingDialog;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ActTicketList extends BaseNavActivity {
    private TextView timeText, moneyText, selectText;
    private LinearLayout noDataLayout, timeSortLayout, moneySortLayout, selectLayout, bottomLayout, progressLayout;
    /**
     * flightSegments is the list currently shown and sorted. originalSegments is the full load
     * result. Both refer to the same list until a filter result replaces flightSegments, so an
     * in-place sort before that also reorders originalSegments.
     */
    private ArrayList<FlightSegment> flightSegments, originalSegments;
    private OrderModel orderModel;
    private RecyclerView ticketRecycler;
    private TicketAdapter adapter;
    private final int defaultMode = 1;
    /**
     * moneySortActive picks which sort refreshSortViews applies. moneyAscending and timeAscending
     * hold the direction of the last sort of each kind. hasFilter is recomputed in onResume and
     * decides whether onFilterClick rebuilds the time filter list.
     */
    private Boolean moneySortActive = true, hasFilter = false, moneyAscending = false, timeAscending = false;
    private ImageView timeIcon, moneyIcon, selectIcon;
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ticket_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currentPage and searchModel come from BaseNavActivity. The back label is only set when
        // this screen was not reached as ActHomeBanner.
        if (currentPage != ActivityId.ActHomeBanner) {
            setNavLeftText(getString(R.string.title_activity_act_ticket_search));
        }
        loadingDialog = LoadingDialog.create(this, false);
        LinearLayout navMidLayout = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_mid);
        LinearLayout navRightLayout = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_right);
        LinearLayout fromToLayout = findViewById(R.id.layout_fromto);
        TextView fromCityText = findViewById(R.id.txt_fromcity);
        TextView toCityText = findViewById(R.id.txt_tocity);
        TextView peopleText = findViewById(R.id.txt_people);
        TextView fromDateTxt = findViewById(R.id.txt_fromcity_date);
        TextView toDateText = findViewById(R.id.txt_tocity_date);
        LinearLayout singleLayout = findViewById(R.id.layout_single);
        TextView singlePeopleText = findViewById(R.id.txt_single_people);
        TextView singleDateText = findViewById(R.id.txt_single_date);
        ticketRecycler = findViewById(R.id.recycler_ticket_list);
        noDataLayout = findViewById(R.id.layout_no_data);
        TextView noDataText = findViewById(R.id.no_data_txt_ticket);
        LinearLayout noDataPhoneLayout = findViewById(R.id.layout_no_data_phone);
        progressLayout = findViewById(R.id.layout_ticket_list_progressBar);
        bottomLayout = findViewById(R.id.layout_bottom);
        timeSortLayout = findViewById(R.id.layout_ticket_list_time);
        moneySortLayout = findViewById(R.id.layout_ticket_list_money);
        selectLayout = findViewById(R.id.layout_ticket_list_select);
        timeIcon = findViewById(R.id.img_ticket_list_time);
        moneyIcon = findViewById(R.id.img_ticket_list_money);
        selectIcon = findViewById(R.id.img_ticket_list_select);
        timeText = findViewById(R.id.txt_ticket_list_time);
        moneyText = findViewById(R.id.txt_ticket_list_money);
        selectText = findViewById(R.id.txt_ticket_list_select);
        navRightLayout.setBackgroundResource(R.drawable.style_icon_home);
        navMidLayout.setBackgroundResource(R.drawable.style_icon_tel);
        SpannableStringBuilder spannedText = new SpannableStringBuilder(getString(R.string.ticket_list_none_result));
        // Underlines characters 0 to 10 of the no-results text, so that resource string must be at
        // least 11 characters long or setSpan throws.
        spannedText.setSpan(new UnderlineSpan(), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noDataText.setText(spannedText);

        // Any extras at all are taken to carry a "CustomBannerUrl" parcel, which replaces
        // searchModel with a fresh one. Without extras, the inherited searchModel is used as it
        // stands.
        if (getIntent().getExtras() != null) {
            CustomBannerUrl customBannerUrl = org.parceler.Parcels.unwrap((Parcelable) getIntent().getExtras().get("CustomBannerUrl"));
            searchModel = new SearchModel();
            searchModel.getGoCityLine().setCode(customBannerUrl.getfCity());
            searchModel.getGoCityLine().setName(customBannerUrl.getfCityName());
            searchModel.getArrCityLine().setCode(customBannerUrl.gettCity());
            searchModel.getArrCityLine().setName(customBannerUrl.gettCityName());
            searchModel.setFlightType(customBannerUrl.getRtow());

            searchModel.getTicketAirLineData().setCode(customBannerUrl.getCarr());
            searchModel.setTransAirportType(customBannerUrl.getNoTrans());
            searchModel.setSheetsAdult(customBannerUrl.getAct1());
            searchModel.setSheetsChild(customBannerUrl.getAct2());
            searchModel.setGoDepDate(customBannerUrl.getfDate());
            searchModel.setReturnDepDate(customBannerUrl.gettDate());

        }
        // Airline and time filters from an earlier search are cleared, so that onFilterClick
        // rebuilds them for these results.
        searchModel.setTicketFilter_AirLine(null);
        ticketFilters = null;

        ticketRecycler.setHasFixedSize(true);
        ticketRecycler.setLayoutManager(new LinearLayoutManager(this));
        ticketRecycler.setItemAnimator(new DefaultItemAnimator());
        ticketRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext()));//設置分隔線
        //init data
        fromCityText.setText(searchModel.getGoCityLine().getCode() + " " + searchModel.getGoCityLine().getName());
        toCityText.setText(searchModel.getArrCityLine().getCode() + " " + searchModel.getArrCityLine().getName());
        // With zero children only the adult count is formatted. Otherwise both counts fill the
        // adult_child format. The round-trip and single-trip header texts get the same value.
        if (searchModel.getSheetsChild() == 0) {
            peopleText.setText(String.format(getString(R.string.ticket_list_adult), searchModel.getSheetsAdult()));
            singlePeopleText.setText(String.format(getString(R.string.ticket_list_adult), searchModel.getSheetsAdult()));
        } else {
            peopleText.setText(String.format(getString(R.string.ticket_list_adult_child), searchModel.getSheetsAdult(), searchModel.getSheetsChild()));
            singlePeopleText.setText(String.format(getString(R.string.ticket_list_adult_child), searchModel.getSheetsAdult(), searchModel.getSheetsChild()));

        }

        fromDateTxt.setText(DateUtils.toWeekdayDate(searchModel.getGoDepDate()));
        toDateText.setText(DateUtils.toWeekdayDate(searchModel.getReturnDepDate()));
        singleDateText.setText(DateUtils.toWeekdayDate(searchModel.getGoDepDate()));
        // Flight type 0 shows the single-date header in place of the from/to layout. Any other
        // value keeps the from/to layout, which shows the return date.
        if (searchModel.getFlightType() == 0)  // 0 單程 1 來回
        {
            singleLayout.setVisibility(View.VISIBLE);
            fromToLayout.setVisibility(View.GONE);
        }
        //loading layout
        progressLayout.setVisibility(View.VISIBLE);
        // The sort and filter taps stay disabled while loading, because refreshSortViews and
        // onFilterClick both need a loaded flightSegments and adapter.
        timeSortLayout.setEnabled(false);
        moneySortLayout.setEnabled(false);
        selectLayout.setEnabled(false);
        //loading data
        CalendarRepository.getInstance().getCalendarSegments(this, searchModel.getTicketAirLineData().getCode(), searchModel.getSheetsAdult(), searchModel.getArrCityLine().getCode(), searchModel.getSheetsChild(), searchModel.getGoCityLine().getCode(), searchModel.getTransAirportType(), searchModel.getGoDepDate(), searchModel.getReturnDepDate(), searchModel.getFlightType())
                .compose(RxLifecycle.bindUntilActivityEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ArrayList<FlightSegment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a load error the screen ends in the same state as an empty result: no
                        // list, no bottom bar, no-data layout shown, plus an error dialog. The
                        // sort and filter taps stay disabled.
                        progressLayout.setVisibility(View.GONE);
                        ticketRecycler.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.GONE);
                        AlertDialogHelper.showError(ActTicketList.this, e);
                    }

                    @Override
                    public void onNext(ArrayList<FlightSegment> segments) {
                        // Both fields share one list here. refreshSortViews then sorts it in
                        // place, which is why originalSegments is no longer in load order after
                        // the first sort.
                        originalSegments = segments;
                        flightSegments = segments;
                        progressLayout.setVisibility(View.GONE);
                        timeSortLayout.setEnabled(flightSegments != null);
                        moneySortLayout.setEnabled(flightSegments != null);
                        selectLayout.setEnabled(flightSegments != null);
                        // A null result is treated like no results: the list and bottom bar are
                        // hidden, the sort and filter taps stay disabled, and adapter stays null.
                        // An empty list still takes the adapter branch.
                        if (flightSegments == null) {
                            ticketRecycler.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.GONE);
                        } else {
                            adapter = new TicketAdapter(flightSegments, R.layout.uc_ticket_item, ActTicketList.this, searchModel.getFlightType());
                            ticketRecycler.setAdapter(adapter);
                            // This first call runs the price branch, because moneySortActive
                            // starts true. It sorts ascending and shows the list.
                            refreshSortViews();
                            adapter.setOnItemClickListener(new ItemClickListener<List<FlightSegment>>() {
                                @Override
                                public void onItemClick(View view, int position, List<FlightSegment> segments) {
                                    // The dialog stays up until the order chain below ends in
                                    // onNext or onError. Each of those dismisses it.
                                    loadingDialog.show();
                                    orderModel = new OrderModel();
                                    // position indexes flightSegments, which is the same list the
                                    // adapter was last given by setSegments, so the tapped row and
                                    // the chosen segment match.
                                    orderModel.setFlightSegmentData(flightSegments.get(position));
                                    orderModel.getPreOrderData().setAct1("" + searchModel.getSheetsAdult());
                                    orderModel.getPreOrderData().setAct2("" + searchModel.getSheetsChild());
                                    orderModel.getPreOrderData().setAct3("0");
                                    orderModel.getPreOrderData().setAdd_amt3("0");
                                    orderModel.getPreOrderData().setDesc("");
                                    orderModel.getPreOrderData().setIsCalendar("1");
                                    orderModel.getPreOrderData().setMixClsAmt("0,0");
                                    orderModel.getPreOrderData().setMixprcno("");
                                    orderModel.getPreOrderData().setMixprodno("");
                                    // getProdNo is expected to hold two parts joined by "-". For
                                    // "A-B", prcno becomes "A" and prodno becomes "B". A value
                                    // without "-" makes the [1] index throw.
                                    orderModel.getPreOrderData().setProdno(orderModel.getFlightSegmentData().getProdNo().split("-")[1]);
                                    orderModel.getPreOrderData().setPrcno(orderModel.getFlightSegmentData().getProdNo().split("-")[0]);
                                    orderModel.getPreOrderData().setSegments(orderModel.getFlightSegmentData().getFlightSegInfo().getFlightSegList());
                                    orderModel.getPreOrderData().setStopAmt("0,0");
                                    orderModel.getPreOrderData().setTax1("" + orderModel.getFlightSegmentData().getTaxInfo().getTax1());
                                    orderModel.getPreOrderData().setTax2("" + orderModel.getFlightSegmentData().getTaxInfo().getTax2());
                                    orderModel.getPreOrderData().setWebcurr("NTD");

                                    // RxJava 1 flatMap with a result selector: postOrderLog emits
                                    // the pre-order number, requestAddAmount then calls addAmount,
                                    // and createOrderIntent receives both that number and the
                                    // AddAmt to build the Intent that onNext starts.
                                    TicketService.getInstance().postOrderLog(orderModel.getPreOrderData()).flatMap(this::requestAddAmount, this::createOrderIntent)
                                            .subscribe(new Subscriber<Intent>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    loadingDialog.dismiss();
                                                    AlertDialogHelper.showError(ActTicketList.this, e);
                                                }

                                                @Override
                                                public void onNext(Intent intent) {
                                                    loadingDialog.dismiss();
                                                    startActivity(intent);
                                                }
                                            });
                                }

                                // The pre-order number is not used here. addAmount is called with
                                // the same preOrderData that was just logged.
                                final Observable<AddAmt> requestAddAmount(String preOrderNo) {
                                   return TicketService.getInstance().addAmount(orderModel.getPreOrderData());
                                }

                                final Intent createOrderIntent(String preOrderNo, AddAmt addAmt) {
                                    // Only the adult and child amounts are copied into the order
                                    // model before it is wrapped. ActOrderPlacement receives the
                                    // model under "OrderModel" and the pre-order number under
                                    // "PreOrderNo".
                                    orderModel.getAddAmtData().setADTAmt(addAmt.getADTAmt());
                                    orderModel.getAddAmtData().setCHDAmt(addAmt.getCHDAmt());
                                    Intent in = new Intent(ActTicketList.this, ActOrderPlacement.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("OrderModel", org.parceler.Parcels.wrap(orderModel));
                                    in.putExtra("PreOrderNo", preOrderNo).putExtras(bundle);
                                    return in;
                                }
                            });
                        }
                    }
                });
        // click listener
        noDataPhoneLayout.setOnClickListener(this::callServiceHotline);
        navMidLayout.setOnClickListener(this::callReservationLine);
        navRightLayout.setOnClickListener(this::goHome);
        timeSortLayout.setOnClickListener(this::onTimeSortClick);
        moneySortLayout.setOnClickListener(this::onMoneySortClick);
        selectLayout.setOnClickListener(this::onFilterClick);
    }

    /**
     * Both phone handlers dial the same number through TravelUtils. The no-data layout and the
     * middle nav button share it.
     */
    final void callServiceHotline(View view) {
        TravelUtils.dialPhone(this, "+886212345678");
    }

    final void callReservationLine(View view) {
        TravelUtils.dialPhone(this, "+886212345678");
    }

    /**
     * 回主畫面
     */
    final void goHome(View view) {
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close the activities above ActHome when ActHome is
        // already in the task, instead of stacking a new copy on top.
        Intent in = new Intent();
        in.setClass(this, ActHome.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    /**
     * Switching to time sort after a price sort: refreshSortViews had reset timeAscending to
     * false, so the first time tap sorts by earliest departure. The next tap sorts latest first.
     */
    final void onTimeSortClick(View view) {
        moneySortActive = false;
        refreshSortViews();
    }

    final void onMoneySortClick(View view) {
        moneySortActive = true;
        refreshSortViews();
    }

    /**
     * 開篩選的頁面
     */
    private void onFilterClick(View view) {
        // The lists are only rebuilt while no filter is active, so a chosen filter keeps its
        // selections when the filter screen is reopened.
        if (!hasFilter) {
            // A fresh SearchModel supplies the default time filter names. Each one becomes an
            // unchosen TicketFilterModel in the static ticketFilters, replacing the list that
            // onCreate cleared.
            SearchModel model = new SearchModel();
            ArrayList<TicketFilterModel> ticketFilters = new ArrayList<>();
            for (int i = 0; i < model.getTicketFilter_Time().size(); i++) {
                TicketFilterModel ticketFilterModel = new TicketFilterModel();
                ticketFilterModel.setName(model.getTicketFilter_Time().get(i));
                ticketFilters.add(ticketFilterModel);
            }
            ActTicketList.ticketFilters = ticketFilters;

            ArrayList<ChooseAirLineModel> ticketChooseAirlines = new ArrayList<>();

            // The airline list is built only once per search. onCreate sets it to null, and after
            // this it is reused until the activity is recreated.
            if (searchModel.getTicketFilter_AirLine() == null) {
                ChooseAirLineModel chooseAirLineModel = new ChooseAirLineModel();
                chooseAirLineModel.setName("不限");
                chooseAirLineModel.setChoose(false);
                chooseAirLineModel.seteName("");
                chooseAirLineModel.setCode("");
                ticketChooseAirlines.add(chooseAirLineModel);
                // The list is stored in searchModel before the loop, so the duplicate check below,
                // which reads searchModel, also sees the carriers added during the loop.
                searchModel.setTicketFilter_AirLine(ticketChooseAirlines);

                // Only the carrier name of each segment's first leg is used. Segments sharing a
                // name produce one entry, whose code is the validating carrier of the first such
                // segment. This needs a loaded flightSegments, which the disabled filter tap
                // ensures.
                for (int i = 0; i < flightSegments.size(); i++) {
                    String carrName = flightSegments.get(i).getFlightSegInfo().getFlightSegList().get(0).getCarrName();
                    Boolean hasAirlinesAdded = false;
                    for (int j = 0; j < searchModel.getTicketFilter_AirLine().size(); j++) {
                        if (searchModel.getTicketFilter_AirLine().get(j).getName().equals(carrName)) {
                            hasAirlinesAdded = true;
                            break;
                        }
                    }
                    if (!hasAirlinesAdded) {
                        ChooseAirLineModel chooseAirLineModel1 = new ChooseAirLineModel();
                        chooseAirLineModel1.setName(carrName);
                        chooseAirLineModel1.setChoose(false);
                        chooseAirLineModel1.seteName("");
                        chooseAirLineModel1.setCode(flightSegments.get(i).getValidatingCarrier());
                        ticketChooseAirlines.add(chooseAirLineModel1);
                    }
                }
                searchModel.setTicketFilter_AirLine(ticketChooseAirlines);
            }
        }

        Intent in1 = new Intent(ActTicketList.this, ActTicketFilter.class);
        // Request code 1 is passed, but onActivityResult switches on the result code, not the
        // request code.
        startActivityForResult(in1, 1);
    }

    /**
     * Every call flips the active sort direction before sorting, so calling it twice leaves the
     * list where it started. With the price branch (moneySortActive true), the first call after load
     * sorts by price ascending because moneyAscending starts false. The adapter must already
     * exist, since the method ends by pushing flightSegments into it.
     */
    final void refreshSortViews() {
        // Each branch resets the other sort's direction flag and label and swaps the icon and text
        // colour pair, so only the active sort looks selected.
        if (moneySortActive) {
            timeText.setText(getString(R.string.ticket_list_time_morning));
            timeAscending = false;
            timeIcon.setBackgroundResource(R.drawable.style_icon_time);
            timeText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text));
            moneyIcon.setBackgroundResource(R.drawable.style_icon_money);
            moneyText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text_gray));
            //default sort money
            if (moneyAscending) {
                moneyText.setText(getString(R.string.ticket_list_money_down));
                moneyAscending = false;
                sortByMoney();
            } else {
                moneyText.setText(getString(R.string.ticket_list_money_up));
                moneyAscending = true;
                sortByMoney();
            }
        } else {
            // Leaving the price branch resets moneyAscending to false, so the next price tap
            // sorts ascending.
            moneyText.setText(getString(R.string.ticket_list_money_up));
            moneyAscending = false;
            timeIcon.setBackgroundResource(R.drawable.style_icon_timetwo);
            timeText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text_gray));
            moneyIcon.setBackgroundResource(R.drawable.style_icon_moneytwo);
            moneyText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text));
            // sort by time
            if (timeAscending) {
                timeText.setText(getString(R.string.ticket_list_time_night));
                timeAscending = false;
                sortByTime();
            } else {
                timeText.setText(getString(R.string.ticket_list_time_morning));
                timeAscending = true;
                sortByTime();
            }
        }
        // The sorted list is pushed even if it did not change, and the list is made visible. An
        // empty result therefore shows an empty list rather than the no-data layout.
        adapter.setSegments(flightSegments);
        adapter.refresh();
        ticketRecycler.setAdapter(adapter);
        ticketRecycler.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Sorts flightSegments in place in the direction timeAscending already holds. The flag is not
     * flipped here, so onActivityResult can re-sort a filtered list in the current direction.
     */
    private void sortByTime() {
        if (timeAscending) {
            Collections.sort(flightSegments, ActTicketList::compareByDepartureAsc);
        } else {
            Collections.sort(flightSegments, ActTicketList::compareByDepartureDesc);
        }
    }

    /**
     * Orders by outbound departure time through compareTo. Only when those are equal does the
     * return departure time decide, so both getters must be non-null for every segment compared.
     */
    static int compareByDepartureAsc(FlightSegment o1, FlightSegment o2) {
        return !(o1.getFlightSegInfo().getGoDepTime().equals(o2.getFlightSegInfo().getGoDepTime())) ? (o1.getFlightSegInfo().getGoDepTime()).compareTo(o2.getFlightSegInfo().getGoDepTime()) : (o1.getFlightSegInfo().getReturnDepTime()).compareTo(o2.getFlightSegInfo().getReturnDepTime());
    }

    /**
     * Both keys are negated, so the latest outbound departure comes first and equal departures put
     * the later return first.
     */
    static int compareByDepartureDesc(FlightSegment o1, FlightSegment o2) {
        return !(o1.getFlightSegInfo().getGoDepTime().equals(o2.getFlightSegInfo().getGoDepTime())) ? -(o1.getFlightSegInfo().getGoDepTime()).compareTo(o2.getFlightSegInfo().getGoDepTime()) : -(o1.getFlightSegInfo().getReturnDepTime()).compareTo(o2.getFlightSegInfo().getReturnDepTime());
    }

    /**
     * Like sortByTime, this uses the stored moneyAscending without changing it.
     */
    private void sortByMoney() {
        if (moneyAscending) {
            Collections.sort(flightSegments, ActTicketList::compareByPriceAsc);
        } else {
            Collections.sort(flightSegments, ActTicketList::compareByPriceDesc);
        }
    }

    /**
     * The price is the fare plus Q tax plus tax, rounded half up to whole units: 1000.4 + 200 +
     * 300.1 = 1500.5 gives 1501. Both sums have scale 0 after setScale, so equals matches
     * compareTo. Equal prices fall back to departure time, then return time.
     */
    static int compareByPriceAsc(FlightSegment o1, FlightSegment o2) {
        BigDecimal p1 = o1.getEquivFareAmount().add(o1.getTotalQTaxAmount()).add(o1.getTotalTaxAmount()).setScale(0, BigDecimal.ROUND_HALF_UP);
        BigDecimal p2 = o2.getEquivFareAmount().add(o2.getTotalQTaxAmount()).add(o2.getTotalTaxAmount()).setScale(0, BigDecimal.ROUND_HALF_UP);
        return !p1.equals(p2) ? p1.compareTo(p2) : !(o1.getFlightSegInfo().getGoDepTime().equals(o2.getFlightSegInfo().getGoDepTime())) ? (o1.getFlightSegInfo().getGoDepTime()).compareTo(o2.getFlightSegInfo().getGoDepTime()) : (o1.getFlightSegInfo().getReturnDepTime()).compareTo(o2.getFlightSegInfo().getReturnDepTime());
    }

    /**
     * Only the price is reversed. Equal prices still fall back to the earlier outbound departure
     * first, then the earlier return, exactly as in the ascending comparator.
     */
    static int compareByPriceDesc(FlightSegment o1, FlightSegment o2) {
        BigDecimal p1 = o1.getEquivFareAmount().add(o1.getTotalQTaxAmount()).add(o1.getTotalTaxAmount()).setScale(0, BigDecimal.ROUND_HALF_UP);
        BigDecimal p2 = o2.getEquivFareAmount().add(o2.getTotalQTaxAmount()).add(o2.getTotalTaxAmount()).setScale(0, BigDecimal.ROUND_HALF_UP);
        return !p1.equals(p2) ? -p1.compareTo(p2) : !(o1.getFlightSegInfo().getGoDepTime().equals(o2.getFlightSegInfo().getGoDepTime())) ? (o1.getFlightSegInfo().getGoDepTime()).compareTo(o2.getFlightSegInfo().getGoDepTime()) : (o1.getFlightSegInfo().getReturnDepTime()).compareTo(o2.getFlightSegInfo().getReturnDepTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            // Result code 1 is the only case handled. Other codes leave the list unchanged.
            case 1:
                // The filter screen returns its filtered list under "FlightSegment". A null list
                // restores originalSegments in the adapter and in flightSegments.
                ArrayList<FlightSegment> filterSegments = org.parceler.Parcels.unwrap((Parcelable) data.getExtras().get("FlightSegment"));
                flightSegments = filterSegments;

                if (flightSegments == null) {
                    flightSegments = originalSegments;
                    adapter.setSegments(originalSegments);
                    adapter.refresh();
                } else {
                    // moneySortActive is true while the price sort is active (in either direction);
                    // the time sort re-sorts the filtered list by time.
                    if (moneySortActive) {
                        sortByMoney();
                    } else {
                        sortByTime();
                    }
                    adapter.setSegments(flightSegments);
                    adapter.refresh();
                    ticketRecycler.setHasFixedSize(true);
                    ticketRecycler.setLayoutManager(new LinearLayoutManager(this));
                    ticketRecycler.setItemAnimator(new DefaultItemAnimator());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // On returning from the filter screen, Android calls onActivityResult before this method.
        // A filtered list applied there is replaced by originalSegments here if no choice is
        // marked.
        super.onResume();
        // ticketFilters is null after onCreate until the first filter tap, so the first onResume
        // only clears hasFilter and leaves the sort views alone.
        if (ticketFilters == null) {
            hasFilter = false;
        } else {
            hasFilter = false;
            // Both loops start at index 1. In the airline list, index 0 is the first entry added
            // by onFilterClick, the one with an empty code, so choosing it alone does not count as
            // a filter.
            for (int i = 1; i < ticketFilters.size(); i++) {
                if (ticketFilters.get(i).isChoice()) {
                    hasFilter = true;
                }
            }
            //for AirLine
            if (!hasFilter) {
                // This assumes the airline list exists whenever ticketFilters is non-null.
                // onFilterClick sets both together.
                for (int i = 1; i < searchModel.getTicketFilter_AirLine().size(); i++) {
                    if (searchModel.getTicketFilter_AirLine().get(i).isChoose()) {
                        hasFilter = true;
                    }
                }
            }
            if (hasFilter) {
                // The swapped icon and text colour mark an active filter, the same pairing
                // refreshSortViews uses for the selected sort.
                selectIcon.setBackgroundResource(R.drawable.style_icon_filtertwo);
                selectText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text_gray));
            } else {
                selectIcon.setBackgroundResource(R.drawable.style_icon_filter);
                selectText.setTextColor(getBaseContext().getResources().getColorStateList(R.color.style_text));
                // With no choice left, both the field and the adapter go back to the full list,
                // which keeps its last in-place sort order.
                flightSegments = originalSegments;
                adapter.setSegments(originalSegments);
                adapter.refresh();
                ticketRecycler.setAdapter(adapter);
            }
        }
    }
}
