/*
 * Shows a searchable list of airlines passed in through the launching intent and stores the one
 * the user taps in the shared search model before closing. onCreate unwraps the list and wires up
 * the adapter, item clicks and keyboard hiding. A text watcher then either restores the full list
 * or hands the typed text to filterAirlines. Every path that swaps the adapter's data also
 * registers a new click listener, so the tapped position indexes the list being shown. Which
 * search-model field receives the airline depends on currentPage.
 */
package com.nornelix.flight.activities.Ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.adapter.AirLineAdapter;
import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.listener.ItemClickListener;

import org.parceler.Parcels;

import java.util.ArrayList;

public class ActAirlines extends BaseNavActivity {
    private EditText searchInput;
    private RecyclerView airlinesList;
    private LinearLayout notesLayout;
    /**
     * Replaced in onCreate by the unwrapped extra, which may be null; after that it stays the
     * unfiltered source that every search starts from.
     */
    private ArrayList<AirLine> airlines = new ArrayList<>();
    /**
     * Latest search result; the click listener set in filterAirlines reads from it, so it must be
     * the same list the adapter is showing.
     */
    private ArrayList<AirLine> filteredAirlines;
    private AirLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply an extras bundle with an "airlines" entry; Parceler turns that
        // entry back into the list.
        airlines = Parcels.unwrap((Parcelable) getIntent().getExtras().get("airlines"));

        searchInput = (EditText) findViewById(R.id.edit_airlines_search);
        LinearLayout cancelButton = (LinearLayout) findViewById(R.id.layout_airlines_cancel);
        notesLayout = (LinearLayout) findViewById(R.id.layout_airlines_notes);
        final View noDataSplitter = findViewById(R.id.view_airlines);

        airlinesList = (RecyclerView) findViewById(R.id.recycler_airlines_list);
        airlinesList.setHasFixedSize(true);
        airlinesList.setLayoutManager(new LinearLayoutManager(this));
        airlinesList.setItemAnimator(new DefaultItemAnimator());

        // adapter is only created in this branch, so when airlines is null the search box leaves
        // the notes layout as it is.
        if(airlines!=null){
            noDataSplitter.setVisibility(View.GONE);
            notesLayout.setVisibility(View.GONE);
            adapter = new AirLineAdapter(airlines,R.layout.uc_airlines_item);
            airlinesList.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // The ticket search page writes the ticket airline and any other page writes
                    // the flight airline; the screen closes right after, so the caller reads the
                    // choice from searchModel.
                    switch (currentPage) {
                        case ActTicketSearch:
                            searchModel.setTicketAirLineData(airlines.get(position));
                            break;
                        default:
                            searchModel.setFlightAirLineData(airlines.get(position));
                            break;
                    }
                    finish();
                }
            });
            // Any change in scroll state, such as the user starting to drag, closes the soft
            // keyboard opened by the search box.
            airlinesList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                                 @Override
                                                 public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                     super.onScrollStateChanged(recyclerView, newState);
                                                     InputMethodManager imm =
                                                             (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                     imm.hideSoftInputFromWindow(
                                                             searchInput.getWindowToken(),
                                                             0);
                                                 }
                                             });
        }else {
            // With no list there is nothing to search, so only the notes view is shown.
            notesLayout.setVisibility(View.VISIBLE);
            airlinesList.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchTxt = editable.toString();

                // Clearing the box restores the full list and a listener indexing it. The airlines
                // check keeps this branch off when no adapter exists, and the text then falls to
                // filterAirlines, which does nothing in that case.
                if (Strings.isNullOrEmpty(searchTxt) && airlines != null) {
                    notesLayout.setVisibility(View.GONE);
                    airlinesList.setVisibility(View.VISIBLE);
                    adapter.setAirLines(airlines);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object data) {
                            switch (currentPage) {
                                case ActTicketSearch:
                                    searchModel.setTicketAirLineData(airlines.get(position));
                                    break;
                                default:
                                    searchModel.setFlightAirLineData(airlines.get(position));
                                    break;
                            }
                            finish();
                        }
                    });
                } else {
                    filterAirlines(searchTxt);
                }
            }
        });
    }

    /**
     * Search filter
     * @param searchTxt search input txt
     */
    private void filterAirlines(final String searchTxt){
        if (airlines != null) {
            filteredAirlines = new ArrayList<>();
            // The keyword is upper-cased and tested with contains against code, English name and
            // name, so typing "ca" looks for "CA" and a field stored in lower case does not match.
            final String keyword = searchTxt.toUpperCase();
            filteredAirlines = Lists.newArrayList(
                    Collections2.filter(airlines, new Predicate<AirLine>() {
                        public boolean apply(AirLine anAirline) {
                            return anAirline.getCode().contains(keyword) || anAirline.geteName().contains(keyword)
                                    || anAirline.getName().contains(keyword);
                        }
                    })
            );
            //if search result is empty
            if(filteredAirlines.size()==0){
                // The adapter keeps its previous data here; only the views switch, so the notes
                // take the list's place.
                airlinesList.setVisibility(View.GONE);
                notesLayout.setVisibility(View.VISIBLE);
            }else{
                notesLayout.setVisibility(View.GONE);
                airlinesList.setVisibility(View.VISIBLE);
                // The adapter now shows the filtered list, and the new listener below reads
                // filteredAirlines, so positions line up with the shown rows.
                adapter.setAirLines(filteredAirlines);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data) {
                        switch (currentPage) {
                            case ActTicketSearch:
                                searchModel.setTicketAirLineData(filteredAirlines.get(position));
                                break;
                            default:
                                searchModel.setFlightAirLineData(filteredAirlines.get(position));
                                break;
                        }
                        finish();
                    }
                });}
        }
    }

    /**
     * Supplies the layout resource to the base activity; the view lookups in onCreate depend on it
     * holding those ids.
     */
    @Override
    protected int getLayoutId() { return R.layout.act_airlines; }
}
