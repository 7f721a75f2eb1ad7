/*
 * Displays flight search results in a RecyclerView. Each item is a group of connecting segments
 * drawn into one row with up to three segment slots, and an optional loading footer can follow as
 * the last item. getItemCount and getItemViewType both read footerVisible, so showFooter and
 * hideFooter change the item count and then notify the RecyclerView. bindFlightHolder fills only
 * flight rows, showing or hiding the second and third slots and the transfer labels according to
 * the group's size. When the detail button is enabled, its click writes the group's final
 * destination into the shared BaseNavActivity.searchModel and opens ActTicketSearch with the first
 * segment's airline.
 */
package com.nornelix.flight.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Ticket.ActTicketSearch;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.datamodels.Segment;

import java.util.ArrayList;
import java.util.List;

public class FlightSegmentAdapter extends RecyclerView.Adapter {
    /**
     * Each inner list is one itinerary in travel order; it must hold at least one segment, since
     * binding reads index 0.
     */
    private ArrayList<ArrayList<Segment>> segmentGroups;
    private Boolean detailButtonEnabled;
    private int layoutId;
    private Context context;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * When true, one extra item at index segmentGroups.size() shows the progress layout.
     */
    boolean footerVisible = false;

    public FlightSegmentAdapter(ArrayList<ArrayList<Segment>> segmentGroups, int layoutId, Context context, Boolean detailButtonEnabled) {
        this.segmentGroups = segmentGroups;
        this.layoutId = layoutId;
        this.context = context;
        this.detailButtonEnabled = detailButtonEnabled;

        if (Strings.isNullOrEmpty(BaseNavActivity.airlineIconUrl)) {
        }
    }

