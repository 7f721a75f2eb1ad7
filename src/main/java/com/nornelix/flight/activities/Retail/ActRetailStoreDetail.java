/*
 * Shows one store passed in through the intent: its text fields, a map pinned at its coordinates,
 * and a tap target that opens directions from the device's position. A GoogleApiClient with the
 * fused location API keeps latitude and longitude current. onResume connects, onConnected
 * registers for updates and reads the last known fix, onLocationChanged overwrites the pair, and
 * onStop removes the updates and disconnects. openDirections reads that pair, and while either
 * value is null it shows a dialog offering retry or the location settings instead. onMapReady
 * shows the distance row only when the caller sent IsLocation as true, and onResume and the GPS
 * dialog hide it while no position is held.
 */
package com.nornelix.flight.activities.Retail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.datamodels.Retail;

import java.math.BigDecimal;

import org.parceler.Parcels;

public class ActRetailStoreDetail extends BaseNavActivity implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener, OnMapReadyCallback{

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Boxed so that null means no fix yet. Written by onConnected, onLocationChanged and
     * initLocation, and read by openDirections and onResume.
     */
    private Double latitude;
    private Double longitude;
    private Retail retail = new Retail();
    private MapFragment mapFragment;

    /**
     * Taken from the IsLocation extra, false when the extra is absent; onMapReady shows the
     * distance row only when it is true.
     */
    private Boolean isLocation;
    /**
     * Store coordinates, parsed once in onCreate and used by onMapReady as both the camera target
     * and the marker position.
     */
    private LatLng location;
    private LinearLayout distanceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.layout_retail_store_dtail_phone);
        LinearLayout distanceClickLayout=(LinearLayout)findViewById(R.id.layout_retail_store_dtail_distance);
        distanceLayout =(LinearLayout)findViewById(R.id.lay_km);

        isLocation=getIntent().getBooleanExtra("IsLocation",false);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a RetailData extra wrapped with Parceler; with no extras at all,
        // getExtras returns null and this line throws.
        retail = Parcels.unwrap((Parcelable) bundle.get("RetailData"));

        location = new LatLng(Double.valueOf(retail.getLat()), Double.valueOf(retail.getLng()));

        TextView name = (TextView) findViewById(R.id.txt_retail_store_dtail_name);
        TextView distance = (TextView) findViewById(R.id.txt_retail_store_dtail_distance);
        TextView address = (TextView) findViewById(R.id.txt_retail_store_dtail_address);
        TextView fax = (TextView) findViewById(R.id.txt_retail_store_dtail_fax);
        TextView time = (TextView) findViewById(R.id.txt_retail_store_dtail_time);
        final TextView phone = (TextView) findViewById(R.id.txt_retail_store_dtail_phone);

        mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.mapView);
        // The map loads asynchronously, so onMapReady runs later and reads location and
        // isLocation, both of which are already set above.
        mapFragment.getMapAsync(this);

        name.setText(retail.getRetailNameTW());
        // getDistance must hold numeric text; parseDouble throws on null or non-numeric input.
        Double distanceValue = Double.parseDouble(retail.getDistance());
        // Rounds half up to one decimal for display; for example 2.35 becomes 2.4.
        BigDecimal bigDecimal=BigDecimal.valueOf(distanceValue);
        bigDecimal=bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        distance.setText(String.format(getString(R.string.retail_store_detail_distance), bigDecimal.doubleValue()));
        address.setText(retail.getAddress());
        fax.setText(retail.getFax());
        // Opening hours arrive with § between entries, and each § becomes a line break.
        time.setText(retail.getOpenedTime().replace("§","\n"));
        phone.setText(retail.getTel());


        // The client must exist before onResume and onStop use it. initLocation cannot read a fix
        // here because the client has not connected yet, so the coordinates stay null until
        // onConnected.
        buildGoogleApiClient();
        initLocation();

        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelUtils.dialPhone(ActRetailStoreDetail.this, retail.getTel());
            }
        });

        distanceClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap makes sure a connection is started and then tries to open directions at
                // once.
                connectAndNavigate(true);
            }
        });
    }

    /**
     * Offers three choices: cancel closes the dialog, retry runs connectAndNavigate(true) again,
     * and the set button opens the system location settings.
     */
    public void showGpsAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.alert_gps_msg)
                .setTitle(R.string.alert_gps_title)
                .setNegativeButton(getString(R.string.alert_member_other_more_cancel), null)
                .setNeutralButton(getString(R.string.retail_store_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        connectAndNavigate(true);
                    }
                })
                .setPositiveButton(getString(R.string.retail_store_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).show();

        // No position is held at this point, so the distance row is hidden.
        distanceLayout.setVisibility(View.GONE);
    }

    /**
     * connect() only starts an asynchronous connection and returns, so openDirections runs with
     * whatever coordinates are already held. On a fresh connect the first tap can therefore reach
     * the GPS dialog, whose retry button calls this method again.
     */
    public void connectAndNavigate(boolean isNavigate) {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }

        if (isNavigate) openDirections();
    }

    private void openDirections() {
        if ( latitude == null || longitude == null) {
            showGpsAlert();
        } else {

            double destination_lat = Double.valueOf(retail.getLat());
            double destination_lng = Double.valueOf(retail.getLng());

            // saddr and daddr each join latitude and longitude with an encoded space; for example,
            // a device at 25.03, 121.56 gives saddr=25.03%20121.56.
            String uri = "http://maps.google.com/maps?f=d&saddr=" + latitude + "%20" + longitude + "&daddr=" + destination_lat + "%20" + destination_lng + "&hl=tw";

            TravelUtils.openUrl(this,uri);
        }
    }

    private synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * Asks for updates about once a second at high accuracy; onConnected passes this request to
     * requestLocationUpdates.
     */
    private void initLocation() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (googleApiClient != null && googleApiClient.isConnected()) {
            Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if(currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts connecting without navigating; onStop removes the updates and disconnects, so
        // onConnected registers them again after a return.
        connectAndNavigate(false);
        if(latitude == null || longitude == null) {
            distanceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both steps need a live connection and are skipped otherwise.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_retail_store_detail;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMap map=mapFragment.getMap();
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);

        map.getUiSettings().setZoomControlsEnabled(true);
        map.animateCamera(CameraUpdateFactory.zoomTo(13),2000,null);
        // Shows the distance row only when the caller set IsLocation; onResume and showGpsAlert
        // are what hide it.
        if(isLocation){
            distanceLayout.setVisibility(View.VISIBLE);
        }


        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13));

        // 在店家位置加上圖釘
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map);
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(location).icon(icon);
        map.addMarker(markerOptions);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Registration can only happen on a connected client, and onStop undoes it. The last known
        // fix fills the pair at once, but it can be null when the device has none, leaving the
        // pair as it was.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites both values, so openDirections uses the newest position.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
