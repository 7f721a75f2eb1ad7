/*
 * Builds the flight ticket search form from the inherited searchModel and lets the user edit it.
 * onCreate seeds searchModel according to currentPage and derives default departure and return
 * dates. It then wires listeners that load cities or airlines through the repositories and open
 * picker screens, setting currentPage before each launch. It also handles the passenger-count
 * dialog, the trip-type and transfer toggles, the calendar launches and the search button.
 * onResume and onActivityResult redraw the airport, airline, transfer and date widgets from
 * searchModel, so values written to it while this screen is hidden appear when it returns.
 */
package com.nornelix.flight.activities.Ticket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.ActCalendar;
import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.enums.AirportDirection;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.AirLineRepository;
import com.nornelix.flight.model.account.CityRepository;
import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.viewmodels.CityModel;
import com.nornelix.flight.model.viewmodels.SearchModel;
import com.nornelix.flight.views.AirportBtn;
import com.nornelix.flight.views.CalendarBtn;
import com.nornelix.flight.views.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

//機票查詢
public class ActTicketSearch extends BaseNavActivity {

  /**
   * Transfer-preference toggle pair. Tapping a side highlights it and sets
   * searchModel.setTransAirportType to 1 for the left side or 0 for the right side.
   */
  private LinearLayout ll_turn_left;
  private LinearLayout ll_turn_right;

  private AirportBtn abtn_departure;
  private AirportBtn abtn_arrival;
  /**
   * cbtn_departureDate and cbtn_arrivalDate sit in the two-date row (ll_search_date_two) shown for
   * flight type 1. cbtn_date is the single date button shown for flight type 0.
   */
  private CalendarBtn cbtn_departureDate;
  private CalendarBtn cbtn_arrivalDate;
  private CalendarBtn cbtn_date;
  private TextView txt_tickets_type_left;
  private TextView txt_tickets_type_right;
  private TextView tv_turn_left;
  private TextView tv_turn_right;
  private TextView tv_airlines;

  /**
   * Rebuilt by createChildAdapter each time the adult count changes, and read right after that
   * call to fill the children wheel.
   */
  private NumericWheelAdapter childAdapter;

  /**
   * Shared by all three calendar launches, so onActivityResult cannot tell which date button
   * started the calendar.
   */
  private int requestCode = 10;
  /**
   * Shown before each repository call. It is dismissed in both the success and the failure paths,
   * so a request never leaves it on screen.
   */
  private LoadingDialog progressDialog = null;

  @Override
  protected int getLayoutId() {
    return R.layout.act_ticket_search;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // The middle and right slots of the inherited navigation bar are reused as the phone and home
    // buttons.
    LinearLayout ll_tel = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_mid);

