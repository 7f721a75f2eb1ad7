/*
 * Lists cities in a RecyclerView with sticky section headers. Each city's line value serves both
 * as the header ID and as the key into a separate lookup list that supplies the header title. Row
 * clicks reach the adapter's onClick through the position tag set during binding and are passed on
 * with the full city list to the registered ItemClickListener. Both lists are held by reference,
 * so the setters only swap them and the owner must notify the adapter afterwards.
 */
package com.nornelix.flight.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.listener.ItemClickListener;
import com.nornelix.flight.model.viewmodels.CityModel;
import com.sticky.headers.StickyHeaderAdapter;

import java.util.List;

/**
 * Adapter for a city list. Item views and header views are created and bound separately. The
 * header methods onCreateHeaderViewHolder and onBindHeaderViewHolder delegate to
 * newHeaderViewHolder and bindHeaderViewHolder.
 */
public class CityAdapter extends RecyclerView.Adapter implements View.OnClickListener, StickyHeaderAdapter {
    /**
     * The displayed rows; each row's line also selects its header ID and title.
     */
    private List<CityModel> cities;
    /**
     * Entries that supply section titles, matched to cities by equal line strings.
     */
    private List<CityModel> lookupCities;
    private ItemClickListener<List<CityModel>> clickListener;
    private int headerLayoutId;
    private int itemLayoutId;

    public CityAdapter(Activity activity, List<CityModel> lookupCities, List<CityModel> cities, int headerLayoutId, int itemLayoutId) {
        this.lookupCities = lookupCities;
        this.cities = cities;
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public void setLookupCities(List<CityModel> lookupCities) {
        this.lookupCities = lookupCities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    public AirportViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false);
        view.setOnClickListener(this);
        return new AirportViewHolder(view);
    }

    public void bindItemViewHolder(AirportViewHolder holder, int position) {
        holder.leftText.setText(cities.get(position).getName());
        holder.rightText.setText(cities.get(position).getCode());
        // This Integer position tag is what onClick reads back.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItemViewHolder((AirportViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The line string is parsed as a long, so it must be numeric; a line of "3" gives header
        // ID 3, and cities with equal lines get equal IDs.
        return Long.parseLong(cities.get(position).getLine());
    }

    public TitleViewHolder newHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(headerLayoutId, parent, false);
        return new TitleViewHolder(view);
    }

    public void bindHeaderViewHolder(TitleViewHolder holder, int position) {
        // The header title is the name of the lookup entry sharing this city's line.
        String title = null;
        // A linear scan takes the first lookup entry whose line matches; with no match, title
        // stays null and null is passed to setText.
        int lookupCitiesLength = lookupCities.size();
        for (int i = 0; i < lookupCitiesLength; i++) {
            if (lookupCities.get(i).getLine().equals(cities.get(position).getLine())) {
                title = lookupCities.get(i).getName();
                break;
            }
        }

        holder.titleText.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return this.newHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderViewHolder((TitleViewHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        // Unboxes the position tag set in bindItemViewHolder; with no listener registered the
        // click is ignored.
        if (clickListener != null)
            clickListener.onItemClick(view, (int) view.getTag(), cities);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.uc_airport_item_txt_title);
        }
    }

    public static class AirportViewHolder extends RecyclerView.ViewHolder {
        public TextView leftText;
        public TextView rightText;

        public AirportViewHolder(View itemView) {
            super(itemView);
            leftText = (TextView) itemView.findViewById(R.id.uc_airport_item_txt_left);
            rightText = (TextView) itemView.findViewById(R.id.uc_airport_item_txt_right);
        }
    }
}
