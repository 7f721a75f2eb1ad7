/*
 * Flight search screen: on creation it fills the inherited searchModel with fixed starting
 * airports, an empty airline and today's date, then wires click handlers on the navigation bar,
 * date row, airport buttons, airline row and search button. The date picker writes back through
 * updateDate, which refreshes the two date labels and stores a yyyyMMdd string in searchModel. The
 * airport and airline handlers show loadingDialog, query a repository, dismiss the dialog on both
 * success and failure, and on success start ActAirports or ActAirlines with the results wrapped by
 * Parceler. onResume redraws the airport buttons and airline label from searchModel, so it relies
 * on onCreate having filled it first.
 */
package com.nornelix.flight.activities.Flight;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Ticket.ActAirlines;
import com.nornelix.flight.activities.Ticket.ActAirports;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.enums.AirportDirection;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.AirLineRepository;
import com.nornelix.flight.model.account.CityRepository;
import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.transform.DateUtils;
import com.nornelix.flight.model.viewmodels.CityModel;
import com.nornelix.flight.views.AirportBtn;
import com.nornelix.flight.views.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ActFlightSearch extends BaseNavActivity {

    /**
     * Layout id handed to BaseNavActivity; navView, searchModel and currentPage used below are not
     * declared in this class and come from that base.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_flight_search;
    }

    private TextView txtDepartureDate;
    private TextView txtYearWeekday;
    private AirportBtn btnDeparture;
    private AirportBtn btnDestination;
    private TextView txtAirline;
    /**
     * Last chosen date in Calendar form, so month is zero-based; the date picker reopens on these
     * values and updateDate receives them.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Created once in onCreate and shared by the three lookup handlers; each of their success and
     * failure paths dismisses it.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layoutMid = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_mid);
        LinearLayout layoutRight = (LinearLayout) navView.findViewById(R.id.uc_nav_layout_right);
        LinearLayout layoutDate = (LinearLayout) findViewById(R.id.layout_flight_search_date);
        txtDepartureDate = (TextView) findViewById(R.id.txt_flight_search_date_1);
        txtYearWeekday = (TextView) findViewById(R.id.txt_flight_search_date_2);
        btnDeparture = (AirportBtn) findViewById(R.id.button_flight_search_departure);
        btnDestination = (AirportBtn) findViewById(R.id.button_flight_search_arrival);
        LinearLayout layoutAirline = (LinearLayout) findViewById(R.id.layout_flight_search_airlines);
        txtAirline = (TextView) findViewById(R.id.txt_flight_search_airlines);
        Button btnSearch = (Button) findViewById(R.id.btn_flight_search_search);

        // Set loading dialog
        loadingDialog = LoadingDialog.create(this, false);

        // A fresh AirLine is set here because onResume and the code below read it straight away.
        searchModel.setFlightAirLineData(new AirLine());

        // 出發/到達 地初始值，弄 code 與 name。
        searchModel.getGoCityLine().setCode("TPE");
        // Departure and arrival start as fixed codes with display names from string resources;
        // only the arrival side is given a country, and the airline code starts empty.
        searchModel.getGoCityLine().setName(getString(R.string.flight_search_departure_airport));
        searchModel.getArrCityLine().setCountry("CN");
        searchModel.getArrCityLine().setCode("HKG");
        searchModel.getArrCityLine().setName(getString(R.string.flight_search_arrive_airport));
        searchModel.getFlightAirLineData().setCode("");

        // 初始日期
        Calendar now = Calendar.getInstance();
        // Month is kept zero-based as Calendar returns it; updateDate adds one when formatting.
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        updateDate(year, month, dayOfMonth);

        // button style
        layoutMid.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_tel));
        // The middle navigation slot opens a fixed tel: URI with ACTION_VIEW.
        layoutMid.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String uri = "tel:" + "+886200000000";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });

        layoutRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_home));
        // The right navigation slot closes this activity and returns to the one below it in the
        // back stack.
        layoutRight.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        // date
        layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // config datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ActFlightSearch.this, new DatePickerDialog.OnDateSetListener() {
                    // The callback parameters shadow the fields, so the fields are reached through
                    // ActFlightSearch.this; storing them first makes the next picker open on the
                    // chosen date.
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        ActFlightSearch.this.year = year;
                        ActFlightSearch.this.month = monthOfYear;
                        ActFlightSearch.this.dayOfMonth = dayOfMonth;
                        updateDate(ActFlightSearch.this.year, ActFlightSearch.this.month, ActFlightSearch.this.dayOfMonth);
                    }
                }, year, month, dayOfMonth);

                Calendar minDate = Calendar.getInstance();
                // The minimum is one second before the current moment, so earlier days are blocked
                // while today stays within range.
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis() - 1000);

                datePickerDialog.show();
            }
        });

        btnDeparture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Query arguments are fixed, and only the first returned CityLine is read: it
                // becomes the single parent entry with country and line forced to fixed values,
                // and its cities become the child entries, all on line "1" so each matches that
                // parent.
                CityRepository.getInstance().queryCities("ZH_TW", "TW", "1", "30", new Callback<ArrayList<CityLine>>() {
                    @Override
                    public void success(ArrayList<CityLine> cityLines, Response response) {
                        List<CityModel> destinations = new ArrayList<>();
                        List<CityModel> cities = new ArrayList<>();

                        final CityModel global = new CityModel();
                        global.setCountry("TW");
                        global.setName(cityLines.get(0).getLineName());
                        global.setLine("1");
                        destinations.add(global);

                        for (City city : cityLines.get(0).getCity()) {
                            final CityModel model = new CityModel();
                            model.setLine("1");
                            model.setName(city.getName());
                            model.setCode(city.getCode());
                            model.setCountry(city.getCountry());
                            cities.add(model);
                        }

                        loadingDialog.dismiss();
                        // currentPage is set before launching ActAirports; the departure and
                        // arrival handlers set different ActivityId values for the same target
                        // activity.
                        currentPage = ActivityId.ActTicketSearchDeparture;
                        Bundle bundle = new Bundle();
                        Parcelable parcelable;
                        // Both lists go through Parcels.wrap under the keys "parent" and "child",
                        // the same pair the arrival handler sends.
                        parcelable = Parcels.wrap(destinations);
                        bundle.putParcelable("parent", parcelable);
                        parcelable = Parcels.wrap(cities);
                        bundle.putParcelable("child", parcelable);
                        startActivity(new Intent(ActFlightSearch.this, ActAirports.class).putExtras(bundle));
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        // Dismissing on failure too keeps the loading dialog from staying up
                        // behind the error dialog.
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActFlightSearch.this, error);
                    }
                });
            }
        });

        btnDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();
                // The departure code is read at click time, so a departure changed in searchModel
                // since onCreate drives this lookup.
                CityRepository
                        .getInstance()
                        .getTopCities(searchModel.getGoCityLine().getCode(), 1000)
                        // 回應為空時改查 TPE
                        .flatMap(new Func1<ArrayList<CityLine>, Observable<ArrayList<CityLine>>>() {

                            @Override
                            public Observable<ArrayList<CityLine>> call(ArrayList<CityLine> response) {

                                Observable<ArrayList<CityLine>> observable;

                                // A null response triggers a second lookup from the fixed code
                                // "TPE"; a non-null response, even an empty list, passes through
                                // unchanged. Example: a null first reply leads to one more
                                // request, and that request's result is what reaches onNext.
                                if (response != null) {
                                    observable = Observable.just(response);
                                } else {
                                    observable = CityRepository.getInstance().getTopCities("TPE", 1000);
                                }

                                return observable;
                            }
                        })
                        .subscribe(new Subscriber<ArrayList<CityLine>>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors from either lookup arrive here; onCompleted does nothing, so
                            // the dialog is dismissed only in onError and onNext.
                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                AlertDialogHelper.showError(ActFlightSearch.this, e);
                            }

                            @Override
                            public void onNext(ArrayList<CityLine> cityLines) {

                                List<CityModel> destinations = new ArrayList<>();
                                List<CityModel> cities = new ArrayList<>();

                                // Each CityLine yields one parent entry and one child per city,
                                // with the child's line copied from its CityLine so each child
                                // carries its parent's line value. Example: two lines holding 3
                                // and 2 cities give 2 parents and 5 children.
                                for (CityLine cityLine : cityLines) {

                                    final CityModel global = new CityModel();
                                    global.setLine(cityLine.getLine());
                                    global.setName(cityLine.getLineName());
                                    destinations.add(global);

                                    for (City city : cityLine.getCity()) {
                                        final CityModel model = new CityModel();
                                        model.setName(city.getName());
                                        model.setCode(city.getCode());
                                        model.setCountry(city.getCountry());
                                        model.setLine(cityLine.getLine());
                                        cities.add(model);
                                    }
                                }

                                currentPage = ActivityId.ActTicketSearchArrival;
                                loadingDialog.dismiss();
                                Bundle bundle = new Bundle();
                                Parcelable parcelable;
                                parcelable = Parcels.wrap(destinations);
                                bundle.putParcelable("parent", parcelable);
                                parcelable = Parcels.wrap(cities);
                                bundle.putParcelable("child", parcelable);
                                startActivity(new Intent(ActFlightSearch.this, ActAirports.class).putExtras(bundle));
                            }
                        })
                ;
            }
        });

        layoutAirline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();

                // The airline list goes to ActAirlines under the key "airlines"; here currentPage
                // is set to ActFlightSearch rather than to a ticket ActivityId.
                AirLineRepository.getInstance().getAirLines(new Callback<ArrayList<AirLine>>() {
                    @Override
                    public void success(ArrayList<AirLine> airLines, Response response) {

                        currentPage = ActivityId.ActFlightSearch;
                        loadingDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("airlines", Parcels.wrap(airLines));
                        startActivity(new Intent(ActFlightSearch.this, ActAirlines.class).putExtras(bundle));
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        loadingDialog.dismiss();
                        AlertDialogHelper.showError(ActFlightSearch.this, error);
                    }
                });
            }
        });

        // search
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the target class is set; no extras are attached to this intent.
                Intent intent = new Intent(ActFlightSearch.this, ActFlightList.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from onCreate with today's date and from the picker's onDateSet. DecimalFormat "00"
     * pads to two digits, so month 2 and day 5 become "03" and "05" in the month/day label, and
     * the stored date is the year followed by "03" and "05".
     */
    private void updateDate(int year, int month, int dayOfMonth) {

        final DecimalFormat decimalFormat = new DecimalFormat("00");

        // 日期顯示，即(月/日)
        final String departureDateDisplay = String.format(
                getResources().getString(R.string.uc_calendar_btn_month_day),
                decimalFormat.format(month + 1),
                decimalFormat.format(dayOfMonth));
        // 年/週幾
        final String weekdayChar = DateUtils.getWeekdayChar(year, month, dayOfMonth);
        // The year, a slash and a fixed prefix, followed by the weekday character that DateUtils
        // derives from the zero-based month.
        final String yearWeekdayDisplay = year + "/週" + weekdayChar;
        // yyyyMMdd
        final String depDate = year + decimalFormat.format(month + 1) + decimalFormat.format(dayOfMonth);

        txtDepartureDate.setText(departureDateDisplay);
        txtYearWeekday.setText(yearWeekdayDisplay);
        // Only depDate reaches searchModel; the two labels are display only.
        searchModel.setGoDepDate(depDate);
    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns to the foreground, so changes made to searchModel
        // while another screen was open show up on the airport buttons.
        super.onResume();

        // 出發/到達機場
        btnDeparture.setAirport(searchModel.getGoCityLine().getCode(), searchModel.getGoCityLine().getName(), AirportDirection.Departure);
        btnDestination.setAirport(searchModel.getArrCityLine().getCode(), searchModel.getArrCityLine().getName(), AirportDirection.Destination);
        //航空公司名稱
        if (searchModel.getFlightAirLineData().getName() != null) {
            // The label keeps its previous text while the airline name is null, as after onCreate,
            // which sets only an empty code.
            txtAirline.setText(searchModel.getFlightAirLineData().getName());
        }
    }
}