    LinearLayout ll_home = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_right);

    abtn_departure = (AirportBtn) findViewById(R.id.layout_ticket_search_departure);

    abtn_arrival = (AirportBtn) findViewById(R.id.layout_ticket_search_arrival);

    LinearLayout ll_airlines = (LinearLayout) findViewById(R.id.layout_ticket_search_airlines);

    LinearLayout ll_tickets = (LinearLayout) findViewById(R.id.layout_ticket_search_tickets);

    cbtn_departureDate = (CalendarBtn) findViewById(R.id.layout_ticket_search_departure_date);

    cbtn_arrivalDate = (CalendarBtn) findViewById(R.id.layout_ticket_search_return_date);

    ll_turn_left = (LinearLayout) findViewById(R.id.layout_ticket_search_turn_left);

    ll_turn_right = (LinearLayout) findViewById(R.id.layout_ticket_search_turn_right);

    final LinearLayout ll_tickets_type_left = (LinearLayout) findViewById(R.id.layout_ticket_search_tickets_type_left);

    final LinearLayout ll_tickets_type_right = (LinearLayout) findViewById(R.id.layout_ticket_search_tickets_type_right);

    cbtn_date = (CalendarBtn) findViewById(R.id.layout_ticket_search_date);

    final LinearLayout ll_search_date_two = (LinearLayout)findViewById(R.id.layout_ticket_search_date2);

    Button btn_search = (Button) findViewById(R.id.btn_ticket_search_search);

    txt_tickets_type_left = (TextView) findViewById(R.id.txt_ticket_search_tickets_type_left);

    txt_tickets_type_right = (TextView) findViewById(R.id.txt_ticket_search_tickets_type_right);

    tv_turn_left = (TextView) findViewById(R.id.txt_ticket_search_turn_left);

    tv_turn_right = (TextView) findViewById(R.id.txt_ticket_search_turn_right);

    tv_airlines = (TextView) findViewById(R.id.txt_ticket_search_airlines);

    final TextView tv_adult = (TextView) findViewById(R.id.txt_ticket_search_tickets_adult);

    progressDialog = LoadingDialog.create(this, false);

    // currentPage records where this screen was entered from, and it selects how much of
    // searchModel is reset.
    switch (currentPage) {

      case ActHome:

        // Coming from home replaces the whole model with fixed default airports, flight type 1 and
        // one adult. Any earlier search state is dropped.
        searchModel = new SearchModel();

        searchModel.getGoCityLine().setCode("TPE");

        searchModel.getGoCityLine().setName(getString(R.string.ticket_search_departure_airport));

        searchModel.getArrCityLine().setCountry("CN");

        searchModel.getArrCityLine().setCode("HKG");

        searchModel.getArrCityLine().setName(getString(R.string.ticket_search_arrive_airport));

        searchModel.setFlightType(1);

        searchModel.getTicketAirLineData().setCode("");

        searchModel.getTicketAirLineData().setName(getString(R.string.ticket_search_turn_right));

        searchModel.setSheetsAdult(1);

        break;

      // Coming back from the flight list keeps the existing model but takes the airline name and
      // code from the Intent extras and resets the adult count to 1. A missing extra stores null,
      // and onResume then skips the airline label.
      case ActFlightList:

        String airLineName = getIntent().getStringExtra("AirLineName");

        String airLineCode = getIntent().getStringExtra("AirLineCode");

        searchModel.getTicketAirLineData().setName(airLineName);

        searchModel.getTicketAirLineData().setCode(airLineCode);

        searchModel.setSheetsAdult(1);

        break;

      // Any other entry point keeps searchModel exactly as it is.
      default:
        break;
    }

    // Starts at the current moment. The branches below either move it to the default departure day
    // or overwrite it with the stored departure date, and the return date is always derived from
    // it.
    Calendar calendar = Calendar.getInstance();

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            DateFormatPattern.Format_yyyyMMdd.getPattern());

    Date currentTime = new Date();

    //預設出發日：18點前為三天後，18點後為四天後
    if (searchModel.getStartTime() == null) {

      // This runs only when no start time is stored yet. The time is pinned to 18:00:00.000 today,
      // so the check below compares against the exact cut-off. For example, at 17:59 the departure
      // becomes today + 3 days, and at 18:01 it becomes today + 4 days, both at 00:00.
      calendar.set(Calendar.HOUR_OF_DAY, 18);

      calendar.set(Calendar.MINUTE, 0);

      calendar.set(Calendar.SECOND, 0);

      calendar.set(Calendar.MILLISECOND, 0);

      if (currentTime.after(calendar.getTime())) {

        calendar.set(Calendar.HOUR_OF_DAY, 0);

        calendar.add(Calendar.DATE, 4);

        currentTime = calendar.getTime();

      }
      else {

        calendar.set(Calendar.HOUR_OF_DAY, 0);

        calendar.add(Calendar.DATE, 3);

        currentTime = calendar.getTime();

      }

      // The stored start time is the chosen day at midnight, because the hour is reset to 0 and
      // minutes, seconds and milliseconds were already zeroed.
      searchModel.setStartTime(calendar.getTime());

    }

    // When a start time already existed, currentTime is still now, so a missing departure date
    // falls back to today's date rather than the 3- or 4-day default.
    if (searchModel.getGoDepDate() == null) {

      searchModel.setGoDepDate(simpleDateFormat.format(currentTime));

    }
    else {

      try {

        // Loading the stored departure date into calendar makes the return date below follow it.
        // If parsing fails, only the stack trace is printed, and calendar keeps its previous value
        // (now or the computed default).
        calendar.setTime(simpleDateFormat.parse(searchModel.getGoDepDate()));

      } catch (ParseException e) {

        e.printStackTrace();

      }

    }

    cbtn_departureDate.inflateLayout(1);

    // The same departure date is shown on both the two-date row button and the single date button,
    // so switching trip type needs no reload.
    cbtn_departureDate.setDateFromText(searchModel.getGoDepDate(),
            getString(R.string.uc_calendar_btn_DepartureDay));

    cbtn_date.inflateLayout(0);

    cbtn_date.setDateFromText(searchModel.getGoDepDate(), getString(R.string.uc_calendar_btn_DepartureDay));

    //回程日為出發日兩天後
    calendar.add(Calendar.DAY_OF_WEEK, 2);

    // This runs on every onCreate and replaces any stored return date. Adding to DAY_OF_WEEK moves
    // the date by whole days, so day D becomes D + 2 even across a month end.
    searchModel.setReturnDepDate(simpleDateFormat.format(calendar.getTime()));

    cbtn_arrivalDate.inflateLayout(1);

    cbtn_arrivalDate.setDateFromText(searchModel.getReturnDepDate(),
            getString(R.string.uc_calendar_btn_ReturnDay));

    // The single date button is hidden before the branch. A flight type other than 0 or 1
    // therefore leaves it hidden, with the toggle styling as the layout defines it.
    cbtn_date.setVisibility(View.GONE);

    // For type 1, the two-date row is shown and the right toggle is highlighted. This is the same
    // styling the right toggle's click handler applies.
    if (searchModel.getFlightType() == 1) {

      cbtn_date.setVisibility(View.GONE);

      ll_search_date_two.setVisibility(View.VISIBLE);

      ll_tickets_type_left.setBackgroundResource(R.drawable.search_select_left_up);

      txt_tickets_type_left.setTextColor(Color.parseColor("#999999"));

      ll_tickets_type_right.setBackgroundResource(R.drawable.search_select_right_down);

      txt_tickets_type_right.setTextColor(Color.parseColor("#FFFFFF"));

    }
    else if (searchModel.getFlightType() == 0) {

      // For type 0, the single date button is shown, the two-date row is hidden, and the left
      // toggle is highlighted, matching the left toggle's click handler.
      cbtn_date.setVisibility(View.VISIBLE);

      ll_search_date_two.setVisibility(View.GONE);

      ll_tickets_type_left.setBackgroundResource(R.drawable.search_select_left_down);

      txt_tickets_type_left.setTextColor(Color.parseColor("#FFFFFF"));

      ll_tickets_type_right.setBackgroundResource(R.drawable.search_select_right_up);

      txt_tickets_type_right.setTextColor(Color.parseColor("#999999"));

    }

    ll_tel.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_tel));

    ll_tel.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // Dials the fixed hotline number through TravelUtils when the phone slot is tapped.
        TravelUtils.dialPhone(ActTicketSearch.this, "+886200000000");

      }

    });

    ll_home.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_home));

    ll_home.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        Intent intent = new Intent();

        intent.setClass(ActTicketSearch.this, ActHome.class);

        // CLEAR_TOP removes the activities above an existing ActHome instance in the task, so
        // going home does not stack another copy on top of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

      }

    });

    abtn_departure.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        progressDialog.show();

        // Requests the departure city list with fixed query arguments. The result arrives in the
        // Retrofit callback below.
        CityRepository.getInstance().queryCities("ZH_TW", "TW", "1", "30", new Callback<ArrayList<CityLine>>() {

          @Override
          public void success(ArrayList<CityLine> airports, Response response) {

            showCities(airports, response);

          }

          // Builds the two parallel lists that ActAirports receives. Only the first CityLine in
          // the response is used: it becomes the single parent entry, and all of its cities become
          // children tagged with line "1".
          public void showCities(ArrayList<CityLine> airports, Response response) {

            progressDialog.dismiss();

            List<CityModel> parentEntity = new ArrayList<CityModel>();

            List<CityModel> childEntity = new ArrayList<CityModel>();

            CityModel airportParent = new CityModel();

            airportParent.setCountry("TW");

            airportParent.setName(airports.get(0).getLineName());

            airportParent.setLine("1");

            parentEntity.add(airportParent);

            for (City element : airports.get(0).getCity()) {

              CityModel airportChild = new CityModel();

              airportChild.setLine("1");

              airportChild.setName(element.getName());

              airportChild.setCode(element.getCode());

              airportChild.setCountry(element.getCountry());

              childEntity.add(airportChild);

            }

            // currentPage is set before ActAirports starts. This is the field that the switch in
            // onCreate reads.
            currentPage = ActivityId.ActTicketSearchDeparture;

            Bundle bundle = new Bundle();

            // The lists are wrapped with Parceler so they can travel in the Bundle under the keys
            // "parent" and "child".
            bundle.putParcelable("parent", Parcels.wrap(parentEntity));

            bundle.putParcelable("child", Parcels.wrap(childEntity));

            startActivity(new Intent(ActTicketSearch.this, ActAirports.class).putExtras(bundle));

          }

          @Override
          public void failure(RetrofitError error) {

            progressDialog.dismiss();

            AlertDialogHelper.showError(ActTicketSearch.this, error);

          }

        });

      }

    });

    abtn_arrival.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        progressDialog.show();

        // Loads the top 50 destinations for the current departure code. flatMap keeps a non-null
        // result and otherwise issues a second request for the fixed default departure code.
        CityRepository.getInstance().getTopCities(searchModel.getGoCityLine().getCode(), 50).flatMap(
                new Func1<ArrayList<CityLine>, Observable<ArrayList<CityLine>>>() {

                  @Override
                  public Observable<ArrayList<CityLine>> call(ArrayList<CityLine> cityLines) {

                    if (cityLines != null) {

                      return Observable.just(cityLines);

                    }

                    return CityRepository.getInstance().getTopCities("TPE", 50);

                  }

                }).subscribe(new Subscriber<ArrayList<CityLine>>() {

          // No work is needed on completion, because onNext already dismissed the dialog and
          // launched the picker.
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {

            progressDialog.dismiss();

            AlertDialogHelper.showError(ActTicketSearch.this, throwable);

          }

          // Each CityLine becomes one parent entry. Its cities are flattened into the single child
          // list, and each child carries its parent's line value so the two lists can be matched.
          @Override
          public void onNext(ArrayList<CityLine> cities) {

            List<CityModel> parentEntity = new ArrayList<CityModel>();

            List<CityModel> childEntity = new ArrayList<CityModel>();

            for (CityLine cityLine : cities) {

              CityModel airportParent = new CityModel();

              airportParent.setLine(cityLine.getLine());

              airportParent.setName(cityLine.getLineName());

              parentEntity.add(airportParent);

              for (City city : cityLine.getCity()) {

                CityModel airportChild = new CityModel();

                airportChild.setName(city.getName());

                airportChild.setCode(city.getCode());

                airportChild.setCountry(city.getCountry());

                airportChild.setLine(cityLine.getLine());

                childEntity.add(airportChild);

              }

            }

            currentPage = ActivityId.ActTicketSearchArrival;

            // The dialog is dismissed only here and in onError, because onCompleted does nothing.
            progressDialog.dismiss();

            Bundle bundle = new Bundle();

            bundle.putParcelable("parent", Parcels.wrap(parentEntity));

            bundle.putParcelable("child", Parcels.wrap(childEntity));

            startActivity(new Intent(ActTicketSearch.this, ActAirports.class).putExtras(bundle));

          }

        });

      }
    });

    ll_airlines.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        progressDialog.show();

        // Requests up to 1000 airlines on page 1 for the current flight type and departure and
        // arrival airports. The other query arguments are fixed values or empty strings.
        AirLineRepository.getInstance().queryAirLines("NTD", searchModel.getFlightType(), "TW",
                                                      searchModel.getGoCityLine().getCode(), "",
                                                      searchModel.getArrCityLine().getCountry(),
                                                      searchModel.getArrCityLine().getCode(), "", "", "", "1", "1000",
                                                      new Callback<ArrayList<AirLine>>() {

                                                        @Override
                                                        public void success(ArrayList<AirLine> airLines, Response response) {

                                                          showAirlines(airLines, response);

                                                        }

                                                        public void showAirlines(ArrayList<AirLine> airLines, Response response) {

                                                          progressDialog.dismiss();

                                                          // currentPage is set to this screen's own id before
                                                          // ActAirlines opens, so a later onCreate falls into
                                                          // the switch's default branch and keeps searchModel.
                                                          currentPage = ActivityId.ActTicketSearch;

                                                          Bundle bundle = new Bundle();

                                                          bundle.putParcelable("airlines", Parcels.wrap(airLines));

                                                          startActivity(new Intent(ActTicketSearch.this, ActAirlines.class).putExtras(bundle));

                                                        }

                                                        @Override
                                                        public void failure(RetrofitError error) {

                                                          progressDialog.dismiss();

                                                          AlertDialogHelper.showError(ActTicketSearch.this, error);

                                                        }
                                                      });

      }

    });

    ll_tickets.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // Builds a fresh passenger-count dialog on every tap. The wheel positions are read from
        // searchModel, and only Submit writes them back.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View contentLayout = inflater.inflate(R.layout.uc_airport_count, null);

        final Button btnCancel = (Button) contentLayout.findViewById(R.id.uc_airport_count_btn_cancel);

        final Button btnSubmit = (Button) contentLayout.findViewById(R.id.uc_airport_count_btn_submit);

        final WheelView adultTicket = (WheelView) contentLayout.findViewById(R.id.uc_airport_count_adult);

        final WheelView childrenTicket = (WheelView) contentLayout.findViewById(R.id.uc_airport_count_children);

        // The adult wheel lists 1 to 8, so wheel index = adults − 1. This is the 0–7 range that
        // createChildAdapter handles.
        NumericWheelAdapter adultAdapter = new NumericWheelAdapter(ActTicketSearch.this, 1, 8);

        adultAdapter.setTextSize(16);

        adultTicket.setWheelBackground(R.drawable.wheel_bg_flight);

        adultTicket.setWheelForeground(R.drawable.wheel_val_flight);

        adultTicket.setBottomDrawable(R.drawable.mask_bottom);

        adultTicket.setTopDrawable(R.drawable.mask_top);

        adultTicket.setDrawShadows(false);

        adultTicket.setDrawShadowBydrawable(true);

        adultTicket.setVisibleItems(5);

        adultTicket.setViewAdapter(adultAdapter);

        adultTicket.setCurrentItem(searchModel.getSheetsAdult() - 1);

        childrenTicket.setWheelBackground(R.drawable.wheel_bg_flight);

        childrenTicket.setWheelForeground(R.drawable.wheel_val_flight);

        childrenTicket.setBottomDrawable(R.drawable.mask_bottom);

        childrenTicket.setTopDrawable(R.drawable.mask_top);

        childrenTicket.setDrawShadows(false);

        childrenTicket.setDrawShadowBydrawable(true);

        childrenTicket.setVisibleItems(5);

        // The child range depends on the adult index. It must be built before setViewAdapter so
        // that childAdapter is not stale or null.
        createChildAdapter(searchModel.getSheetsAdult() - 1);

        childrenTicket.setViewAdapter(childAdapter);

        // The children wheel starts at 0, so its index equals the child count stored in
        // searchModel.
        childrenTicket.setCurrentItem(searchModel.getSheetsChild());

        // Changing the adult count swaps in a new child range and resets children to 0. Without
        // the reset, the old index could exceed the new range: for example, 3 children selected
        // with 4 adults becomes invalid at 8 adults, where only 0 is allowed.
        adultTicket.addChangingListener(new OnWheelChangedListener() {

          @Override
          public void onChanged(WheelView wheel, int oldValue, int newValue) {

            createChildAdapter(newValue);

            childrenTicket.setViewAdapter(childAdapter);

            childrenTicket.setCurrentItem(0);

          }

        });

        // The inflated layout, with the buttons and wheels wired above, is the dialog's content.
        final Dialog dialog = new Dialog(ActTicketSearch.this, R.style.LoadingProgressDialog);

        dialog.setContentView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.show();

        // Cancel closes the dialog without touching searchModel or the label.
        btnCancel.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {

            dialog.dismiss();

          }

        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {

            dialog.dismiss();

            // Converts the wheel indexes back to counts: adults = index + 1, children = index.
            searchModel.setSheetsAdult(adultTicket.getCurrentItem() + 1);

            searchModel.setSheetsChild(childrenTicket.getCurrentItem());

            // A count of zero children uses the adult-only string. Otherwise both counts are
            // formatted into the label.
            if (searchModel.getSheetsChild() == 0) {

              tv_adult.setText(String.format(getString(R.string.ticket_list_adult), searchModel.getSheetsAdult()));

            }
            else {

              tv_adult.setText(String.format(getString(R.string.ticket_list_adult_child),
                                             searchModel.getSheetsAdult(),
                                             searchModel.getSheetsChild()));

            }

          }
        });

      }

    });

    // The tapped side is styled as selected and the other side as unselected, and the choice is
    // stored in searchModel for onResume to restore.
    ll_turn_left.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        ll_turn_left.setBackgroundResource(R.drawable.search_select_left_down);

        tv_turn_left.setTextColor(Color.parseColor("#FFFFFF"));

        ll_turn_right.setBackgroundResource(R.drawable.search_select_right_up);

        tv_turn_right.setTextColor(Color.parseColor("#999999"));

        searchModel.setTransAirportType(1);

      }

    });

    ll_turn_right.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        ll_turn_left.setBackgroundResource(R.drawable.search_select_left_up);

        tv_turn_left.setTextColor(Color.parseColor("#999999"));

        ll_turn_right.setBackgroundResource(R.drawable.search_select_right_down);

        tv_turn_right.setTextColor(Color.parseColor("#FFFFFF"));

        searchModel.setTransAirportType(0);

      }

    });

    // The left toggle switches to flight type 0: the single date button is shown and the two-date
    // row is hidden. This mirrors the type 0 branch in onCreate.
    ll_tickets_type_left.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        cbtn_date.setVisibility(View.VISIBLE);

        ll_search_date_two.setVisibility(View.GONE);

        ll_tickets_type_left.setBackgroundResource(R.drawable.search_select_left_down);

        txt_tickets_type_left.setTextColor(Color.parseColor("#FFFFFF"));

        ll_tickets_type_right.setBackgroundResource(R.drawable.search_select_right_up);

        txt_tickets_type_right.setTextColor(Color.parseColor("#999999"));

        searchModel.setFlightType(0);

      }

    });

    // The right toggle switches to flight type 1 and brings back the two-date row. The dates
    // already shown there are kept.
    ll_tickets_type_right.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        cbtn_date.setVisibility(View.GONE);

        ll_search_date_two.setVisibility(View.VISIBLE);

        ll_tickets_type_left.setBackgroundResource(R.drawable.search_select_left_up);

        txt_tickets_type_left.setTextColor(Color.parseColor("#999999"));

        ll_tickets_type_right.setBackgroundResource(R.drawable.search_select_right_down);

        txt_tickets_type_right.setTextColor(Color.parseColor("#FFFFFF"));

        searchModel.setFlightType(1);

      }

    });

    // Opens the calendar with no extra. The chosen date reaches this screen only through
    // searchModel, which onActivityResult re-reads.
    cbtn_departureDate.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        Intent it = new Intent(ActTicketSearch.this, ActCalendar.class);

        startActivityForResult(it, requestCode);

      }

    });

    cbtn_arrivalDate.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        Intent it = new Intent(ActTicketSearch.this, ActCalendar.class);

        // The "Select" extra set to "return" is the only difference between this launch and the
        // departure-date launches.
        it.putExtra("Select", "return");

        startActivityForResult(it, requestCode);

      }

    });

    cbtn_date.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        Intent it = new Intent(ActTicketSearch.this, ActCalendar.class);

        startActivityForResult(it, requestCode);

      }

    });

    btn_search.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // No extras are attached, so nothing from the form is passed through this Intent.
        Intent intent = new Intent(ActTicketSearch.this, ActTicketList.class);

        startActivity(intent);

      }

    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // resultCode and data are not read. All three date buttons are redrawn from searchModel after
    // any calendar return, including a cancelled one.
    if (requestCode == this.requestCode) {

      cbtn_departureDate.setDateFromText(searchModel.getGoDepDate(), getString(R.string.uc_calendar_btn_DepartureDay));

      cbtn_arrivalDate.setDateFromText(searchModel.getReturnDepDate(), getString(R.string.uc_calendar_btn_ReturnDay));

      cbtn_date.setDateFromText(searchModel.getGoDepDate(), getString(R.string.uc_calendar_btn_DepartureDay));

    }

  }

  @Override
  protected void onResume() {

    super.onResume();

    // Re-reads both airports on every resume, so codes and names written to searchModel by the
    // airport picker show up here.
    abtn_departure.setAirport(searchModel.getGoCityLine().getCode(),
                              searchModel.getGoCityLine().getName(),
                              AirportDirection.Departure);

    abtn_arrival.setAirport(searchModel.getArrCityLine().getCode(),
                            searchModel.getArrCityLine().getName(),
                            AirportDirection.Destination);

    // A null airline name leaves the label with its previous text.
    if (searchModel.getTicketAirLineData().getName() != null) {

      tv_airlines.setText(searchModel.getTicketAirLineData().getName());

    }

    // Only value 1 is restyled here. For any other value the toggle keeps the styling it already
    // has.
    if (searchModel.getTransAirportType() == 1) {

      ll_turn_left.setBackgroundResource(R.drawable.search_select_left_down);

      tv_turn_left.setTextColor(Color.parseColor("#FFFFFF"));

      ll_turn_right.setBackgroundResource(R.drawable.search_select_right_up);

      tv_turn_right.setTextColor(Color.parseColor("#999999"));

    }

  }

  //依成人數（索引）決定可選的兒童數上限
  private void createChildAdapter(int adultIndex) {

    // Clearing the field first means an index outside 0–7 leaves childAdapter null.
    childAdapter = null;

    // The upper child limit is read from the table below. The totals work out as adults + maximum
    // children: 1+2=3 and 2..5 adults + 3 children, then 6+2=8, 7+1=8 and 8+0=8. From five adults
    // onward, the total never exceeds 8.
    switch (adultIndex) {

      case 0:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 2);
        break;
      case 1:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 3);
        break;
      case 2:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 3);
        break;
      case 3:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 3);
        break;
      case 4:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 3);
        break;
      case 5:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 2);
        break;
      case 6:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 1);
        break;
      case 7:
        childAdapter = new NumericWheelAdapter(ActTicketSearch.this, 0, 0);
        break;

    }

    // Matches the 16 text size used on the adult wheel, so both wheels render alike.
    childAdapter.setTextSize(16);

  }

}
