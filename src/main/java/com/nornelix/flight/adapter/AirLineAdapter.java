/*
 * Shows a list of airline entries in a RecyclerView, each row giving a code, a name and a second
 * name from one inflated layout. newViewHolder inflates the row and makes the adapter itself the
 * click listener. bindViewHolder fills the texts and stores the row's position as the view's tag,
 * and onClick reads that tag back to report the position and the whole list to the registered
 * ItemClickListener. The list is held by reference, so setAirLines only swaps it and the owner has
 * to notify the adapter for the change to show.
 */
package com.nornelix.flight.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.model.datamodels.AirLine;

import java.util.List;

public class AirLineAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<AirLine> airLines;
    private ItemClickListener<List<AirLine>> clickListener;
    private int layoutId;

    public AirLineAdapter(List<AirLine> airLines, int layoutId) {
        this.airLines = airLines;
        this.layoutId = layoutId;
    }

    public void setAirLines(List<AirLine> airLines) {
        this.airLines = airLines;
    }

    public AirLineViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        view.setOnClickListener(this);
        return new AirLineViewHolder(view);
    }

    /**
     * Each visibility is set explicitly in both branches because recycled holders keep the
     * previous row's state. getCode and geteName must return non-null strings, since equals is
     * called on them.
     */
    public void bindViewHolder(AirLineViewHolder holder, int position) {
        holder.codeText.setText(airLines.get(position).getCode());
        holder.nameText.setText(airLines.get(position).getName());
        holder.eNameText.setText(airLines.get(position).geteName());
        holder.itemView.setTag(position);

        // The code is hidden only when both code and eName are empty. For example, code "" with
        // eName "X" keeps both visible, while code "CI" with eName "" shows the code and, through
        // the next check, hides eName.
        if (airLines.get(position).getCode().equals("") && airLines.get(position).geteName().equals("")) {
            holder.codeText.setVisibility(View.GONE);
            holder.eNameText.setVisibility(View.GONE);
        } else {
            holder.codeText.setVisibility(View.VISIBLE);
            holder.eNameText.setVisibility(View.VISIBLE);
        }

        if (airLines.get(position).geteName().equals("")) {
            holder.eNameText.setVisibility(View.GONE);
        } else {
            holder.eNameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindViewHolder((AirLineViewHolder) viewHolder, position);
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer stored in bindViewHolder, unboxed here; with no listener
        // registered the click is ignored.
        if (clickListener != null)
            clickListener.onItemClick(view, (int) view.getTag(), airLines);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return airLines.size();
    }

    public static class AirLineViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText;
        public TextView nameText;
        public TextView eNameText;

        public AirLineViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.uc_airlines_item_txt_name1);
            nameText = (TextView) itemView.findViewById(R.id.uc_airlines_item_txt_name2);
            eNameText = (TextView) itemView.findViewById(R.id.uc_airlines_item_txt_name3);
        }
    }
}
