/*
 * Shows fare options as rows, each with the validating carrier's logo, the first leg's carrier
 * name, a rounded total price, and times and airports for the legs in the segment's flight list.
 * The mode fixed at construction decides how the leg list is laid out: in mode 0 all legs belong
 * to one direction, filling the outbound block and up to two connection rows, while in mode 1 the
 * list is split in half between outbound and return for lists of 2, 4 or 6 legs. setSegments swaps
 * the data without telling the RecyclerView, so refresh must follow it. Clicks come back through
 * the adapter, which reads the row position from the view tag and passes it with the current list
 * to the listener.
 */
package com.nornelix.flight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nornelix.flight.R;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.datamodels.FlightSegment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/////////////////////////////////////////////////
//  票證選擇資訊適配器
/////////////////////////////////////////////////
public class TicketAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Layout inflated for every row; it must contain each view id the chosen mode writes to, since
     * binding uses the looked-up views without null checks.
     */
    private int layoutResId ;
    private List<FlightSegment> segments;
    private ItemClickListener<List<FlightSegment>> itemClickListener;
    /**
     * Shared ImageLoader used to put carrier logos into the rows.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Used both to inflate rows and to build the logo path for TravelUtils.
     */
    private Context context;

    /**
     * 0 lays the leg list out as one direction, 1 as outbound plus return; any other value binds
     * only the logo, carrier name and price.
     */
    private int mode =0;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTicketViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTicketViewHolder((TicketViewHolder) holder, position);
    }


    /**
     * The segment list is held by reference, so edits to it appear only after refresh.
     */
    public TicketAdapter(List<FlightSegment> segments, int layoutResId, Context context, int mode) {
        this.segments = segments;
        this.layoutResId = layoutResId;
        this.context = context;
        this.mode = mode;
    }

    /**
     * viewType is ignored: every row uses the same layout, attached later by the RecyclerView
     * since attachToRoot is false.
     */
    public TicketViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
        TicketViewHolder holder = null;

        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        view.setOnClickListener(this);
        holder = new TicketViewHolder(view);

        return holder;
    }


    /**
     * All views are looked up once per inflated row. By how binding uses them, turnList1 and
     * turnList2 hold outbound connections, backList the return block, and turnList3 and turnList4
     * return connections.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public ImageView airportImage;
        public TextView airportText;
        public ImageView goImage;
        public ImageView backImage;
        public TextView moneyText;

        public TextView goTime1Text;
        public TextView goAirport1Text;
        public TextView goTime2Text;
        public TextView goAirport2Text;
        public LinearLayout turnList1;
        public TextView turn1Time1Text;
        public TextView turn1Airport1Text;
        public TextView turn1Time2Text;
        public TextView turn1Airport2Text;

        public LinearLayout turnList2;
        public TextView turn2Time1Text;
        public TextView turn2Airport1Text;
        public TextView turn2Time2Text;
        public TextView turn2Airport2Text;

        public LinearLayout backList ;
        public TextView backTime1Text;
        public TextView backAirport1Text;
        public TextView backTime2Text;
        public TextView backAirport2Text;
        public LinearLayout turnList3;
        public TextView turn3Time1Text;
        public TextView turn3Airport1Text;
        public TextView turn3Time2Text;
        public TextView turn3Airport2Text;
        public LinearLayout turnList4;
        public TextView turn4Time1Text;
        public TextView turn4Airport1Text;
        public TextView turn4Time2Text;
        public TextView turn4Airport2Text;

        public TicketViewHolder(View itemView) {
            super(itemView);
            airportImage = (ImageView) itemView.findViewById(R.id.uc_ticket_item_img_airport);
            airportText = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_airport);
            goImage = (ImageView) itemView.findViewById(R.id.uc_ticket_item_img_go);
            backImage = (ImageView) itemView.findViewById(R.id.uc_ticket_item_img_back);
            moneyText = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_money);

            goTime1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_gotime1);
            goAirport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_goairport1);
            goTime2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_gotime2);
            goAirport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_goairport2);
            turnList1 = (LinearLayout) itemView.findViewById(R.id.uc_ticket_item_layout_turn_list_1);
            turn1Time1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time1_01);
            turn1Airport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport1_01);
            turn1Time2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time2_01);
            turn1Airport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport2_01);

            turnList2 = (LinearLayout) itemView.findViewById(R.id.uc_ticket_item_layout_turn_list_2);
            turn2Time1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time1_02);
            turn2Airport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport1_02);
            turn2Time2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time2_02);
            turn2Airport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport2_02);

            backList = (LinearLayout) itemView.findViewById(R.id.uc_ticket_item_back);
            backTime1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_backtime1);
            backAirport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_backairport1);
            backTime2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_backtime2);
            backAirport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_backairport2);

            turnList3 = (LinearLayout) itemView.findViewById(R.id.uc_ticket_item_layout_turn_list_3);
            turn3Time1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time1_03);
            turn3Airport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport1_03);
            turn3Time2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time2_03);
            turn3Airport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport2_03);

            turnList4 = (LinearLayout) itemView.findViewById(R.id.uc_ticket_item_layout_turn_list_4);
            turn4Time1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time1_04);
            turn4Airport1Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport1_04);
            turn4Time2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_time2_04);
            turn4Airport2Text = (TextView) itemView.findViewById(R.id.uc_ticket_item_txt_turn_airport2_04);
        }
    }


    /**
     * Only replaces the reference; nothing is redrawn until refresh is called.
     */
    public void setSegments(List<FlightSegment> data){
        segments =  data;
    }

    public void refresh() {
        // Rebinds every row, which is what makes a list set by setSegments visible.
        notifyDataSetChanged();
    }

    /**
     * The leg list is read fresh from the segment on each access and must hold at least one leg,
     * since index 0 is used unconditionally.
     */
    public void bindTicketViewHolder(TicketViewHolder holder, int position) {

        FlightSegment segment = segments.get(position);
        // The tag holds the bind-time position that onClick reads back.
        holder.itemView.setTag(position);
        // 航空公司 Logo
        imageLoader.displayImage(TravelUtils.getAirlineIconPath(context, segment.getValidatingCarrier()), holder.airportImage);
        // 航空公司名稱
        holder.airportText.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getCarrName());
        // 機票幣值
        BigDecimal subtotal = segment.getEquivFareAmount().add(segment.getTotalQTaxAmount()).add(segment.getTotalTaxAmount()).setScale(0,BigDecimal.ROUND_HALF_UP);
        // The subtotal above adds fare, Q tax and tax and rounds half up to a whole unit: 1000.40
        // + 150.30 + 200.25 = 1350.95 becomes 1351, shown as 1,351.
        DecimalFormat fmt   = new DecimalFormat("###,###");

        holder.moneyText.setText(fmt.format(subtotal));

        // Both branches write into the same holder fields, so a recycled row keeps only what the
        // branch for its leg count overwrites.
        switch (mode){
            case 0: // 單程
                // Mode 0 has no return trip, so the direction images and the return block are
                // hidden.
                holder.goImage.setVisibility(View.GONE);
                holder.backImage.setVisibility(View.GONE);
                holder.backList.setVisibility(View.GONE);


                //--------------去程
                holder.goTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFtime());
                // Leg 0 always fills the main outbound row, with its departure here and its
                // arrival below.
                holder.goAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFairport());


                holder.goTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTtime());
                holder.goAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTairport());

                // Both connection rows are hidden first so a recycled row that showed a longer
                // itinerary does not keep them.
                holder.turnList1.setVisibility(View.GONE);
                holder.turnList2.setVisibility(View.GONE);



                //--------------轉機
                if((segment.getFlightSegInfo().getFlightSegList().size() > 1)){
                    // A second leg goes into the first connection row.
                    holder.turn1Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFtime());
                    holder.turn1Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFairport());
                    holder.turn1Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTtime());
                    holder.turn1Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTairport());

                    holder.turnList1.setVisibility(View.VISIBLE);
                    holder.turnList2.setVisibility(View.GONE);
                }

                // Both checks run in turn: with 3 legs the first shows turnList1 and this one adds
                // turnList2; legs from index 3 on are never shown in this mode.
                if((segment.getFlightSegInfo().getFlightSegList().size() > 2)){

                    holder.turn2Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFtime());
                    holder.turn2Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFairport());

                    holder.turn2Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTtime());
                    holder.turn2Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTairport());


                    holder.turnList1.setVisibility(View.VISIBLE);
                    holder.turnList2.setVisibility(View.VISIBLE);
                }
                break;

            // The list is taken as outbound legs first, then the same number of return legs: 2
            // legs split 1 and 1, 4 split 2 and 2, 6 split 3 and 3. Any other count matches none
            // of the checks below, so only the logo, name and price change.
            case 1: //來回
                //--------------去程
                if(segment.getFlightSegInfo().getFlightSegList().size() == 2){

                    // With 2 legs, leg 0 is the whole outbound trip.
                    holder.goTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFtime());
                    holder.goAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFairport());
                    holder.goTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTtime());
                    holder.goAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTairport());


                    // Leg 1 is the whole return trip.
                    holder.backTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFtime());
                    holder.backAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFairport());
                    holder.backTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTtime());
                    holder.backAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTairport());


                    // No connections in either direction, so all four connection rows are hidden.
                    holder.turnList1.setVisibility(View.GONE);
                    holder.turnList2.setVisibility(View.GONE);
                    holder.turnList3.setVisibility(View.GONE);
                    holder.turnList4.setVisibility(View.GONE);
                }

                //--------------去程轉機1
                if(segment.getFlightSegInfo().getFlightSegList().size() == 4){

                    // With 4 legs, leg 0 starts the outbound trip.
                    holder.goTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFtime());
                    holder.goAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFairport());
                    holder.goTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTtime());
                    holder.goAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTairport());

                    //--------------去程轉機2
                    holder.turn1Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFtime());
                    // Leg 1 is the single outbound connection, shown in turnList1.
                    holder.turn1Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFairport());
                    holder.turn1Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTtime());
                    holder.turn1Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTairport());


                    //--------------回程
                    holder.backTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFtime());
                    // Leg 2 starts the return trip.
                    holder.backAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFairport());
                    holder.backTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTtime());
                    holder.backAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTairport());


                    //--------------回程轉機1
                    holder.turn3Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getFtime());
                    // Leg 3 is the single return connection, shown in turnList3.
                    holder.turn3Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getFairport());
                    holder.turn3Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getTtime());
                    holder.turn3Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getTairport());

                    // The first stop row of each direction is shown and the second hidden.
                    holder.turnList1.setVisibility(View.VISIBLE);
                    holder.turnList3.setVisibility(View.VISIBLE);
                    holder.turnList2.setVisibility(View.GONE);
                    holder.turnList4.setVisibility(View.GONE);
                }

                //--------------去程轉機2-1
                if(segment.getFlightSegInfo().getFlightSegList().size() == 6){

                    // With 6 legs, leg 0 starts the outbound trip.
                    holder.goTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFtime());
                    holder.goAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getFairport());

                    holder.goTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTtime());
                    holder.goAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(0).getTairport());


                    //--------------去程轉機2-2-1
                    holder.turn1Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFtime());
                    // Legs 1 and 2 are the two outbound connections, in turnList1 and turnList2.
                    holder.turn1Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getFairport());

                    holder.turn1Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTtime());
                    holder.turn1Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(1).getTairport());


                    //--------------去程轉機2-2-2
                    holder.turn2Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFtime());
                    // Second outbound connection, from leg 2.
                    holder.turn2Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getFairport());

                    holder.turn2Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTtime());
                    holder.turn2Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(2).getTairport());


                    //--------------回程
                    holder.backTime1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getFtime());
                    // Leg 3 starts the return trip.
                    holder.backAirport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getFairport());

                    holder.backTime2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getTtime());
                    holder.backAirport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(3).getTairport());


                    //--------------回程轉機2-1-1
                    holder.turn3Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(4).getFtime());
                    // Legs 4 and 5 are the two return connections, in turnList3 and turnList4.
                    holder.turn3Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(4).getFairport());

                    holder.turn3Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(4).getTtime());
                    holder.turn3Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(4).getTairport());


                    //--------------回程轉機2-1-2
                    holder.turn4Time1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(5).getFtime());
                    // Second return connection, from leg 5.
                    holder.turn4Airport1Text.setText(segment.getFlightSegInfo().getFlightSegList().get(5).getFairport());

                    holder.turn4Time2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(5).getTtime());
                    holder.turn4Airport2Text.setText(segment.getFlightSegInfo().getFlightSegList().get(5).getTairport());

                    // Two connections each way, so every connection row is shown.
                    holder.turnList1.setVisibility(View.VISIBLE);
                    holder.turnList2.setVisibility(View.VISIBLE);
                    holder.turnList3.setVisibility(View.VISIBLE);
                    holder.turnList4.setVisibility(View.VISIBLE);

                }
                break;


        }

    }


    @Override
    public void onClick(View view)
    {

        // The listener gets the clicked view, the position stored as its tag at bind time, and the
        // current segment list.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (int)view.getTag(), segments);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null stops click callbacks.
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {

        // One row per segment, with no extra footer row; the list must not be null.
        return segments.size();
    }

    @Override
    public long getItemId(int position) {

        // Ids follow the row position, not the segment shown in it.
        return position;
    }


}
