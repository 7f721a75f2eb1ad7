/*
 * Lets the user pick a departure or arrival city, either from the parent and child city lists
 * passed in the intent or from a search. Typing is debounced: each change cancels the pending
 * Timer and schedules a task one second later. That task either sends message 1 to restore the
 * full list or posts searchAirports to the handler. Departure searches filter childCities locally,
 * while arrival searches call CityRepository, and handleCities turns the reply into city models.
 * Search results reach the views through numbered Handler messages, and selectCity writes the
 * tapped city to the search model before the screen closes.
 */
package com.nornelix.flight.activities.Ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.adapter.CityAdapter;
import com.nornelix.flight.adapter.DividerItemDecoration;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.account.CityRepository;
import com.nornelix.flight.model.viewmodels.CityModel;
import com.nornelix.flight.listener.ItemClickListener;
import com.sticky.headers.StickyHeaderDecoration;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActAirports extends BaseNavActivity {
    private EditText searchInput;
    private ProgressBar progressBar;
    private RecyclerView airportsList;
    private LinearLayout notesLayout;
    private Button clearButton;
    /**
     * Current search result, written by searchAirports or handleCities and read by the click
     * listeners set for messages 4 and 5.
     */
    private ArrayList<CityModel> filteredCities;
    /**
     * Header entries handed to the adapter as lookup cities; handleCities may replace them with
     * the line models from an API reply.
     */
    private List<CityModel> parentCities;
    /**
     * Full city list, shown whenever the search box is empty.
     */
    private List<CityModel> childCities;

    private CityAdapter adapter;
    /**
     * Replaced on every keystroke, because a cancelled Timer cannot schedule again.
     */
    private Timer searchTimer = new Timer();
    /**
     * Created in onCreate on the main thread, so its messages and posted tasks run where views may
     * be touched.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        searchInput = (EditText)findViewById(R.id.edit_airports_search);
        progressBar = (ProgressBar)findViewById(R.id.pbProgess);
        clearButton = (Button)findViewById(R.id.btn_clear);
        clearButton.setVisibility(View.GONE);
        LinearLayout cancelButton = (LinearLayout)findViewById(R.id.layout_airports_cancel);

        airportsList = (RecyclerView)findViewById(R.id.airports_list);

        notesLayout = (LinearLayout) findViewById(R.id.layout_airports_notes);

        // On the arrival page the bottom title uses the ticket_bottom_to_title string instead of
        // the layout's default.
        if (currentPage == ActivityId.ActTicketSearchArrival) {
            final TextView bottomTitle = (TextView)findViewById(R.id.txt_bottom_title);
            bottomTitle.setText(getString(R.string.ticket_bottom_to_title));
        }

        // Opening this screen resets the ticket airline choice to an empty code and the default
        // name below.
        searchModel.getTicketAirLineData().setCode("");
        searchModel.getTicketAirLineData().setName("不限");

        // Both lists come from Parceler extras named "parent" and "child", so the caller must
        // supply an extras bundle.
        parentCities = Parcels.unwrap((Parcelable) getIntent().getExtras().get("parent"));
        childCities = Parcels.unwrap((Parcelable) getIntent().getExtras().get("child"));

        if(parentCities!=null){
            notesLayout.setVisibility(View.GONE);
            adapter = new CityAdapter(this,parentCities,childCities, R.layout.uc_airport_header, R.layout.uc_airport_item);
            airportsList.setAdapter(adapter);
            airportsList.setLayoutManager(new LinearLayoutManager(this));
            // The sticky header decoration takes its headers from the adapter, and the divider
            // decoration is added after it.
            StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
            airportsList.addItemDecoration(decor);
            DividerItemDecoration decoration = new DividerItemDecoration(this);
            airportsList.addItemDecoration(decoration);
            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // The position indexes childCities, the list the adapter was built with.
                    selectCity(position, childCities);
                    finish();
                }
            });
            airportsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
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
        }
        else {
            notesLayout.setVisibility(View.VISIBLE);
        }

        //get search msg
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message codes: 1 empty input, 2 search started, 3 no results, 4 local results, 5
                // API results.
                switch (msg.what) {
                    case 1: //no search input
                        notesLayout.setVisibility(View.GONE);
                        // Restores the full lists and a listener indexing childCities, so taps
                        // match the adapter's data again.
                        adapter.setCities(childCities);
                        adapter.setLookupCities(parentCities);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data) {
                                selectCity(position, childCities);
                                finish();
                            }
                        });
                        airportsList.setAdapter(adapter);
                        airportsList.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        notesLayout.setVisibility(View.GONE);
                        // searchAirports sends this before any filtering, so the progress bar
                        // shows while the API call runs.
                        progressBar.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        break;
                    case 3: //search result is empty
                        clearButton.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                        progressBar.setVisibility(View.INVISIBLE);
                        notesLayout.setVisibility(View.VISIBLE);
                        airportsList.setVisibility(View.GONE);
                        break;
                    case 4: //search result is not empty
                        clearButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        // No need to hide the notes here: message 2, which searchAirports sends
                        // first, has already done it.
                        adapter.setCities(filteredCities);
                        adapter.setLookupCities(parentCities);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data) {
                                selectCity(position, filteredCities);
                                finish();
                            }
                        });
                        airportsList.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        clearButton.setVisibility(View.VISIBLE);
                        notesLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        // Same as message 4, but this one also hides the notes and attaches the
                        // adapter to the list again.
                        adapter.setCities(filteredCities);
                        adapter.setLookupCities(parentCities);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data) {
                                selectCity(position, filteredCities);
                                finish();
                            }
                        });
                        airportsList.setAdapter(adapter);
                        airportsList.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };

        //search airports by key input
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without a city list there is no adapter to show results in.
                if (adapter == null) {
                    return;
                }
                // Captured for each keystroke, so the delayed task searches the text as it was at
                // that moment.
                final String input = editable.toString();

                //schedule a search task
                TimerTask searchTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, which must not touch views, so both
                        // branches hand the work to the main-thread handler.
                        if (Strings.isNullOrEmpty(input)) {
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }else{
                            handler.post(() -> searchAirports(input));
                        }
                    }
                };

                // Debounce: each keystroke cancels the task left pending by the last one, so only
                // text left unchanged for 1000 ms is searched. Typing "pa" and then "par" within a
                // second searches only "par".
                searchTimer.cancel();
                searchTimer = new Timer();
                searchTimer.schedule(searchTask, 1000);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which after the delay sends message 1 to
                // restore the full list.
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stores the chosen city as departure or arrival line.
     * @param position index of the chosen city
     * @param cities list the index refers to
     */
    private void selectCity(int position, List<CityModel> cities){
        // Only the departure page writes the go line; every other page writes the arrival line.
        if (currentPage == ActivityId.ActTicketSearchDeparture){
            searchModel.setGoCityLine(cities.get(position));
        }else{
            searchModel.setArrCityLine(cities.get(position));
        }
    }

    /**
     * search city
     * @param searchTxt search input text
     */
    private void searchAirports(final String searchTxt){
        //start search
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);

        // The keyword is upper-cased and tested with contains on code and name, so typing "sh"
        // searches for "SH".
        if(currentPage == ActivityId.ActTicketSearchDeparture) {//search city in local array
            filteredCities = new ArrayList<>();
            final String keyword = searchTxt.toUpperCase();
            filteredCities = Lists.newArrayList(
                    Collections2.filter(childCities, new Predicate<CityModel>() {
                        public boolean apply(CityModel aCity) {
                            return aCity.getCode().contains(
                                    keyword) || aCity.getName().contains(keyword);
                        }
                    })
            );
            // Message 4 shows the matches and message 3 shows the notes.
            Boolean hasResults = (filteredCities.size() == 0)?false:true;

            Message resultMsg = new Message();
            resultMsg.what = hasResults?4:3;
            handler.sendMessage(resultMsg);
        }
        else {//search city by API
            // A reply for text the user has since changed is dropped; a failed call hides the
            // progress bar and shows the error.
            CityRepository.getInstance().searchCities(searchTxt, new Callback() {
                @Override
                public void success(Object o, Response response) {
                    // The callback is untyped, so the reply is cast to a list of city lines.
                    ArrayList<CityLine> cities_array = (ArrayList<CityLine>) o;
                    if (searchTxt.equals(searchInput.getText().toString())) {
                        handleCities(cities_array, response);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    progressBar.setVisibility(View.INVISIBLE);
                    AlertDialogHelper.showError(ActAirports.this, error);
                }
            });
        }
    }

    /**
     * Turns an API reply into two lists: one model per line, carrying its line and line name, and
     * one model per city, tagged with its line's value, both in reply order. A null reply yields
     * message 3. Any other reply yields message 5, even one with no cities.
     */
    private void handleCities(ArrayList<CityLine> cities_array, Response response) {
        // Reset before the null check, so message 3 leaves an empty result behind.
        filteredCities = new ArrayList<>();

        Message msg = new Message();

        if (cities_array == null) {
            msg.what = 3;
        }else {
            List<CityModel> lineModels = new ArrayList<>();

            for (CityLine line : cities_array) {
                CityModel lineModel = new CityModel();
                lineModel.setLine(line.getLine());
                lineModel.setName(line.getLineName());

                lineModels.add(lineModel);

                List<City> cities = line.getCity();
                // Each city copies its name, code and country and takes the line value of the
                // entry it sits under.
                for (City city : cities) {
                    CityModel cityModel = new CityModel();
                    cityModel.setName(city.getName());
                    cityModel.setCode(city.getCode());
                    cityModel.setCountry(city.getCountry());
                    cityModel.setLine(line.getLine());
                    filteredCities.add(cityModel);
                }
            }

            // The header lookup only grows: if it holds 3 entries and the reply has 5 lines, the 5
            // line models replace them, while a reply of 2 lines keeps the 3.
            if (parentCities.size() < lineModels.size()) {
                parentCities = lineModels;
            }
            msg.what = 5;
        }
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending search task so it cannot post to the handler after the activity is gone.
        searchTimer.cancel();
    }

    /**
     * Supplies the layout resource whose ids onCreate looks up.
     */
    @Override
    protected int getLayoutId() { return R.layout.act_airports; }

}