    /**
     * Both layouts are wrapped in FlightViewHolder. The footer holder's view lookups run against
     * the progress layout, and bindFlightHolder leaves that holder untouched because it checks the
     * view type first.
     */
    public FlightViewHolder newViewHolder(ViewGroup parent, int viewType) {
        FlightViewHolder holder;

        // View type 1 is a flight row, 0 the loading footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            holder = new FlightViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.uc_progressbar, parent, false);
            holder = new FlightViewHolder(view);
        } else {
            // getItemViewType only yields 0 or 1, so any other type ends here with an exception.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    public void bindFlightHolder(FlightViewHolder holder, final int position) {
        // Footer holders (type 0) are skipped entirely.
        if (holder.getItemViewType() == 1) {
            List<Segment> segment = segmentGroups.get(position);

            imageLoader.displayImage(TravelUtils.getAirlineIconPath(context, segment.get(0).getCarr()), holder.firstLogo);
            holder.firstAirlineName.setText(segment.get(0).getCarrName());
            holder.firstPlaneName.setText(segment.get(0).getCarr() + segment.get(0).getFlightno());
            // The row's tag is the whole segment list, not a position.
            holder.itemView.setTag(segment);

            // A flyday without "-" gets the fixed daily label. Otherwise the dashes are stripped
            // and the rest is parsed, so "-3" becomes 3 and goes to toChineseDayNumber; a
            // non-numeric remainder makes Integer.valueOf throw.
            if (!segment.get(0).getFlyday().contains("-")) {
                holder.firstDate.setText("每天");
            } else {
                String chineseDay = TravelUtils.toChineseDayNumber(Integer.valueOf(segment.get(0).getFlyday().replace("-", "")));
                holder.firstDate.setText(chineseDay);
            }
            holder.firstDepartTime.setText(segment.get(0).getFtime());
            holder.firstDepartCity.setText(segment.get(0).getFcity());
            holder.firstArriveTime.setText(segment.get(0).getTtime());
            holder.firstArriveCity.setText(segment.get(0).getTcity());

            // Recycled holders keep earlier visibility, so each size case sets every slot. One
            // segment hides the transfer and the second and third slots; two segments show the
            // first transfer and the second slot; three or more also show the second transfer and
            // the third slot. Segments past the third are not shown.
            if (segment.size() == 1) {
                holder.firstTransferLayout.setVisibility(View.GONE);
                holder.secondSegmentLayout.setVisibility(View.GONE);
                holder.thirdSegmentLayout.setVisibility(View.GONE);
            } else {
                holder.firstTransferLayout.setVisibility(View.VISIBLE);
                holder.secondSegmentLayout.setVisibility(View.VISIBLE);
                // The transfer label is the first segment's arrival city name with the airport
                // suffixes removed, the longer one first, so a name ending in 國際機場 loses the whole
                // suffix rather than keeping 國際. The arrival airport code is then appended.
                holder.firstTransferText.setText(segment.get(0).gettCityName().replace("國際機場", "").replace("機場", "") + segment.get(0).getTairport());
                // Reset to hidden here, and shown again below only for groups of three or more.
                holder.secondTransferLayout.setVisibility(View.GONE);

                imageLoader.displayImage(TravelUtils.getAirlineIconPath(context, segment.get(1).getCarr()), holder.secondLogo);
                holder.secondAirlineName.setText(segment.get(1).getCarrName());
                holder.secondPlaneName.setText(segment.get(1).getCarr() + segment.get(1).getFlightno());
                holder.itemView.setTag(segment);

                if (!segment.get(1).getFlyday().contains("-")) {
                    holder.secondDate.setText("每天");
                } else {
                    final String chineseDay = TravelUtils.toChineseDayNumber(Integer.valueOf(segment.get(1).getFlyday().replace("-", "")));
                    holder.secondDate.setText(chineseDay);
                }

                holder.secondDepartTime.setText(segment.get(1).getFtime());
                holder.secondDepartCity.setText(segment.get(1).getFcity());
                holder.secondArriveTime.setText(segment.get(1).getTtime());
                holder.secondArriveCity.setText(segment.get(1).getTcity());

                holder.thirdSegmentLayout.setVisibility(View.GONE);
                if (segment.size() >= 3) {
                    holder.secondTransferLayout.setVisibility(View.VISIBLE);
                    holder.secondTransferText.setText(segment.get(1).gettCityName().replace("國際機場", "").replace("機場", "") + segment.get(1).getTairport());
                    holder.thirdSegmentLayout.setVisibility(View.VISIBLE);

                    imageLoader.displayImage(TravelUtils.getAirlineIconPath(context, segment.get(2).getCarr()), holder.thirdLogo);
                    holder.thirdAirlineName.setText(segment.get(2).getCarrName());
                    holder.thirdPlaneName.setText(segment.get(2).getCarr() + segment.get(2).getFlightno());
                    holder.itemView.setTag(segment);

                    if (!segment.get(2).getFlyday().contains("-")) {
                        holder.thirdDate.setText("每天");
                    } else {
                        final String chineseDay = TravelUtils.toChineseDayNumber(Integer.valueOf(segment.get(2).getFlyday().replace("-", "")));
                        holder.thirdDate.setText(chineseDay);
                    }

                    holder.thirdDepartTime.setText(segment.get(2).getFtime());
                    holder.thirdDepartCity.setText(segment.get(2).getFcity());
                    holder.thirdArriveTime.setText(segment.get(2).getTtime());
                    holder.thirdArriveCity.setText(segment.get(2).getTcity());
                }
            }

            // The position tag lets the click handler find which group this button belongs to.
            holder.detailButton.setTag(position);

            // detailButtonEnabled is a Boolean unboxed here, so it must not be null.
            if (detailButtonEnabled) {
                holder.detailButton.setVisibility(View.VISIBLE);

                // A new listener replaces the previous one on every bind, so a recycled button
                // never keeps an old handler.
                holder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseNavActivity.currentPage = ActivityId.ActFlightList;
                        // Reads the position back from the tag set just above, then looks up that
                        // group in the current list.
                        final int position = Integer.valueOf(String.valueOf(v.getTag()));
                        List<Segment> searchSegment = segmentGroups.get(position);
                        int segmentCount = searchSegment.size();

                        // The arrival city in the shared search model becomes the last segment's
                        // arrival airport and city name, for example index 2 in a three-segment
                        // group, so the search targets the trip's final destination.
                        BaseNavActivity.searchModel.getArrCityLine().setCode(searchSegment.get(segmentCount - 1).getTairport());
                        BaseNavActivity.searchModel.getArrCityLine().setName(searchSegment.get(segmentCount - 1).gettCityName());

                        Intent it = new Intent(context, ActTicketSearch.class);
                        // The airline name and code come from the first segment only.
                        it.putExtra("AirLineName", searchSegment.get(0).getCarrName());
                        it.putExtra("AirLineCode", searchSegment.get(0).getCarr());
                        context.startActivity(it);
                    }
                });
            } else {
                // INVISIBLE keeps the button's space in the row, unlike GONE.
                holder.detailButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFlightHolder((FlightViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // For example, 20 groups with the footer showing gives 21 items.
        return (footerVisible) ? segmentGroups.size() + 1 : segmentGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is only ever the position right after the last group.
        if (footerVisible && position == segmentGroups.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void hideFooter() {
        // The type at index size() is 0 only while footerVisible is true, so calling this when no
        // footer is shown does nothing.
        int viewType = this.getItemViewType(segmentGroups.size());

        if (viewType == 0) {
            // Reports removal of the footer's position, then clears the flag so later counts leave
            // it out.
            notifyItemRemoved(segmentGroups.size());
            footerVisible = false;
        }
    }

    public void refreshList() {
        // Rebinds every row; the group list is held by reference, so this is how in-place changes
        // to it reach the screen.
        notifyDataSetChanged();
    }

    public void showFooter() {
        footerVisible = true;
        // A full refresh after setting the flag; calling this again while the footer is shown
        // still leaves a single footer.
        notifyDataSetChanged();
    }

    /**
     * Holds the views for three segment slots, the two transfer labels between them, the
     * containers of the second and third slots, and the detail button. The third slot has no
     * transfer label because no fourth segment is shown.
     */
    public static class FlightViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstLogo;
        public TextView firstAirlineName;
        public TextView firstPlaneName;
        public TextView firstDate;
        public TextView firstDepartTime;
        public TextView firstDepartCity;
        public TextView firstArriveTime;
        public TextView firstArriveCity;
        public LinearLayout firstTransferLayout;
        public TextView firstTransferText;

        public ImageView secondLogo;
        public TextView secondAirlineName;
        public TextView secondPlaneName;
        public TextView secondDate;
        public TextView secondDepartTime;
        public TextView secondDepartCity;
        public TextView secondArriveTime;
        public TextView secondArriveCity;
        public LinearLayout secondTransferLayout;
        public TextView secondTransferText;

        public ImageView thirdLogo;
        public TextView thirdAirlineName;
        public TextView thirdPlaneName;
        public TextView thirdDate;
        public TextView thirdDepartTime;
        public TextView thirdDepartCity;
        public TextView thirdArriveTime;
        public TextView thirdArriveCity;

        public LinearLayout secondSegmentLayout;
        public LinearLayout thirdSegmentLayout;
        public LinearLayout detailButton;

        public FlightViewHolder(View itemView) {
            super(itemView);
            firstLogo = (ImageView) itemView.findViewById(R.id.uc_flight_img_1);
            firstAirlineName = (TextView) itemView.findViewById(R.id.uc_flight_airname_1);
            firstPlaneName = (TextView) itemView.findViewById(R.id.uc_flight_airplanename_1);
            firstDate = (TextView) itemView.findViewById(R.id.uc_flight_flydate_1);
            firstDepartTime = (TextView) itemView.findViewById(R.id.uc_flight_gotime_1);
            firstDepartCity = (TextView) itemView.findViewById(R.id.uc_flight_gocity_1);
            firstArriveTime = (TextView) itemView.findViewById(R.id.uc_flight_totime_1);
            firstArriveCity = (TextView) itemView.findViewById(R.id.uc_flight_tocity_1);
            firstTransferLayout = (LinearLayout) itemView.findViewById(R.id.uc_flight_layout_turn_1);
            firstTransferText = (TextView) itemView.findViewById(R.id.uc_fligth_item_airplane_1);

            secondLogo = (ImageView) itemView.findViewById(R.id.uc_flight_img_2);
            secondAirlineName = (TextView) itemView.findViewById(R.id.uc_flight_airname_2);
            secondPlaneName = (TextView) itemView.findViewById(R.id.uc_flight_airplanename_2);
            secondDate = (TextView) itemView.findViewById(R.id.uc_flight_flydate_2);
            secondDepartTime = (TextView) itemView.findViewById(R.id.uc_flight_gotime_2);
            secondDepartCity = (TextView) itemView.findViewById(R.id.uc_flight_gocity_2);
            secondArriveTime = (TextView) itemView.findViewById(R.id.uc_flight_totime_2);
            secondArriveCity = (TextView) itemView.findViewById(R.id.uc_flight_tocity_2);
            secondTransferLayout = (LinearLayout) itemView.findViewById(R.id.uc_flight_layout_turn_2);
            secondTransferText = (TextView) itemView.findViewById(R.id.uc_fligth_item_airplane_2);

            thirdLogo = (ImageView) itemView.findViewById(R.id.uc_flight_img_3);
            thirdAirlineName = (TextView) itemView.findViewById(R.id.uc_flight_airname_3);
            thirdPlaneName = (TextView) itemView.findViewById(R.id.uc_flight_airplanename_3);
            thirdDate = (TextView) itemView.findViewById(R.id.uc_flight_flydate_3);
            thirdDepartTime = (TextView) itemView.findViewById(R.id.uc_flight_gotime_3);
            thirdDepartCity = (TextView) itemView.findViewById(R.id.uc_flight_gocity_3);
            thirdArriveTime = (TextView) itemView.findViewById(R.id.uc_flight_totime_3);
            thirdArriveCity = (TextView) itemView.findViewById(R.id.uc_flight_tocity_3);

            secondSegmentLayout = (LinearLayout) itemView.findViewById(R.id.uc_flight_layout_2);
            thirdSegmentLayout = (LinearLayout) itemView.findViewById(R.id.uc_flight_layout_3);
            detailButton = (LinearLayout) itemView.findViewById(R.id.uc_flight_btn);
        }
    }
}
