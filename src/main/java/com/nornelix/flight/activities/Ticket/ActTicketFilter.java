/*
 * Lets the user narrow the ticket list by a time slot or by an airline, with one tab and one list
 * for each. Picking any row but the first loads cached segments from CalendarRepository. Those
 * segments are returned under the "FlightSegment" extra with result code 1, and the screen closes.
 * The first row in either list clears every choice, marks itself and closes without setting a
 * result. On start, the stored choices decide which rows are checked and whether the airline tab
 * opens.
 */
package com.nornelix.flight.activities.Ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.account.CalendarRepository;
import com.nornelix.flight.model.viewmodels.ChooseAirLineModel;
import com.nornelix.flight.model.viewmodels.TicketFilterModel;

import org.parceler.Parcels;

import java.util.ArrayList;

public class ActTicketFilter extends BaseNavActivity {
    private TextView timeTab;
    private TextView companyTab;
    private LinearLayout companyLayout;
    private ListView timeList;
    private ListView companyList;
    /**
     * Display names in the order of ticketFilters, so a list position is also an index into it.
     */
    private ArrayList timeLabels = new ArrayList();
    /**
     * Airline names in the order of the search model's airline filter list; position 0 is the row
     * that clears the filter.
     */
    private ArrayList companyLabels = new ArrayList();
    /**
     * Row checked on start, 0 when no filter is marked; it is checked again when a pick finds no
     * segments.
     */
    private int selectedTimeIndex;
    private int selectedCompanyIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText(getString(R.string.title_activity_act_ticket_list));
        this.timeTab = (TextView) this.findViewById(R.id.txt_ticket_filter_time);
        this.companyTab = (TextView) this.findViewById(R.id.txt_ticket_filter_company);
        this.timeList = (ListView) this.findViewById(R.id.listView_flight_search_time);
        this.companyList = (ListView) this.findViewById(R.id.listView_flight_search_company);
        this.companyLayout = (LinearLayout) this.findViewById(R.id.layout_flight_search_company);
        this.companyLayout.setVisibility(View.GONE);


        for (TicketFilterModel model : ticketFilters) {
            timeLabels.add(model.getName());
        }

        for (ChooseAirLineModel model : searchModel.getTicketFilter_AirLine()) {
            companyLabels.add(model.getName());
        }

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, R.layout.uc_ticket_filter_right_item, R.id.uc_ticket_filter_right_item_txt, timeLabels);
        timeList.setAdapter(timeAdapter);
        timeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Row 0 removes the time filter: choices are cleared, the airline row is unchecked
                // and row 0 is marked before closing.
                if (i == 0) {
                    clearChoices();
                    companyList.setItemChecked(selectedCompanyIndex, false);
                    ticketFilters.get(i).setChoice(true);
                    finish();
                } else {
                    // The row index i goes straight to the repository, so the label order here
                    // decides which cached time slot is loaded.
                    ArrayList<FlightSegment> segmentsByTime = CalendarRepository.getInstance().loadCachedSegmentsByTime(ActTicketFilter.this, i);

                    if (segmentsByTime.size() == 0) {
                        // Nothing matches, so the earlier row is checked again and the screen
                        // stays open.
                        timeList.setItemChecked(selectedTimeIndex, true);
                        AlertDialogHelper.showMessage(ActTicketFilter.this, getString(R.string.alert_select_title), getString(R.string.alert_select_msg));
                    } else {
                        clearChoices();
                        companyList.setItemChecked(selectedCompanyIndex, false);
                        ticketFilters.get(i).setChoice(true);

                        // The segments ride on the launching intent, which goes back to the caller
                        // as the result with code 1.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FlightSegment", Parcels.wrap(segmentsByTime));
                        intent.putExtras(bundle);

                        setResult(1, intent);
                        finish();
                    }
                }
            }
        });

        timeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the time tab with white text and sets the airline tab back to black
                // text on no background.
                timeTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_area));
                timeTab.setTextColor(Color.parseColor("#ffffff"));
                companyTab.setBackgroundDrawable(null);
                companyTab.setTextColor(Color.parseColor("#000000"));
                companyLayout.setVisibility(View.GONE);
            }
        });

        companyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCompanyFilter();
            }
        });

        //highlight choice filter
        for (int i = 0; i < ticketFilters.size(); i++) {
            // If several entries are marked, the last one wins.
            if (ticketFilters.get(i).isChoice())
                selectedTimeIndex = i;
        }

        timeList.setItemChecked(selectedTimeIndex, true);

        // A marked airline opens the airline tab on start; showCompanyFilter runs once for each
        // marked entry.
        for (int i = 0; i < searchModel.getTicketFilter_AirLine().size(); i++) {
            if (searchModel.getTicketFilter_AirLine().get(i).isChoose()) {
                selectedCompanyIndex = i;
                showCompanyFilter();
            }
        }


    }

    /**
     * Highlights the airline tab and shows its list, building a new adapter and click listener on
     * every call.
     */
    private void showCompanyFilter() {
        companyTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_area));
        companyTab.setTextColor(Color.parseColor("#ffffff"));
        timeTab.setBackgroundDrawable(null);
        timeTab.setTextColor(Color.parseColor("#000000"));
        companyLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<String> companyAdapter = new ArrayAdapter<String>(ActTicketFilter.this, R.layout.uc_ticket_filter_right_item, R.id.uc_ticket_filter_right_item_txt, companyLabels);
        companyList.setAdapter(companyAdapter);
        companyList.setItemChecked(selectedCompanyIndex, true);
        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    clearChoices();
                    timeList.setItemChecked(selectedTimeIndex, false);
                    searchModel.getTicketFilter_AirLine().get(i).setChoose(true);
                    finish();
                } else {
                    // The airline's code selects the cached segments for that carrier.
                    String carrier = searchModel.getTicketFilter_AirLine().get(i).getCode();
                    ArrayList<FlightSegment> segmentsByCarrier = CalendarRepository.getInstance().loadCachedSegmentsByCarrier(ActTicketFilter.this, carrier);

                    // As on the time list, the earlier company row is checked again when no
                    // segments match.
                    if (segmentsByCarrier.size() == 0) {
                        companyList.setItemChecked(selectedCompanyIndex, true);
                        AlertDialogHelper.showMessage(ActTicketFilter.this, getString(R.string.alert_select_title), getString(R.string.alert_select_msg));
                    } else {
                        clearChoices();
                        timeList.setItemChecked(selectedTimeIndex, false);
                        searchModel.getTicketFilter_AirLine().get(i).setChoose(true);

                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FlightSegment", Parcels.wrap(segmentsByCarrier));
                        intent.putExtras(bundle);

                        setResult(1, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Unmarks every time slot and every airline, so the next choice is the only one marked.
     */
    public void clearChoices() {
        for (TicketFilterModel model : ticketFilters) {
            model.setChoice(false);
        }
        for (ChooseAirLineModel model : searchModel.getTicketFilter_AirLine()) {
            model.setChoose(false);
        }
    }

    /**
     * Supplies the layout resource whose ids onCreate looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_ticket_filter;
    }
}
