/*
 * Launch screen that applies the launcher theme, reads the app's version name and runs a chain of
 * notice checks. A true break-notice check leads to the product-alert check for this version, and
 * a true result there leads to showIndexPrompt. At the same time it loads the airline icon URL
 * into the static BaseNavActivity.airlineIconUrl. showIndexPrompt uses a stored flag to decide
 * whether to ask the user before opening ActHome.
 */
package com.nornelix.flight.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nornelix.flight.R;
import com.nornelix.flight.model.account.AirLineRepository;
import com.nornelix.flight.model.alert.MpmAlertController;
import com.nornelix.flight.model.transform.AssetJsonLoader;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ActLaunch extends BaseNavActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.act_launch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that views created during creation use the
        // launcher theme.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);


        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name is captured in a final local so the anonymous flatMap function can pass
        // it to the product-alert check.
        final String versionName = packageInfo.versionName;
        // Each filter drops a false result, so when either check emits false, onNext never runs
        // and this subscriber starts no activity; onCompleted is empty.
        MpmAlertController.checkBreakNotice(this)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {

                        return MpmAlertController.checkProductAlert(ActLaunch.this,versionName);
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }
                    // A NETWORK-kind RetrofitError goes straight to ActHome without the prompt.
                    // Other Retrofit errors show the prompt, and so do non-Retrofit errors, whose
                    // failed cast lands in the catch.
                    @Override
                    public void onError(Throwable e) {

                        try {
                            RetrofitError error = (RetrofitError) e;
                            if ( error.getKind().equals(RetrofitError.Kind.NETWORK) ) {
                                startActivity(new Intent(ActLaunch.this, ActHome.class));
                            } else {
                                showIndexPrompt();
                            }
                        } catch (Exception e1) {
                            showIndexPrompt();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        showIndexPrompt();
                    }
                });

        // Loads airline icon data. On success, the returned string becomes the shared
        // airlineIconUrl; failures are ignored.
        AirLineRepository.getInstance().loadAirlineIconUrl(this, true, new Callback() {


            // Called from success with the result cast to String, which becomes the shared icon
            // URL.
            public void setAirlineIconUrl(String s, Response response) {
                BaseNavActivity.airlineIconUrl = s;
            }

            @Override
            public void failure(RetrofitError error) {

            }

            @Override
            public void success(Object s, Response response) {
                setAirlineIconUrl((String) s, response);
            }
        });

    }

    /**
     * A stored value of null or "0" shows a non-cancelable dialog, and any other value goes
     * straight to ActHome. The positive button stores "1", so later launches skip the dialog. The
     * negative button stores "0", so the question is asked again. Both buttons then open ActHome.
     */
    public void showIndexPrompt() {
            String indexJson = AssetJsonLoader.read(this, "IndexLoadFile");

            if (indexJson == null || indexJson.equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActLaunch.this);
                String mesages = getResources().getString(R.string.alert_index_msg);

                builder.setMessage(mesages);

                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.alert_index_butrightname), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssetJsonLoader.write(ActLaunch.this, "IndexLoadFile", "1");
                        startActivity(new Intent(ActLaunch.this, ActHome.class));
                    }
                });
                builder.setNegativeButton(getString(R.string.alert_index_butleftname), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssetJsonLoader.write(ActLaunch.this, "IndexLoadFile", "0");

                        startActivity(new Intent(ActLaunch.this, ActHome.class));
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                startActivity(new Intent(ActLaunch.this, ActHome.class));
            }
    }
}
