/*
 * Custom LinearLayout that shows an order itinerary as an outbound card and an optional return
 * card. Each card shows the first leg in full, and an extra inflated row is added for each
 * connecting leg. The constructors inflate the layout and look up every child view, and bind then
 * fills them from an OrderModel's segments. Segments are split into outbound and return by their
 * comeback marker. bind and addTurnLayouts share returnStartIndex and imageLoader: bind sets both
 * before the outbound scan, and the scan may move returnStartIndex to the first return leg, which
 * bind then reads.
 */
package com.nornelix.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.nornelix.flight.R;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.transform.DateUtils;
import com.nornelix.flight.model.viewmodels.OrderModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderGoReturnView extends LinearLayout {
    /**
     * Index of the first return segment in the segment list; bind resets it and may set it itself,
     * and addTurnLayouts may overwrite it.
     */
    private int returnStartIndex;
    private TextView outboundDateText;
    private TextView outboundFromText;
    private TextView outboundToText;
    private ImageView outboundAirlineImage;
    private TextView outboundAirlineName;
    private TextView outboundAircraftType;
    private TextView outboundDate;
    private TextView outboundTime;
    private TextView outboundFromEnAirport;
    private TextView outboundFromChAirport;
    private TextView outboundArrivalDate;
    private TextView outboundArrivalTime;
    private TextView outboundToEnAirport;
    private TextView outboundToChAirport;
    private TextView outboundFlyTime;
    private LinearLayout outboundTurnLayout;
    private TextView returnDateText;
    private TextView returnFromText;
    private TextView returnToText;
    private ImageView returnAirlineImage;
    private TextView returnAircraftType;
    private TextView returnAirlineName;
    private TextView returnDate;
    private TextView returnTime;
    private TextView returnFromEnAirport;
    private TextView returnFromChAirport;
    private TextView returnArrivalDate;
    private TextView returnArrivalTime;
    private TextView returnToEnAirport;
    private TextView returnToChAirport;
    private TextView returnFlyTime;
    private LinearLayout returnTurnLayout;
    /**
     * Taken in bind and reused by addTurnLayouts, so addTurnLayouts must run only after bind has
     * assigned it.
     */
    private ImageLoader imageLoader;
    private LinearLayout returnLayout;


    /**
     * Every constructor inflates and looks up the child views at once, so bind can be called as
     * soon as the view exists.
     */
    public OrderGoReturnView(Context context) {
        super(context);
        initViews();
    }

    public OrderGoReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderGoReturnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        // Inflates with this view as parent so the layout is attached, and the findViewById calls
        // below search that layout; bind relies on every one of these ids being present.
        inflate(getContext(), R.layout.uc_order_goreturn, this);
        outboundDateText = (TextView) findViewById(R.id.uc_order_goreturn_txt_title_date);
        outboundFromText = (TextView) findViewById(R.id.uc_order_goreturn_txt_title_airport1);
        outboundToText = (TextView) findViewById(R.id.uc_order_goreturn_txt_title_airport2);
        outboundAirlineImage = (ImageView) findViewById(R.id.uc_order_goreturn_img_airline1);
        outboundAirlineName = (TextView) findViewById(R.id.uc_order_goreturn_txt_airline1);
        outboundAircraftType = (TextView) findViewById(R.id.uc_order_goreturn_txt_airlinetype1);
        outboundDate = (TextView) findViewById(R.id.uc_order_goreturn_txt_date1);
        outboundTime = (TextView) findViewById(R.id.uc_order_goreturn_txt_time1);
        outboundFromEnAirport = (TextView) findViewById(R.id.uc_order_goreturn_txt_enairport1);
        outboundFromChAirport = (TextView) findViewById(R.id.uc_order_goreturn_txt_chairport1);
        outboundArrivalDate = (TextView) findViewById(R.id.uc_order_goreturn_txt_date2);
        outboundArrivalTime = (TextView) findViewById(R.id.uc_order_goreturn_txt_time2);
        outboundToEnAirport = (TextView) findViewById(R.id.uc_order_goreturn_txt_enairport2);
        outboundToChAirport = (TextView) findViewById(R.id.uc_order_goreturn_txt_chairport2);
        outboundFlyTime = (TextView) findViewById(R.id.uc_order_goreturn_txt_flytime1);
        outboundTurnLayout = (LinearLayout) findViewById(R.id.uc_order_goreturn_layout_turn);
        returnDateText = (TextView) findViewById(R.id.uc_order_return_txt_title_date);
        returnFromText = (TextView) findViewById(R.id.uc_order_return_txt_title_airport1);
        returnToText = (TextView) findViewById(R.id.uc_order_return_txt_title_airport2);
        returnAirlineImage = (ImageView) findViewById(R.id.uc_order_return_img_airline1);
        returnAirlineName = (TextView) findViewById(R.id.uc_order_return_txt_airline1);
        returnAircraftType = (TextView) findViewById(R.id.uc_order_return_txt_airlinetype1);
        returnDate = (TextView) findViewById(R.id.uc_order_return_txt_date1);
        returnTime = (TextView) findViewById(R.id.uc_order_return_txt_time1);
        returnFromEnAirport = (TextView) findViewById(R.id.uc_order_return_txt_enairport1);
        returnFromChAirport = (TextView) findViewById(R.id.uc_order_return_txt_chairport1);
        returnArrivalDate = (TextView) findViewById(R.id.uc_order_return_txt_date2);
        returnArrivalTime = (TextView) findViewById(R.id.uc_order_return_txt_time2);
        returnToEnAirport = (TextView) findViewById(R.id.uc_order_return_txt_enairport2);
        returnToChAirport = (TextView) findViewById(R.id.uc_order_return_txt_chairport2);
        returnFlyTime = (TextView) findViewById(R.id.uc_order_return_txt_flytime1);
        returnTurnLayout = (LinearLayout) findViewById(R.id.uc_order_return_layout_turn);
        returnLayout = (LinearLayout) findViewById(R.id.uc_layout_return);
    }

    public void bind(OrderModel orderModel, Context context) {

        // ImageLoader.getInstance() returns the shared Universal Image Loader instance, which must
        // already be configured elsewhere before images can load.
        imageLoader = ImageLoader.getInstance();

        // When flight segment info is present its list replaces the order's segments, which
        // changes the passed model; all code below and addTurnLayouts read segments through the
        // order.
        if (orderModel.getFlightSegmentData().getFlightSegInfo() != null) {
            orderModel.getOrder().setSegments(orderModel.getFlightSegmentData().getFlightSegInfo().getFlightSegList());
        } else {
            orderModel.getOrder().setSegments(orderModel.getOrder().getSegments());
        }

        // A segment counts as outbound when its comeback value contains "0" and as return when it
        // contains "1". Both lists are copied so later changes to the order do not change
        // them.
        final ArrayList<Segment> outboundSegments = Lists.newArrayList(Collections2.filter(orderModel.getOrder().getSegments(),
                new Predicate<Segment>() {
                    @Override
                    public boolean apply(Segment segment) {
                        return segment.getComeback().contains("0");
                    }
                }));
        final ArrayList<Segment> returnSegments = Lists.newArrayList(Collections2.filter(orderModel.getOrder().getSegments(),
                new Predicate<Segment>() {
                    @Override
                    public boolean apply(Segment segment) {
                        return segment.getComeback().contains("1");
                    }
                }));
        ArrayList<Segment> segments = orderModel.getOrder().getSegments();


        // outbound
        outboundDateText.setText(DateUtils.toWeekdayDate(segments.get(0).getFdate()));
        outboundFromText.setText(segments.get(0).getFcity());
        // With no return legs, the outbound destination is the arrival city of the last "0"
        // segment; for markers [0, 0, 0] the count is 3, so index 2 is used.
        if (returnSegments.size() == 0) {
            if (segments.size() > 1) {
                int lastOutboundIndex = Lists.newArrayList(Collections2.filter(segments, new Predicate<Segment>() {
                    @Override
                    public boolean apply(Segment segment) {
                        return segment.getComeback().contains("0");
                    }
                })).size() - 1;

                outboundToText.setText(segments.get(lastOutboundIndex).getTcity());
            } else {
                outboundToText.setText(segments.get(0).getTcity());
            }
        } else {
            // The outbound "0" segments come first, so their count minus one is the index of the
            // last outbound segment, whose arrival is the outbound destination.
            int lastOutboundIndex = Lists.newArrayList(Collections2.filter(segments, new Predicate<Segment>() {
                @Override
                public boolean apply(Segment segment) {
                    return segment.getComeback().contains("0");
                }
            })).size() - 1;
            outboundToText.setText(segments.get(lastOutboundIndex).getTcity());
        }
        Segment segmentOutbound = segments.get(0);
        // Reset on every bind so a value from an earlier bind is never reused; it is overwritten
        // below once a return trip is found.
        returnStartIndex = segments.size();
        imageLoader.displayImage(TravelUtils.getAirlineIconPath(getContext(), segmentOutbound.getCarr()), outboundAirlineImage);
        // Shows carrier name, a space, then the flight number; when that is null or empty it falls
        // back to carrier code joined to flight no, e.g. carrier "XX" with flight no "123" gives
        // "XX123".
        outboundAirlineName.setText(segmentOutbound.getCarrName() + " " + (!Strings.isNullOrEmpty(segmentOutbound.getFlightNum()) ?
                segmentOutbound.getFlightNum() : segmentOutbound.getCarr() + segmentOutbound.getFlightno()));
        if (!Strings.isNullOrEmpty(segmentOutbound.getEquipment_type())) {
            // Only the last space-separated word of the equipment type is shown after the prefix,
            // e.g. "abc 320" shows "320"; an empty or null type shows the fixed fallback text.
            String[] equs = segmentOutbound.getEquipment_type().split(" ");
            outboundAircraftType.setText("機型" + equs[equs.length - 1]);
        } else {
            outboundAircraftType.setText("機型 依航空公司公佈為主");
        }
        outboundDate.setText(DateUtils.formatDate(segmentOutbound.getFdate(), DateFormatPattern.Format_yyyyMMdd.getPattern(),DateFormatPattern.Format_MM_dd.getPattern()));
        outboundTime.setText(segmentOutbound.getFtime());
        outboundFromEnAirport.setText(segmentOutbound.getFcity());
        // The airport name is used only when the city name is exactly empty.
        outboundFromChAirport.setText(segmentOutbound.getfCityName().equals("") ? segmentOutbound.getFairportName() : segmentOutbound.getfCityName());
        outboundArrivalDate.setText(DateUtils.formatDate(segmentOutbound.getTdate(), DateFormatPattern.Format_yyyyMMdd.getPattern(),DateFormatPattern.Format_MM_dd.getPattern()));
        outboundArrivalTime.setText(segmentOutbound.getTtime());
        outboundToEnAirport.setText(segmentOutbound.getTcity());
        outboundToChAirport.setText(segmentOutbound.gettCityName().equals("") ? segmentOutbound.getTairportName() : segmentOutbound.gettCityName());

        // Flight time is split into whole hours and leftover minutes for the format string, e.g.
        // 135 gives 2 and 15.
        int hour = segmentOutbound.getFlytime() / 60;
        String strFlightlen = getResources().getString(R.string.order_FlyTime);
        outboundFlyTime.setText(String.format(strFlightlen, hour, (segmentOutbound.getFlytime() - (hour * 60))));

        // return
        if (returnSegments.size() == 0) {
            // One-way order: the return card is hidden, and when the second segment is outbound,
            // every segment from index 1 to the end becomes an outbound connection row; isMatchALL
            // true turns off the early stop.
            returnLayout.setVisibility(GONE);
            if (segments.size() > 1)
                if (segments.get(1).getComeback().equals("0"))
                    addTurnLayouts(orderModel, 1, segments.size(), outboundTurnLayout, TripType.Outbound, true);
        } else {
            // A "0" second segment means the outbound has connections, and addTurnLayouts sets
            // returnStartIndex when it reaches the first "1". Otherwise the outbound is direct and
            // the return starts at the second segment.
            if (segments.get(1).getComeback().equals("0")) {
                // isMatchALL false lets the scan stop at the first return leg and record its index
                // in returnStartIndex.
                addTurnLayouts(orderModel, 1, segments.size(), outboundTurnLayout, TripType.Outbound, false);
            } else {
                returnStartIndex = 1;
            }
            // The first return leg fills the return card; only this leg's own arrival is shown in
            // the card body, while the header uses the final segment's arrival.
            Segment segmentReturn = segments.get(returnStartIndex);
            returnDateText.setText(DateUtils.toWeekdayDate(segmentReturn.getFdate()));
            returnFromText.setText(segmentReturn.getFcity());
            returnToText.setText(segments.get(segments.size() - 1).getTcity());
            imageLoader.displayImage(TravelUtils.getAirlineIconPath(getContext(), segmentReturn.getCarr()), returnAirlineImage);
            returnAirlineName.setText(segmentReturn.getCarrName() + " " + (!Strings.isNullOrEmpty(segmentReturn.getFlightNum()) ?
                    segmentReturn.getFlightNum() : segmentReturn.getCarr() + segmentReturn.getFlightno()));
            if (!Strings.isNullOrEmpty(segmentReturn.getEquipment_type())) {
                String[] equs = segmentReturn.getEquipment_type().split(" ");
                returnAircraftType.setText("機型" + equs[equs.length - 1]);
            } else {
                returnAircraftType.setText("機型 依航空公司公佈為主");
            }
            returnDate.setText(DateUtils.formatDate(segmentReturn.getFdate(), DateFormatPattern.Format_yyyyMMdd.getPattern(),DateFormatPattern.Format_MM_dd.getPattern()));
            returnTime.setText(segmentReturn.getFtime());
            returnFromEnAirport.setText(segmentReturn.getFcity());
            returnFromChAirport.setText(segmentReturn.getfCityName().equals("") ? segmentReturn.getFairportName() : segmentReturn.getfCityName());
            returnArrivalDate.setText(DateUtils.formatDate(segmentReturn.getTdate(), DateFormatPattern.Format_yyyyMMdd.getPattern(),DateFormatPattern.Format_MM_dd.getPattern()));
            returnArrivalTime.setText(segmentReturn.getTtime());
            returnToEnAirport.setText(segmentReturn.getTcity());
            returnToChAirport.setText(segmentReturn.gettCityName().equals("") ? segmentReturn.getTairportName() : segmentReturn.gettCityName());

            // Same hours-and-minutes split as the outbound card, reusing the format string read
            // above.
            int hour2 = segmentReturn.getFlytime() / 60;
            returnFlyTime.setText(String.format(strFlightlen, hour2, segmentReturn.getFlytime() - (hour2 * 60)));
            // Return connection rows start one past the first return leg, e.g. markers [0, 0, 1,
            // 1] make the outbound scan set returnStartIndex to 2, the card shows segment 2, and
            // one row is added for segment 3.
            if (segments.get(segments.size() - 1).getComeback().equals("1")) {
                addTurnLayouts(orderModel, returnStartIndex + 1, segments.size(), returnTurnLayout, TripType.ReturnTrip, false);
            }
        }
    }

    /**
     * Tells addTurnLayouts which card it is filling; only Outbound has an early-stop rule.
     */
    public enum TripType {
        Outbound(0),
        ReturnTrip(1);

        private final int code;

        private TripType(int code) {
            this.code = code;
        }
    }

    //region --Helpers--
    private void addTurnLayouts(OrderModel orderModel, int segStart, int segEnd, LinearLayout layout, TripType tripType, boolean isMatchALL) {
        // Rebuilds the segment list by the same rule bind uses, so the indices passed in point at
        // the same segments.
        OrderModel orderTempModel = new OrderModel();
        if (orderModel.getFlightSegmentData().getFlightSegInfo() != null) {
            orderTempModel.getOrder().setSegments(orderModel.getFlightSegmentData().getFlightSegInfo().getFlightSegList());
        }
        else {
            orderTempModel.getOrder().setSegments(orderModel.getOrder().getSegments());
        }
        ArrayList<Segment> segments = orderTempModel.getOrder().getSegments();
        Segment segment;
        View turnView;
        TextView txtBetweenLocation, txtTurnTime, txtTurnDate1, txtTurnDate2;
        ImageView imgAirline;
        TextView txtairline, txtAirlinetype, txtTurnTime1, txtTurnTime2, txtTurnEnAirport1, txtTurnChAirport1,
                txtTurnEnAirport2, txtTurnChAirport2, txtFlyTime;

        // Each iteration inflates one connection row for segment i and appends it to the given
        // layout in order, so rows appear in segment order.
        for (int i = segStart; i < segEnd; i++) {
            segment = segments.get(i);
            // Inflated without a parent, so the row is attached only by the addView call at the
            // end of the iteration.
            turnView = LayoutInflater.from(getContext()).inflate(R.layout.uc_turn_airline, null);
            txtBetweenLocation = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turnplace);
            txtTurnTime = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turntime);

            imgAirline = (ImageView) turnView.findViewById(R.id.uc_order_goreturn_img_airline2);
            txtairline = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_airline2);
            txtAirlinetype = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_airlinetype2);
            txtTurnDate1 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_date1);
            txtTurnTime1 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_time1);
            txtTurnEnAirport1 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_enairport1);
            txtTurnChAirport1 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_chairport1);

            txtTurnDate2 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_date2);
            txtTurnTime2 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_time2);
            txtTurnEnAirport2 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_enairport2);
            txtTurnChAirport2 = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_turn_chairport2);
            txtFlyTime = (TextView) turnView.findViewById(R.id.uc_order_goreturn_txt_flytime2);

            // The row's connection place is this segment's departure city name, which is where the
            // previous leg landed.
            txtBetweenLocation.setText(segment.getfCityName());
            // Both times are parsed with the same pattern and the default time zone, so their
            // difference is the layover in milliseconds.
            SimpleDateFormat simpleDate = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd_HH_mm.getPattern());
            try {
                // Needs segment i-1 to exist, which holds because every caller starts at index 1
                // or later.
                Date dateF = simpleDate.parse(segments.get(i-1).getTdate() + " " + segments.get(i-1).getTtime());
                Date dateT = simpleDate.parse(segment.getFdate() + " " + segment.getFtime());
                double layoverMillis = Double.valueOf(dateT.getTime() - dateF.getTime());
                BigDecimal layover = BigDecimal.valueOf(layoverMillis);
                BigDecimal millisPerHour = BigDecimal.valueOf(3600000);
                // Layover hours are rounded up to one decimal, e.g. arriving 10:00 and leaving
                // 12:20 gives 8,400,000 ms / 3,600,000 = 2.33, shown as 2.4; a whole result such
                // as 3.0 shows as "3" after the ".0" is removed.
                String result = String.valueOf(layover.divide(millisPerHour, 1, BigDecimal.ROUND_UP).doubleValue());
                txtTurnTime.setText(String.format(getResources().getString(R.string.order_turnTime),result.replace(".0","")));
            }
            catch (Exception e) {
                e.printStackTrace();
            }



            imageLoader.displayImage(TravelUtils.getAirlineIconPath(getContext(), segment.getCarr()), imgAirline);
            txtairline.setText(segment.getCarrName() + " " + (!Strings.isNullOrEmpty(segment.getFlightNum()) ?
                    segment.getFlightNum() : segment.getCarr() + segment.getFlightno()));

            if (!Strings.isNullOrEmpty(segment.getEquipment_type())) {
                String[] equs = segment.getEquipment_type().split(" ");
                txtAirlinetype.setText("機型" + equs[equs.length - 1]);
            } else {
                txtAirlinetype.setText("機型 依航空公司公佈為主");
            }
            txtTurnDate1.setText(DateUtils.formatDate(segment.getFdate(), "yyyyMMdd","MM/dd"));
            txtTurnTime1.setText(segment.getFtime());
            txtTurnEnAirport1.setText(segment.getFcity());
            // Unlike the main cards, connection rows show the city names with no fallback to
            // airport names.
            txtTurnChAirport1.setText(segment.getfCityName());

            txtTurnDate2.setText(DateUtils.formatDate(segment.getTdate(), "yyyyMMdd","MM/dd"));
            txtTurnTime2.setText(segment.getTtime());
            txtTurnEnAirport2.setText(segment.getTcity());
            txtTurnChAirport2.setText(segment.gettCityName());

            int hour = segment.getFlytime() / 60;
            String strFlightlen = getResources().getString(R.string.order_FlyTime);
            txtFlyTime.setText(String.format(strFlightlen, hour, segment.getFlytime() - (hour * 60)));
            layout.addView(turnView);
            // With isMatchALL true, or for ReturnTrip, which has no case, the loop runs to segEnd.
            if (!isMatchALL) {
                switch (tripType) {
                    case Outbound:
                        // When the next segment is the first return leg, its index is recorded for
                        // bind, and the method returns so no return leg is added to the outbound
                        // layout.
                        if (segments.get(i + 1).getComeback().equals("1")) {
                            returnStartIndex = i + 1;
                            return;
                        }
                        break;
                }
            }
        }
    }
    //endregion
}
