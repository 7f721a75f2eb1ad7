/*
 * Lists the retail stores passed in through the intent, one inflated row each, and opens a store's
 * detail screen after fetching its full record. The area_num extra picks between a location list,
 * whose rows show rounded distances, and an area list, whose rows hide the distance. Tapping a
 * row's detail area shows a loading dialog, asks RetailRepository for that store using the current
 * coordinates as strings, and on success starts ActRetailStoreDetail with the result and
 * hasLocation. A GoogleApiClient keeps latitude, longitude and hasLocation current: onResume
 * connects or re-registers, onPause removes the updates, and onStop disconnects.
 */
package com.nornelix.flight.activities.Retail;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.RetailRepository;
import com.nornelix.flight.model.datamodels.Retail;
import com.nornelix.flight.views.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.Parcels;

import rx.Subscriber;

public class ActRetailStoreList extends BaseNavActivity  implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Null until a fix arrives. Passed as text to getRetailInfo, where String.valueOf turns a null
     * value into the string "null".
     */
    private Double latitude;
    private Double longitude;
    // 記下全部的Retail資料
    private ArrayList<Retail> retails = new ArrayList<>();
    /**
     * Raw area_num extra. The value "more" selects the location branch, and any other value is
     * shown as the area header.
     */
    private String areaName;

    /**
     * Null until onConnected or onLocationChanged sets it. It is forwarded to the detail screen as
     * IsLocation, which controls that screen's distance row.
     */
    private Boolean hasLocation;

    /**
     * Shared by every row's detail tap: shown when a request starts and dismissed by onError or
     * onNext.
     */
    private LoadingDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = LoadingDialog.create(this, false);

        setNavLeftText(getString(R.string.title_activity_act_retail_store));
        areaName = getIntent().getStringExtra("area_num");

        Bundle bundle = getIntent().getExtras();
        // Expects a Parceler-wrapped list under RetailModel; the row count and the total both come
        // from it.
        retails = Parcels.unwrap((Parcelable) bundle.get("RetailModel"));

        // The client must exist before onResume connects it. initLocation builds the request that
        // onConnected later registers.
        buildGoogleApiClient();
        initLocation();


        LinearLayout listView = (LinearLayout) findViewById(R.id.listView_retail_store_list_list);
        TextView txtArea = (TextView) findViewById(R.id.txt_retail_store_list_area);
        TextView txtTotal = (TextView) findViewById(R.id.txt_retail_store_list_total);
        // For example, 12 stores formats the total string with 12. An empty list formats it with 0
        // and adds no rows.
        txtTotal.setText(String.format(getResources().getString(R.string.retail_store_total),retails.size()));

        // "more" marks a location-based list: rows show rounded distances and the header shows a
        // fixed label. Any other value is taken as the area name and distances are hidden. areaName
        // must not be null, or equals throws.
        if (areaName.equals("more")) {

            txtArea.setText(getString(R.string.retail_store_list_location));
            for (int index = 0; index < retails.size(); index++) {

                // Inflated without a parent; the addView call at the end of each pass attaches it
                // to the list.
                final View itemView = LayoutInflater.from(this).inflate(R.layout.uc_retail_store_item, null);

                // The tag holds the row's position so the click handlers can find their store. The
                // loop counter changes on every pass, so the anonymous listeners cannot capture
                // it; they can only see final locals such as itemView.
                itemView.setTag(index);

                TextView listItem_txt_name = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_name);
                TextView listItem_txt_distance = (TextView) itemView.findViewById(R.id.txt_uc_retail_store_list_item_distance);
                TextView listItem_txt_address = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_address);
                TextView listItem_txt_phone = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_phone);
                LinearLayout listItem_layout_phone = (LinearLayout) itemView.findViewById(R.id.uc_retail_store_list_item_layout_phone);
                LinearLayout listItem_layout_detail = (LinearLayout) itemView.findViewById(R.id.uc_retail_store_list_item_layout_detail);

                listItem_txt_name.setText(retails.get(index).getRetailNameTW());

                // Rounded half up to one decimal, so 1.25 shows as 1.3. parseDouble throws if
                // getDistance is null or not numeric.
                Double distance = Double.parseDouble(retails.get(index).getDistance());
                BigDecimal bigDecimal=BigDecimal.valueOf(distance);
                bigDecimal=bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                listItem_txt_distance.setText(String.format(getString(R.string.retail_store_detail_distance), bigDecimal.doubleValue()));

                listItem_txt_address.setText(retails.get(index).getAddress());
                listItem_txt_phone.setText(retails.get(index).getTel());

                // Hides the divider under the last row only, so a single-store list shows no
                // divider at all.
                if (index == retails.size() - 1) {
                    itemView.findViewById(R.id.uc_retail_store_item_line).setVisibility(View.GONE);
                }

                listItem_layout_detail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Shown before the request starts; onError and onNext each dismiss it, and
                        // onCompleted leaves it alone.
                        progressDialog.show();

                        int index;
                        // Reads the tag back as an index: Integer 3 becomes "3" and then 3, which
                        // is the row's position in retails.
                        String tag = String.valueOf(itemView.getTag());
                        index = Integer.valueOf(tag);
                        String retailNo = retails.get(index).getRetailNo();

                        // Sends the coordinates held at tap time, which are both "null" before any
                        // fix. The detail screen receives the record returned here, not the list
                        // entry.
                        RetailRepository.getInstance().getRetailInfo(retailNo, String.valueOf(latitude), String.valueOf(longitude)).subscribe(new Subscriber<Retail>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                progressDialog.dismiss();
                                // On failure the helper shows the error and no screen is opened.
                                AlertDialogHelper.showError(ActRetailStoreList.this, e);
                            }

                            @Override
                            public void onNext(Retail retail) {

                                progressDialog.dismiss();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("RetailData", Parcels.wrap(retail));

                                // Packs the fetched store the same way ActRetailStoreDetail
                                // unwraps it, under RetailData, together with the current
                                // hasLocation.
                                startActivity(new Intent(ActRetailStoreList.this, ActRetailStoreDetail.class).putExtra("IsLocation",hasLocation).putExtras(bundle));

                            }
                        });
                    }
                });

                listItem_layout_phone.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String tag = String.valueOf(itemView.getTag());
                        int index = Integer.valueOf(tag);
                        // Uses the list entry's phone number directly, with no request and no
                        // loading dialog.
                        TravelUtils.dialPhone(ActRetailStoreList.this, retails.get(index).getTel());
                    }
                });

                listView.addView(itemView);
            }

        } else {

            // The area branch builds the same rows and handlers as the location branch, except
            // that it hides the distance layout and never parses getDistance.
            txtArea.setText(areaName);
            for (int index = 0; index < retails.size(); index++) {

                final View itemView = LayoutInflater.from(this).inflate(R.layout.uc_retail_store_item, null);

                itemView.setTag(index);

                TextView listItem_txt_name = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_name);
                LinearLayout listItem_layout_distance = (LinearLayout) itemView.findViewById(R.id.uc_retail_store_list_item_layout_distance);
                LinearLayout listItem_layout_detail = (LinearLayout) itemView.findViewById(R.id.uc_retail_store_list_item_layout_detail);
                LinearLayout listItem_layout_phone = (LinearLayout) itemView.findViewById(R.id.uc_retail_store_list_item_layout_phone);
                TextView listItem_txt_address = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_address);
                TextView listItem_txt_phone = (TextView) itemView.findViewById(R.id.uc_retail_store_list_item_txt_phone);

                listItem_txt_name.setText(retails.get(index).getRetailNameTW());
                // Area lists carry no meaningful distance, so the whole distance block is removed
                // from the row's layout.
                listItem_layout_distance.setVisibility(View.GONE);
                listItem_txt_address.setText(retails.get(index).getAddress());
                listItem_txt_phone.setText(retails.get(index).getTel());

                if (index == retails.size() - 1) {
                    itemView.findViewById(R.id.uc_retail_store_item_line).setVisibility(View.GONE);
                }

                listItem_layout_detail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        progressDialog.show();
                        int index;
                        String tag = String.valueOf(itemView.getTag());
                        index = Integer.valueOf(tag);
                        String retailNo = retails.get(index).getRetailNo();

                        // Same request as in the location branch, again sending "null" coordinates
                        // when no fix has arrived yet.
                        RetailRepository.getInstance().getRetailInfo(retailNo, String.valueOf(latitude), String.valueOf(longitude)).subscribe(new Subscriber<Retail>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                progressDialog.dismiss();
                                AlertDialogHelper.showError(ActRetailStoreList.this, e);
                            }

                            @Override
                            public void onNext(Retail retail) {

                                progressDialog.dismiss();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("RetailData", Parcels.wrap(retail));

                                startActivity(new Intent(ActRetailStoreList.this, ActRetailStoreDetail.class).putExtra("IsLocation",hasLocation).putExtras(bundle));
                            }
                        });
                    }
                });

                listItem_layout_phone.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String tag = String.valueOf(itemView.getTag());
                        int index = Integer.valueOf(tag);
                        TravelUtils.dialPhone(ActRetailStoreList.this, retails.get(index).getTel());
                    }
                });

                listView.addView(itemView);
            }
        }
    }

    private synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * Asks for updates about once a second at high accuracy. onConnected registers this request
     * each time the client connects or the screen resumes.
     */
    private void initLocation() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (googleApiClient != null && googleApiClient.isConnected()) {
            Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (currentLocation != null) {
                // This branch does nothing when called from onCreate, because the client has not
                // connected yet. onConnected and onLocationChanged set hasLocation.
                hasLocation=true;//包含定位
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Registers for updates and then reads the last fix. If there is a last fix, the
        // coordinates and hasLocation are set at once.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (currentLocation != null) {
            hasLocation=true;//包含定位
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }
        else{
            // No last known fix; a position that arrives later through onLocationChanged sets
            // the coordinates and this flag.
            hasLocation=false;
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only a missing Google Play services error shows a toast. Any other failure leaves the
        // coordinates null and hasLocation unchanged.
        if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_MISSING) {
            Toast.makeText(this, R.string.google_play_service_missing, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any delivered position marks the list as located, including after onConnected set the
        // flag to false.
        hasLocation = true;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Connects on every resume. onConnected then registers for updates again, matching the
        // removal in onPause; a client still connected (resumed without a stop) runs it here.
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        } else {
            onConnected(null);
        }
    }

    @Override
    protected void onPause() {
        // Stops the updates but keeps the connection until onStop, so a resume right after a pause
        // takes the else branch in onResume.
        super.onPause();

        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Disconnecting needs a live client; onResume reconnects, and onConnected then registers
        // the updates again.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_retail_store_list;
    }
}
