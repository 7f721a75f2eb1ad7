/*
 * Shows the confirmation screen after an order is placed, built from an OrderModel unwrapped from
 * the launching intent. onCreate first fills in, synchronously, the order details, the payment
 * warnings and a price breakdown by passenger type. Promotional banners arrive later through an Rx
 * subscription, which fills an auto-scrolling pager that wraps around at both ends. The e-ticket
 * button either fetches the ticket through TicketService and opens ActOrderETicket, or shows a
 * notice when the order's issue flag is "0". The back key sends the user to ActHome instead of the
 * previous screen, and onDestroy stops the banner auto-scroll.
 */
package com.nornelix.flight.activities.Order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.adapter.BannerPagerAdapter;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.PromotionRepository;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.ETicket;
import com.nornelix.flight.model.datamodels.PassengerFareList;
import com.nornelix.flight.model.datamodels.TaxInfo;
import com.nornelix.flight.model.viewmodels.BannerModel;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.views.LoadingDialog;
import com.nornelix.flight.views.OrderDetailView;
import com.nornelix.flight.views.OrderGoReturnView;

import org.parceler.Parcels;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscriber;

public class ActOrderComplete extends BaseNavActivity {
    //電子機票按鈕
    private LoadingDialog progressDialog = null;
    private OrderModel orderModel;

    //全球優惠
    private LinearLayout bannerContainer;
    private AutoScrollViewPager bannerPager;
    private ArrayList<ImageView> pointViews;    //指示點箭頭
    private LinearLayout bannerIndicatorLayout;   // 圖片指示layout
    /**
     * Stays zero until banners arrive, and onPageSelected does nothing while it is zero.
     */
    private int bannerCount = 0;   //廣告張數
    /**
     * Set to the adapter's page count minus 2. Pages 0 and lastPageIndex + 1 are treated as
     * wrap-around pages that redirect to the opposite end.
     */
    private int lastPageIndex;     //無限滾動的最後一項

    //訂單詳細資料
    private LinearLayout orderList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //設置自訂標頭
        navLeftLayout.setVisibility(View.GONE);

