/*
 * Lists retail stores from a parceled RetailModel in two sections: stores open 24 hours, and
 * areas. Each row calls RetailRepository, then opens a detail or list screen. Google Play services
 * supplies location: the client is built in onCreate and connected in onResume. onConnected starts
 * updates, reads the last location and loads the nearest store into a nearby section. onPause
 * stops the updates and onStop disconnects. latitude, longitude and isLocationAvailable are shared
 * by these callbacks and by the click handlers, which send the latest coordinates with each detail
 * request. Without a location, showGpsDialog hides the nearby section and offers a retry or the
 * location settings.
 */
package com.nornelix.flight.activities.Retail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.model.account.RetailRepository;
import com.nornelix.flight.model.datamodels.Retail;
import com.nornelix.flight.model.viewmodels.RetailAreaClass;
import com.nornelix.flight.model.viewmodels.RetailModel;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.views.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.Parcels;

import rx.Subscriber;

public class ActRetailStore extends BaseNavActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private LoadingDialog loadingDialog = null;

    /**
     * Comes from the "RetailModel" extra in onCreate; the area click handler also stores fetched
     * store lists in it.
     */
    private RetailModel retailModel = new RetailModel();
    /**
     * Holds the latest nearby result; the nearby row reads index 0, and the "more" link reads the
     * whole list, at click time.
     */
    private RetailModel nearbyModel = new RetailModel();

    public LinearLayout nearbyListLayout;
    public LinearLayout nearbyLayout;
    public LinearLayout nearbyMoreLayout;

    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;

    /**
     * Null until onConnected or showGpsDialog sets it; passed to the detail screen as the
     * "IsLocation" extra.
     */
    private Boolean isLocationAvailable;

    /**
     * Boxed, and null until the first fix; String.valueOf turns null into the text "null" in the
     * request arguments.
     */
    private Double latitude;
    private Double longitude;


    @Override
    protected int getLayoutId() {
        return R.layout.act_retail_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildApiClient must run first because createLocationRequest checks apiClient; the client
        // is not connected yet, so the last-location branch there does not run from here.
        buildApiClient();
        createLocationRequest();
        // 取得GPS定位與更新定位資訊

        setNavLeftText(getString(R.string.title_activity_act_home));
        loadingDialog = LoadingDialog.create(this, false);
        // The launching Intent must carry a Parceler-wrapped RetailModel under "RetailModel".
        retailModel = Parcels.unwrap((Parcelable) getIntent().getExtras().get("RetailModel"));
        //  set 24hr area
        LinearLayout lineRetailStore24hour = (LinearLayout) this.findViewById(R.id.layout_act_retail_store_24hour);
        nearbyMoreLayout = (LinearLayout) this.findViewById(R.id.layout_retail_store_nearby_more);
        nearbyLayout = (LinearLayout) this.findViewById(R.id.layout_retail_store_nearby);
        nearbyListLayout = (LinearLayout) this.findViewById(R.id.layout_retail_store_nearby_list);
        LinearLayout lineRetailStoreArea = (LinearLayout) this.findViewById(R.id.layout_act_retail_store_area);

        // 24-hour rows are tagged with their list index, which the click handler uses to look up
        // the store number.
        for (int i = 0; i < retailModel.getRetails24Hr().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.uc_retail_store_cell, null);
            view.setTag(i);

            TextView txtContent = (TextView) view.findViewById(R.id.uc_retail_store_txt_content);
            LinearLayout subLayout = (LinearLayout)view.findViewById(R.id.layout_retail_store_sub);
            txtContent.setText(retailModel.getRetails24Hr().get(i).getRetailNameTW());
            subLayout.setVisibility(View.GONE);

            // The divider is hidden on the last row only.
            if (i == retailModel.getRetails24Hr().size() - 1)
                view.findViewById(R.id.view_uc_retail_store_cell_line).setVisibility(View.GONE);
            lineRetailStore24hour.addView(view);

            //  設定各門市點擊事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.show();
                    // Uses the latitude and longitude current at click time, so the detail
                    // reflects the latest update.
                    RetailRepository.getInstance().getRetailInfo(retailModel.getRetails24Hr().get((Integer) view.getTag()).getRetailNo(), String.valueOf(latitude), String.valueOf(longitude)).subscribe(new Subscriber<Retail>() {
                        // Left empty because onNext and onError each dismiss the loading dialog
                        // themselves.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActRetailStore.this, e);
                        }

                        @Override
                        public void onNext(Retail result) {
                            loadingDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("RetailData", Parcels.wrap(result));
                            startActivity(new Intent(ActRetailStore.this, ActRetailStoreDetail.class)
                                    .putExtras(bundle)
                                    .putExtra("IsLocation", isLocationAvailable));
                        }
                    });
                    }

            });
        }


        //  設定各區域內容與點擊事件
        for (int i = 0; i < retailModel.getRetailAreaList().size(); i++) {
            // Area rows are tagged with the area number; the click handler turns it back into a
            // string and then an Integer.
            View view = LayoutInflater.from(this).inflate(R.layout.uc_retail_store_cell, null);
            view.setTag(retailModel.getRetailAreaList().get(i).getAreaNo());

            TextView txtContent = (TextView) view.findViewById(R.id.uc_retail_store_txt_content);
            TextView txtSubtitle = (TextView) view.findViewById(R.id.txt_uc_retail_store_subtitle);
            ImageView imgSetting = (ImageView) view.findViewById(R.id.img_uc_retail_store);
            txtContent.setText(retailModel.getRetailAreaList().get(i).getAreaName());
            imgSetting.setVisibility(View.GONE);
            // Fills the subtitle from the retail_store_total format string and the area's store
            // count.
            txtSubtitle.setText(String.format(getResources().getString(R.string.retail_store_total), retailModel.getRetailAreaList().get(i).getTotalRetail()));

            if (i == retailModel.getRetailAreaList().size() - 1)
                view.findViewById(R.id.view_uc_retail_store_cell_line).setVisibility(View.GONE);

            //  設定各區域門市點擊事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.show();
                    final String areaNo = String.valueOf(view.getTag());
                    // Empty coordinates plus an area number request that area's list.
                    RetailRepository.getInstance().getRetailList("", "", Integer.valueOf(areaNo)).subscribe(new Subscriber<ArrayList<Retail>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActRetailStore.this, e);
                        }

                        @Override
                        public void onNext(ArrayList<Retail> result) {
                            loadingDialog.dismiss();
                            retailModel.setRetailList(result);
                            // Looks the area up by position areaNo - 1, so area numbers must start
                            // at 1 and follow list order; for example, area 3 reads index 2.
                            String areaName = retailModel.getRetailAreaList().get(Integer.valueOf(areaNo) - 1).getAreaName();
                            Bundle bundle = new Bundle();
                            // Only the fetched list is passed, under the key "RetailModel", and
                            // the area name goes as "area_num".
                            bundle.putParcelable("RetailModel", Parcels.wrap(result));
                            startActivity(new Intent(ActRetailStore.this, ActRetailStoreList.class).putExtra("area_num", areaName).putExtras(bundle));
                            }
                    });
                }
            });
            lineRetailStoreArea.addView(view);
        }
    }

    /**
     * Registers this activity for connection and failure callbacks and adds the LocationServices
     * API; connecting happens later, in onResume.
     */
    private synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
    }

    /**
     * Requests high-accuracy updates every second, with both the normal and the fastest interval
     * at 1000 ms.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (apiClient != null && apiClient.isConnected()) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation != null) {
                isLocationAvailable = true;
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset the nearby list and reconnect; location updates are requested again in onConnected().
        if( nearbyListLayout.getChildCount() == 0){
            nearbyLayout.setVisibility(View.GONE);
        }else{
            nearbyListLayout.removeAllViews();
        }

        if (!apiClient.isConnected()) {
            // connect() reports back later through onConnected or onConnectionFailed.
            apiClient.connect();
        } else {
            // Resumed without a stop: still connected, so onConnected is run again here.
            onConnected(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates, but don't disconnect the GoogleApiClient object.
        if (apiClient.isConnected()) {
            // Removes this activity as the listener that onConnected registered.
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient.isConnected()) {
            // Disconnecting here means the next onResume connects again and goes through the
            // normal callback.
            apiClient.disconnect();
        }
    }


    /**
     * 載入附近營業據點
     */
    private void loadNearbyRetails(Location location) {
        // The argument only chooses between loading and the GPS dialog; the request takes its
        // coordinates from the latitude and longitude fields.
        if(location != null) {
            // Coordinates with area 0 request the nearby list.
            RetailRepository.getInstance().getRetailList(String.valueOf(latitude), String.valueOf(longitude), 0).subscribe(new Subscriber<ArrayList<Retail>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    AlertDialogHelper.showError(ActRetailStore.this, e);
                }

                @Override
                public void onNext(ArrayList<Retail> result) {
                    // Stored before the empty check, so the "more" link and the row click read
                    // this result.
                    nearbyModel.setRetailList(result);
                    // No store nearby leaves the nearby section hidden.
                    if (result.isEmpty()) {
                        return;
                    }
                    View view = LayoutInflater.from(ActRetailStore.this).inflate(R.layout.uc_retail_store_cell, null);

                    TextView txtContent = (TextView) view.findViewById(R.id.uc_retail_store_txt_content);
                    TextView txtSubtitle = (TextView) view.findViewById(R.id.txt_uc_retail_store_subtitle);
                    // Only the nearest store, at index 0, is shown.
                    txtContent.setText(nearbyModel.getRetailList().get(0).getRetailNameTW());
                    // The distance arrives as text and is rounded half-up to one decimal; for
                    // example, "1.25" becomes 1.3 and "0.04" becomes 0.0.
                    double distance = Double.parseDouble(nearbyModel.getRetailList().get(0).getDistance());
                    BigDecimal bg = BigDecimal.valueOf(distance).setScale(1, BigDecimal.ROUND_HALF_UP);
                    txtSubtitle.setText(String.format(ActRetailStore.this.getString(R.string.retail_store_distance), bg.doubleValue()));
                    txtSubtitle.setTextColor(Color.parseColor("#3088ff"));

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingDialog.show();
                            // Reads index 0 at click time, so a later nearby result changes which
                            // store opens.
                            RetailRepository.getInstance().getRetailInfo(nearbyModel.getRetailList().get(0).getRetailNo(), String.valueOf(latitude), String.valueOf(longitude)).subscribe(new Subscriber<Retail>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    // Failures here show a generic connection error instead of the
                                    // exception's details.
                                    AlertDialogHelper.showConnectionError(ActRetailStore.this);
                                }

                                @Override
                                public void onNext(Retail result) {
                                    loadingDialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("RetailData", Parcels.wrap(result));
                                    startActivity(new Intent(ActRetailStore.this, ActRetailStoreDetail.class)
                                            .putExtras(bundle)
                                            .putExtra("IsLocation", isLocationAvailable));
                                }
                            });
                        }
                    });

                    nearbyListLayout.setVisibility(View.VISIBLE);
                    nearbyLayout.setVisibility(View.VISIBLE);

                    // "more" passes the whole nearby list, with "more" in place of an area name.
                    nearbyMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("RetailModel", Parcels.wrap(nearbyModel.getRetailList()));
                            startActivity(new Intent(ActRetailStore.this, ActRetailStoreList.class).putExtra("area_num", "more").putExtras(bundle));
                        }
                    });

                    // Each successful load adds one row; onResume clears the list before the next
                    // load.
                    nearbyListLayout.addView(view);
                }
            });

        }else{
            showGpsDialog();
        }
    }



    /**
     * Marks location as unavailable and hides the nearby section. The neutral button calls
     * connect() only when the client is disconnected, which leads back to onConnected; when the
     * client is already connected it does nothing.
     */
    private void showGpsDialog() {

        isLocationAvailable = false;
        nearbyLayout.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.alert_gps_msg))
                .setTitle(getResources().getString(R.string.alert_gps_title))
                .setNegativeButton(getString(R.string.alert_member_other_more_cancel), null)
                .setNeutralButton(getString(R.string.retail_store_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!apiClient.isConnected()) {
                            apiClient.connect();
                        }

                    }
                })
                .setPositiveButton(getString(R.string.retail_store_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings; when the user comes back, onResume
                        // runs the connection path again.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Set true before the fix is checked; showGpsDialog sets it back to false when there is no
        // last location.
        isLocationAvailable = true;

        // 持續接收定位更新
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        // The nearby list is loaded only from this last known location; later updates refresh the
        // coordinates but do not reload the list.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        if(lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            loadNearbyRetails(lastLocation);
        }else{
            showGpsDialog();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates only the coordinates used by later requests; the nearby section is not reloaded.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Every failure shows the GPS dialog; for SERVICE_MISSING the code is also logged.
        int errorCode = connectionResult.getErrorCode();
        showGpsDialog();
        if (errorCode == ConnectionResult.SERVICE_MISSING) {
            Log.d("error", String.valueOf(errorCode));
        }

    }


}
