/*
 * Shows the signed-in member's ticket orders in a paged RecyclerView and opens an order's detail
 * screen when a row is tapped. Two buttons switch between two date windows: three months ago to
 * today, and two years ago to three months ago. Each switch, and every onResume, sets pageIndex to
 * 1 and calls loadOrders(true), which replaces the list and builds a new adapter. Scrolling to the
 * end calls loadOrders(false), which appends the next page to the same list. The fields orders,
 * orderAdapter and pageIndex are shared by these paths, and pageIndex moves forward after each
 * successful response.
 */
package com.nornelix.flight.activities.Member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.adapter.OrderAdapter;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.listener.EndlessRecyclerOnScrollListener;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscriber;

public class ActMemberOrderList extends BaseNavActivity {

    private LoadingDialog loadingDialog = null;
    private RecyclerView recyclerOrders;
    private LinearLayout layoutNotes, layoutOrders;
    private Button btnLeft, btnRight;
    private ArrayList<Order> orders = new ArrayList<Order>();
    /**
     * Selects the date window for loadOrders: false uses three months ago to today, true uses two
     * years ago to three months ago.
     */
    private Boolean showCancelledOrders = false;
    private OrderAdapter orderAdapter;
    /**
     * All three are yyyyMMdd strings computed once in onCreate, so a screen left open past
     * midnight keeps the old window.
     */
    private String dateToday, dateFrom3Months, dateFrom2Years;
    /**
     * The 1-based page number the next request asks for; reset to 1 before every refreshing load.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_order_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back label is set only when the member did not arrive from the home banner screen.
        if (BaseNavActivity.currentPage != ActivityId.ActHomeBanner) {
            setNavLeftText(this.getString(R.string.member_my_orderlist_backmemberservices));
        }
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        layoutNotes = (LinearLayout) findViewById(R.id.layout_mylist_notes);

        recyclerOrders = (RecyclerView) findViewById(R.id.recycler_order_list);
        recyclerOrders.setHasFixedSize(true);
        recyclerOrders.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrders.setItemAnimator(new DefaultItemAnimator());

        LinearLayout layoutWeb = (LinearLayout) findViewById(R.id.layout_web);

        loadingDialog = LoadingDialog.create(this, false);

        // This block is hidden in the two-years-to-three-months mode and shown again in the recent
        // mode.
        layoutOrders = (LinearLayout) findViewById(R.id.linearLayout8);
        TextView txtOrderTitle1 = (TextView) findViewById(R.id.lbl_mylist_title1_1);
        SpannableStringBuilder ssbOrderTitle1 = new SpannableStringBuilder(getString(R.string.member_order_list_title_1));
        // Colours characters 7 to 17 red and underlines them (the end index 18 is exclusive), so
        // the title string must be at least 18 characters long or setSpan throws.
        ssbOrderTitle1.setSpan(new ForegroundColorSpan(Color.RED), 7, 18,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssbOrderTitle1.setSpan(new UnderlineSpan(), 7, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtOrderTitle1.setText(ssbOrderTitle1);


        // Builds the window edges from the current time: today, then the same Calendar moved back
        // three months.
        Calendar c = Calendar.getInstance();
        Date dCurrent = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
        dateToday = sdf.format(dCurrent);
        c.add(Calendar.MONTH, -3);
        dateFrom3Months = sdf.format(c.getTime());
        // A fresh Calendar is needed because add already moved c back three months; reusing it
        // would give two years and three months.
        c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        dateFrom2Years = sdf.format(c.getTime());

        recyclerOrders.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();

                // The footer is shown first and then hidden again when nothing is fetched, so it
                // appears only while a page request is outstanding.
                orderAdapter.showLoadingFooter();

                // Paging stops once the adapter holds more rows than TicketService.totalCount
                // reports; otherwise the next page, numbered by pageIndex, is requested and
                // appended.
                if (orderAdapter.getItemCount() > TicketService.totalCount) {
                    orderAdapter.hideLoadingFooter();
                } else {
                    loadOrders(false);
                }
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button restores the recent window and its styling, then reloads from
                // page 1 with the full loading dialog.
                showCancelledOrders = false;

                layoutOrders.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_left_up));
                btnLeft.setTextColor(Color.parseColor("#ffffff"));
                btnRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_right_down));
                btnRight.setTextColor(Color.parseColor("#777777"));

                orders = new ArrayList<Order>();
                pageIndex = 1;
                loadOrders(true);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button switches to the older window, hides layoutOrders and reloads
                // from page 1.
                showCancelledOrders = true;

                layoutOrders.setVisibility(View.GONE);
                btnLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_left_down));
                btnLeft.setTextColor(Color.parseColor("#777777"));
                btnRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_right_up));
                btnRight.setTextColor(Color.parseColor("#ffffff"));

                orders = new ArrayList<Order>();
                pageIndex = 1;
                loadOrders(true);
            }
        });

        layoutWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelUtils.openUrl(ActMemberOrderList.this, "https://m.bookingsite.example");
            }
        });
    }

    // Loading data from API
    private void loadOrders(final Boolean refresh) {

        // Recent mode asks for three months ago up to today, the other mode for two years ago up
        // to three months ago, so the two windows meet at dateFrom3Months.
        String startDate = showCancelledOrders.equals(true) ? dateFrom2Years : dateFrom3Months,
                endDate = showCancelledOrders.equals(true) ? dateFrom3Months : dateToday;

        // Only a refresh shows the blocking dialog; a paging load relies on the adapter's loading
        // footer.
        if (refresh) {
            loadingDialog.show();
        }
        // Requests one page of 10 orders for the member's account within the chosen window.
        TicketService.getInstance().getOrderList(
                memberModel.getMemberData().getMemberData().getAccount(),
                pageIndex,
                10,
                startDate,
                endDate,
                new Callback<ArrayList<Order>>() {
                    @Override
                    public void success(ArrayList<Order> orderList, Response response) {
                        onOrdersLoaded(orderList, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only a refresh swaps the list for the notes layout; a paging failure
                        // drops the loading row and shows the error.
                        if (refresh) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActMemberOrderList.this, error);
                            recyclerOrders.setVisibility(View.GONE);
                            layoutNotes.setVisibility(View.VISIBLE);
                        } else {
                            orderAdapter.hideLoadingFooter();
                            AlertDialogHelper.showError(ActMemberOrderList.this, error);
                        }
                    }

                    // Handles a successful page: on refresh it swaps in the new list and a new
                    // adapter, on paging it appends to the existing list.
                    public void onOrdersLoaded(final ArrayList<Order> orderList, Response response) {
                        loadingDialog.dismiss();
                        // An empty first page hides the list and shows the notes layout; an empty
                        // later page keeps the orders already shown.
                        if (orderList.size() != 0) {
                            if (refresh) {
                                // A refresh keeps the returned list as orders, so later pages are
                                // added to that same list object.
                                orders = orderList;
                                recyclerOrders.setAdapter(orderAdapter = new OrderAdapter(orders, R.layout.uc_order_item));
                            } else {
                                // Appending to orders changes the list the adapter already holds,
                                // and notifyDataSetChanged redraws it.
                                orders.addAll(orderList);
                                orderAdapter.notifyDataSetChanged();
                            }

                            // The click listener is set again after every successful non-empty
                            // load, because a refresh creates a new adapter without one.
                            orderAdapter.setOnItemClickListener(new ItemClickListener<List<Order>>() {
                                @Override
                                public void onItemClick(View view, int position, List<Order> list) {
                                    loadingDialog.show();
                                    // Fetches the full order by its year and order number before
                                    // opening the detail screen; the dialog stays up until onNext
                                    // or onError.
                                    TicketService.getInstance().getTicketOrder(
                                            list.get(position).getWtYear(),
                                            list.get(position).getWtOrdr(),
                                            memberModel.getMemberData().getMemberData().getAccount()).subscribe(new Subscriber<Order>() {
                                        @Override
                                        public void onCompleted() {
                                            // 如果没有什么要做的就写为空
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            loadingDialog.dismiss();
                                            // 错误
                                            AlertDialogHelper.showError(ActMemberOrderList.this, e);
                                        }

                                        @Override
                                        public void onNext(Order order) {
                                            loadingDialog.dismiss();

                                            Bundle bundle = new Bundle();
                                            // ActMemberOrderDetail reads the order from the extras
                                            // under the key "Order", wrapped with Parcels.
                                            bundle.putParcelable("Order", Parcels.wrap(order));
                                            startActivity(new Intent(ActMemberOrderList.this, ActMemberOrderDetail.class).putExtras(bundle));
                                        }
                                    });
                                }
                            });

                            layoutNotes.setVisibility(View.GONE);
                            recyclerOrders.setVisibility(View.VISIBLE);
                        } else if (refresh) {
                            recyclerOrders.setVisibility(View.GONE);
                            layoutNotes.setVisibility(View.VISIBLE);
                        }
                        // pageIndex advances after any success, even an empty page. For example,
                        // onResume loads page 1 and sets it to 2, and the first scroll then
                        // appends page 2. A failed load leaves pageIndex unchanged, so the next
                        // scroll asks for the same page again.
                        pageIndex += 1;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen reloads page 1 of the current window and replaces the list,
        // so orders from earlier pages are dropped.
        pageIndex = 1;
        loadOrders(true);
    }

}