        // The right header slot becomes a home icon. The left slot was hidden just above, so the
        // header shows no back control.
        LinearLayout navRightLayout = (LinearLayout)navView.findViewById(R.id.uc_nav_layout_right);
        navRightLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_home));
        navRightLayout.setOnClickListener(OrderCompleteClickListener.create(this));

        final TextView orderComplete_warn1Txt = (TextView) findViewById(R.id.txt_order_complete_warn1);
        final TextView orderComplete_warn2Txt = (TextView) findViewById(R.id.txt_order_complete_warn2);

        Button eTicketButton = (Button)findViewById(R.id.btn_order_complete_eticket);
        OrderDetailView orderDetailView = (OrderDetailView) findViewById(R.id.layout_order_complete_detail);
        OrderGoReturnView orderGoReturnView = (OrderGoReturnView) findViewById(R.id.uc_order_go_return_view);
        orderList = (LinearLayout) findViewById(R.id.order_complete_list);
        final TextView moneyTxt = (TextView) findViewById(R.id.txt_order_complete_money);
        final LinearLayout moneyAduLayout = (LinearLayout) findViewById(R.id.layout_order_complete_money_adu);
        final LinearLayout orderWarn2Layout = (LinearLayout) findViewById(R.id.layout_order_complete_warn2);

        //訂單明細
        final TextView moneyAduFareTxt = (TextView)findViewById(R.id.txt_order_complete_money_fare_adu);
        final TextView moneyAduExtraAmountTxt = (TextView)findViewById(R.id.txt_order_complete_money_extra_adu);
        final TextView moneyAduTaxTxt = (TextView)findViewById(R.id.txt_order_complete_money_tax_adu);
        final TextView moneyAduCountTxt = (TextView)findViewById(R.id.txt_order_complete_money_count_adu);
        final TextView moneyAduSubtotalTxt = (TextView)findViewById(R.id.txt_order_complete_money_subtotal_adu);
        final LinearLayout moneyChildLayout = (LinearLayout) findViewById(R.id.layout_order_complete_money_child);
        final TextView moneyChildFareTxt = (TextView)findViewById(R.id.txt_order_complete_money_fare_child);
        final TextView moneyChildExtraAmountTxt = (TextView)findViewById(R.id.txt_order_complete_money_extra_child);
        final TextView moneyChildTaxTxt = (TextView)findViewById(R.id.txt_order_complete_money_tax_child);
        final TextView moneyChildCountTxt = (TextView)findViewById(R.id.txt_order_complete_money_count_child);
        final TextView moneyChildSubtotalTxt = (TextView)findViewById(R.id.txt_order_complete_money_subtotal_child);
        final TextView moneySumTxt = (TextView) findViewById(R.id.txt_order_complete_money_sum);

        //電子機票按鈕
        progressDialog = LoadingDialog.create(this, false);

        // The launching intent must supply an OrderModel parcel under "OrderModel". The rest of
        // onCreate reads it without null checks.
        orderModel = Parcels.unwrap((Parcelable) this.getIntent().getExtras().get("OrderModel"));

        // An issue flag of "0" greys the button here. The click handler below then shows a notice
        // instead of requesting the ticket.
        if (orderModel.getOrder().getIsIssueTkt().equals("0")) {
            eTicketButton.setBackgroundColor(Color.parseColor("#777777"));
        }

        //承接 Flight 全球優惠
        bannerContainer = (LinearLayout)findViewById(R.id.RL);
        bannerIndicatorLayout = (LinearLayout)findViewById(R.id.layout_banner);
        bannerPager = (AutoScrollViewPager)findViewById(R.id.autoVP);

        // Errors and completion are ignored. A failed or empty fetch leaves the banner container
        // in whatever state the layout gives it.
        PromotionRepository.getInstance().getBanners(112001, 6).subscribe(new Subscriber<ArrayList<BannerModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList<BannerModel> bannerModels) {
                // The container is made visible only when at least one banner exists.
                if (bannerModels.size() != 0) {

                    bannerContainer.setVisibility(View.VISIBLE);

                    //指示器
                    pointViews = new ArrayList<ImageView>();
                    bannerCount = bannerModels.size();
                    for (int i = 0; i < bannerCount; i++) {
                        ImageView pointView = new ImageView(ActOrderComplete.this);

                        // The tag holds the zero-based banner index, which onPageSelected compares
                        // with the page index minus one.
                        pointView.setTag(i);
                        if (i == 0) {
                            pointView.setImageResource(R.drawable.point_hover);
                        } else {
                            pointView.setImageResource(R.drawable.point_or);
                        }
                        pointView.setScaleType(ImageView.ScaleType.FIT_XY);

                        pointViews.add(pointView);
                        bannerIndicatorLayout.addView(pointView);
                    }


                    PagerAdapter bannerPagerAdapter = new BannerPagerAdapter(bannerPager,ActOrderComplete.this,bannerModels);
                    bannerPager.setAdapter(bannerPagerAdapter);

                    bannerPager.setOffscreenPageLimit(bannerModels.size());
                    // Example: if the adapter reports 5 pages, lastPageIndex is 3. Pages 1 to 3
                    // stay where they are, and pages 0 and 4 redirect.
                    lastPageIndex = bannerPagerAdapter.getCount() -2;

                    bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i2) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            if (bannerCount != 0) {

                                int indexTo = 0;

                                // With lastPageIndex 3, selecting page 0 jumps to page 3 and page
                                // 4 jumps to page 1. The jump has no animation. Its own
                                // onPageSelected call finds i equal to indexTo, so it does not
                                // jump again.
                                if (i == 0){
                                    indexTo = lastPageIndex;
                                }else if(i == lastPageIndex + 1) {
                                    indexTo = 1;
                                }else {
                                    indexTo = i;
                                }

                                if (i != indexTo) {
                                    bannerPager.setCurrentItem(indexTo,false);
                                }

                                //圖片下方圓Banner
                                for(ImageView imageView : pointViews){
                                    // Dot tags start at 0 while the kept pages start at 1, hence
                                    // indexTo - 1: page 3 lights dot 2.
                                    imageView.setImageResource((Integer)imageView.getTag() == indexTo - 1? R.drawable.point_hover : R.drawable.point_or);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });

                    // Auto-scroll advances every 3000 ms, cycles through the pages and stops when
                    // the user touches the pager. onDestroy stops it.
                    bannerPager.setInterval(3000);
                    bannerPager.setCycle(true); //循環
                    bannerPager.setStopScrollWhenTouch(true);
                    bannerPager.startAutoScroll();
                }
            }
        });

        //以下為訂單詳細資在
        //是否顯示付款警語
        if (orderModel.getOrder().getCanPayment().equals("1")) {

            // Span offsets are character positions inside the string resources.
            // order_complete_warn1 must be at least 17 characters long, warn2 at least 11 and
            // warn3 at least 22, or setSpan throws.
            String text = getResources().getString(R.string.order_complete_warn1);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new UnderlineSpan(), 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e74c3c")), 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderComplete_warn1Txt.setText(ss, TextView.BufferType.SPANNABLE);

            text = getResources().getString(R.string.order_complete_warn2);
            ss = new SpannableString(text);
            ss.setSpan(new UnderlineSpan(), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e74c3c")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderComplete_warn2Txt.setText(ss, TextView.BufferType.SPANNABLE);

        } else {

            String text = getResources().getString(R.string.order_complete_warn3);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new UnderlineSpan(), 20, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e74c3c")), 20, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderComplete_warn1Txt.setText(ss, TextView.BufferType.SPANNABLE);

            orderWarn2Layout.setVisibility(View.GONE);
        }

        //訂單資料
        orderDetailView.bindOrder(orderModel.getOrder(), true);
        orderGoReturnView.bind(orderModel, this);

        // Every amount is cut to an int with intValue before any arithmetic.
        int moneyAduSum = 0;
        int moneyChildSum = 0;
        int aduFare = 0;
        int aduCount = 0;
        int childFare = 0;
        int childCount = 0;
        int aduExtraAmount = 0;
        int childExtraAmount = 0;

        //訂單詳細資料

        ArrayList<PassengerFareList> paxFareList = orderModel.getFlightSegmentData().getPassengerFareInfo().getPassengerFareList();
        TaxInfo orderTax = orderModel.getFlightSegmentData().getTaxInfo();
        // Extra amounts that are missing stay 0.
        if(orderModel.getAddAmtData().getADTAmt() != null) {
            aduExtraAmount = orderModel.getAddAmtData().getADTAmt().intValue();
        }
        if (orderModel.getAddAmtData().getCHDAmt() != null) {
            childExtraAmount = orderModel.getAddAmtData().getCHDAmt().intValue();
        }

        // Only "ADT" counts as adult. Any other passenger type overwrites the child figures, so
        // with several non-adult entries the last one wins.
        for(PassengerFareList paxFare : paxFareList) {
            if (paxFare.getPassengerType().equals("ADT")) {
                aduFare = paxFare.getEquivFareAmount().intValue();
                aduCount = paxFare.getPassengerCount();
            }
            else {
                childFare = paxFare.getEquivFareAmount().intValue();
                childCount = paxFare.getPassengerCount();
            }
        }

        NumberFormat formatter = new DecimalFormat("###,###");

        if(aduCount != 0) {

            moneyAduFareTxt.setText(formatter.format(aduFare));
            moneyAduExtraAmountTxt.setText(formatter.format(aduExtraAmount));

            //「00」改顯示為「0」
            if(moneyAduExtraAmountTxt.getText().equals("00")) {
                moneyAduExtraAmountTxt.setText("0");
            }
            moneyAduCountTxt.setText(String.format(getResources().getString(R.string.member_my_order_detail_people),
                    String.valueOf(aduCount)));

            moneyAduTaxTxt.setText(formatter.format(orderTax.getTax1().intValue()));
            // Subtotal is (fare + extra + tax1) × count. For example, fare 10000, extra 500 and
            // tax 1200 for 2 adults gives 23400, shown as "23,400".
            moneyAduSum = (aduFare + aduExtraAmount + orderModel.getFlightSegmentData().getTaxInfo().getTax1().intValue()) * aduCount;
            moneyAduSubtotalTxt.setText(formatter.format(moneyAduSum));

        } else {
            // With no adults the sum reads "0" and the adult row is hidden. The child branch below
            // may still overwrite the sum text.
            moneySumTxt.setText(formatter.format(0));
            moneyAduLayout.setVisibility(View.GONE);
        }

        if(childCount != 0) {

            moneyChildFareTxt.setText(formatter.format(childFare));
            moneyChildCountTxt.setText(String.format(getResources().getString(R.string.member_my_order_detail_people),
                    String.valueOf(childCount)));
            moneyChildExtraAmountTxt.setText(formatter.format(childExtraAmount));

            //「00」改顯示為「0」
            if(moneyChildExtraAmountTxt.getText().equals("00")) {
                moneyChildExtraAmountTxt.setText("0");
            }

            moneyChildTaxTxt.setText(formatter.format(orderTax.getTax2().intValue()));
            // Children use tax2 instead of tax1. For example, fare 6000, extra 0 and tax 1000 for
            // 1 child gives 7000.
            moneyChildSum = (childFare + childExtraAmount + orderModel.getFlightSegmentData().getTaxInfo().getTax2().intValue()) * childCount;
            moneyChildSubtotalTxt.setText(formatter.format(moneyChildSum));

            // With children present the sum line spells out the addition, e.g.
            // "23,400+7,000=30,400". With no adults it reads "0+7,000=7,000".
            moneySumTxt.setText(formatter.format(moneyAduSum) + "+" + formatter.format(moneyChildSum) + "=" +
                    formatter.format(moneyAduSum + moneyChildSum));

        } else {
            moneySumTxt.setText(formatter.format(moneyAduSum));
            moneyChildLayout.setVisibility(View.GONE);
        }

        // The headline total is always the adult subtotal plus the child subtotal, whichever rows
        // are shown.
        moneyTxt.setText(formatter.format(moneyAduSum + moneyChildSum));

        // 旅客資料
        TravelUtils.addPassengerRows(this, orderModel.getPostOrderData().getPaxs(), orderList,
                orderModel.getPreOrderData().getSegments().get(0).getFdate());

        //電子機票按鈕
        eTicketButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any flag other than "0" requests the ticket by WtYear and WtOrdr. The loading
                // dialog stays up until the success or failure path dismisses it.
                if (!orderModel.getOrder().getIsIssueTkt().equals("0")) {
                    progressDialog.show();
                    TicketService.getInstance().getETicket(orderModel.getOrder().getWtYear(), orderModel.getOrder().getWtOrdr(), new Callback<ETicket>() {

                        @Override
                        public void success(ETicket eTicket, Response response) {

                            onETicketSuccess(eTicket, response);
                        }

                        // The ticket is parcelled under "ETicket", and the same WtYear and WtOrdr
                        // are passed on to ActOrderETicket.
                        public void onETicketSuccess(ETicket eTicket, Response response) {

                            progressDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ETicket", Parcels.wrap(eTicket));

                            startActivity(new Intent(ActOrderComplete.this, ActOrderETicket.class)
                                            .putExtras(bundle)
                                            .putExtra("WtYear", orderModel.getOrder().getWtYear())
                                            .putExtra("WtOrdr", orderModel.getOrder().getWtOrdr())
                            );

                        }

                        @Override
                        public void failure(RetrofitError error) {

                            progressDialog.dismiss();
                            AlertDialogHelper.showError(ActOrderComplete.this, error);
                        }
                    });
                } else {
                    AlertDialogHelper.showMessage(ActOrderComplete.this,
                            getString(R.string.alert_member_order_detail_title),
                            getString(R.string.alert_member_order_detail_msg));
                }
            }
        });
    }

    //返回首頁
    void goHome(View v) {
        Intent intent = new Intent(this, ActHome.class);
        //清除首頁之上的所有Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannerPager is always assigned in onCreate, so this line is reached even when no banners
        // loaded and auto-scroll never started.
        bannerPager.stopAutoScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never returns to the previous screen. It opens ActHome with CLEAR_TOP and finishes
        // this activity before the default key handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ActHome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
