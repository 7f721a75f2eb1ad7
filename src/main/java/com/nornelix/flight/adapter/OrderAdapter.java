/*
 * Binds a list of Order records into rows and can add one progress row after them. getItemCount
 * and getItemViewType both read the loading flag, so the footer exists at index orders.size() only
 * while it is set; showLoadingFooter sets it and rebinds everything, and hideLoadingFooter removes
 * that one position. Clicks on item rows come back through the adapter, which reads the row
 * position from the view tag set during binding and hands it, with the whole list, to the
 * registered listener.
 */
package com.nornelix.flight.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.transform.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

/////////////////////////////////////////////////
//  訂單紀錄內容適配器
/////////////////////////////////////////////////
public class OrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private static final int ITEM = 1;
    private static final int LOADING = 0;
    /**
     * Package-private flag read by getItemCount and getItemViewType; while true there is one extra
     * row at index orders.size() for the progress bar.
     */
    boolean loading = false;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear after a
     * notify call.
     */
    private List<Order> orders;
    private int layoutResId;
    private ItemClickListener<List<Order>> itemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((OrderViewHolder) holder, position);
    }


    public OrderAdapter(List<Order> orders, int layoutResId) {
        this.orders = orders;
        this.layoutResId = layoutResId;
    }

    /**
     * Item rows get this adapter as their click listener; the progress row gets none. Any view
     * type other than the two constants throws.
     */
    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        OrderViewHolder holder = null;
        switch (viewType) {
            case ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                view.setOnClickListener(this);
                holder = new OrderViewHolder(view);
                break;
            case LOADING:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_progressbar, parent, false);

                holder = new OrderViewHolder(v);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNoText;
        public TextView ticketNameText;
        public TextView goDateText;
        public TextView yearText;
        public TextView dateText;
        public TextView weekText;
        public TextView statusText;
        public TextView priceText;


        private ImageView statusImage;


        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_no);
            ticketNameText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_ticket);
            goDateText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_godate);
            yearText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_year);
            dateText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_date);
            weekText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_week);
            statusText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_type);
            priceText = (TextView) itemView.findViewById(R.id.uc_order_item_txt_price);
            statusImage = (ImageView) itemView.findViewById(R.id.uc_img_order_status);

        }
    }


    /**
     * Only ITEM rows are filled; the progress footer has nothing to bind.
     */
    public void bindOrderViewHolder(OrderViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM:
                Order order = orders.get(position);
                // The tag holds the position at bind time and is what onClick reads back.
                holder.itemView.setTag(position);
                // Only the character at index 3 of getWtYear is kept, so that value needs at least
                // four characters or substring throws.
                holder.orderNoText.setText(order.getWtYear().substring(3, 4) + "-" + order.getWtOrdr());
                holder.ticketNameText.setText(order.getName());
                holder.goDateText.setText(DateUtils.toWeekdayDate(order.getFdate()));

                // getOrderDate must be at least ten characters long: the first four go to yearText
                // and indices 5 to 9 to dateText, skipping the separator at index 4.
                holder.yearText.setText(order.getOrderDate().substring(0, 4));
                holder.dateText.setText(order.getOrderDate().substring(5, 10));
                // Slashes are stripped before DateUtils.toWeekdayDate, and its result must have at
                // least twelve characters, since the single character at index 11 is shown after
                // 星期.
                String weekdayDate = DateUtils.toWeekdayDate(order.getOrderDate().replace("/", ""));
                holder.weekText.setText("星期" + weekdayDate.substring(11, 12));

                // Only " ", "1", "F" and "G" set a status and its colour. Any other value leaves the
                // text from the last order shown in this recycled row.
                if (order.getFlow().equals(" ")) {
                    holder.statusText.setText("未處理");
                    holder.statusText.setTextColor(Color.parseColor("#CC0000"));
                } else if (order.getFlow().equals("1")) {
                    holder.statusText.setText("處理中");
                    holder.statusText.setTextColor(Color.parseColor("#000000"));
                } else if (order.getFlow().equals("F")) {
                    holder.statusText.setText("處理完成");
                    holder.statusText.setTextColor(Color.parseColor("#000000"));
                } else if (order.getFlow().equals("G")) {
                    holder.statusText.setText("開票完成");
                    holder.statusText.setTextColor(Color.parseColor("#000000"));
                }
                DecimalFormat fmt = new DecimalFormat("###,###");
                // The total is parsed as an int, so a non-numeric value throws
                // NumberFormatException; the pattern groups thousands with no decimals, e.g.
                // 1234567 becomes 1,234,567.
                holder.priceText.setText(fmt.format(Integer.valueOf(order.getTotalamount())));
                // The status icon shows only when getReadETkt is exactly "0".
                holder.statusImage.setVisibility(order.getReadETkt().equals("0") ? View.VISIBLE : View.GONE);

                break;
        }

    }


    @Override
    public int getItemCount() {
        // With 10 orders and loading set, 11 rows are reported and index 10 is the footer.
        return (loading) ? orders.size() + 1 : orders.size();

    }

    @Override
    public int getItemViewType(int position) {

        return (loading && (position == orders.size())) ? LOADING : ITEM;
    }


    @Override
    public long getItemId(int position) {

        return position;
    }


    public void hideLoadingFooter() {
        // This check is true only while loading is set, so a second call does nothing; the
        // position removed is the footer's index, orders.size().
        if(getItemViewType(orders.size()) == LOADING) {
            // 通知頁尾位置變動
            notifyItemRemoved(orders.size());
            loading = false;
        }
    }

    public void showLoadingFooter() {
        loading = true;
        // Setting the flag and rebinding all rows makes the footer appear after the last order.
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {

        if (itemClickListener != null) {
            // The cast needs the tag set in bindOrderViewHolder; the listener gets the clicked
            // view, its position and the whole list.
            itemClickListener.onItemClick(view, (int) view.getTag(), orders);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
}

}
