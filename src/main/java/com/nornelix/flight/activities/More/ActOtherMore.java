/*
 * Builds a "more" menu from a MoreModel passed in the intent extra "MoreModel". It adds one
 * tappable row per recommended app, each opening that app's store URL, and shows the installed
 * version name. Four fixed rows are wired up: one checks for updates, one opens the store to rate
 * the app, one opens feedback and one opens a fan page. The update check skips the network once
 * lionAppModel says the app is current. The feedback row first loads inquiry types through
 * MiscRepository and then starts ActOtherFeedback with them. Every network call shares one loading
 * dialog and sends errors to AlertDialogHelper.showError.
 */
package com.nornelix.flight.activities.More;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.AppNoticeService;
import com.nornelix.flight.model.account.MiscRepository;
import com.nornelix.flight.model.datamodels.InquiryType;
import com.nornelix.flight.model.datamodels.ProductAlert;
import com.nornelix.flight.model.viewmodels.MoreModel;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.functions.Action1;

public class ActOtherMore extends BaseNavActivity {
    /**
     * The default instance is replaced in onCreate by the model from the intent, which the click
     * handlers then read.
     */
    private MoreModel moreModel = new MoreModel();

    private LoadingDialog loadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_other_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText(getString(R.string.member_other_more_backhome));
        // Built before any row can be clicked, because checkVersion and loadInquiryTypes both rely
        // on it.
        loadingDialog = LoadingDialog.create(this, false);

        LinearLayout checkNew = (LinearLayout) findViewById(R.id.layout_other_more_checknew);
        LinearLayout say = (LinearLayout) findViewById(R.id.layout_other_more_say);
        LinearLayout feedback = (LinearLayout) findViewById(R.id.layout_other_more_feedback);
        LinearLayout fans = (LinearLayout) findViewById(R.id.layout_other_more_fans);
        TextView versionName = (TextView) findViewById(R.id.img_other_more_ver);
        final LinearLayout actOtherMoreApp = (LinearLayout) findViewById(R.id.layout_act_other_more_app);

        // The loop below reads the recommended app list from this model, so the extra must be
        // present before the rows can be built.
        moreModel = Parcels.unwrap((Parcelable) this.getIntent().getExtras().get("MoreModel"));

        int size = moreModel.getMobileRecommandAppList().size();
        for (int i = 0; i < size; i++) {
            final View view = LayoutInflater.from(ActOtherMore.this).inflate(R.layout.uc_other_more_item, null);
            // The row's index is stored as its tag so openAppStore can find the matching list
            // entry from the clicked view alone.
            view.setTag(i);
            ImageView img_Logo = (ImageView) view.findViewById(R.id.uc_other_more_item_img_logo);
            TextView txtCHName = (TextView) view.findViewById(R.id.uc_other_more_item_txt);
            View child_view = view.findViewById(R.id.uc_other_more_item_view);

            imageLoader.displayImage(moreModel.getMobileRecommandAppList().get(i).getIconURL(), img_Logo);
            txtCHName.setText(moreModel.getMobileRecommandAppList().get(i).getChineseName());
            actOtherMoreApp.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppStore(v);
                }
            });
            // the last item has no separator
            if (i == moreModel.getMobileRecommandAppList().size() - 1) {
                child_view.setVisibility(View.GONE);
            }
        }


        // Shows the same string that checkVersion later sends to the server.
        versionName.setText(getAppVersionName());

        checkNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVersion(view);
            }
        });
        say.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp(view);
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInquiryTypes(view);
            }
        });
        fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActOtherMore.this.openFanPage(view);
            }
        });

    }

    /**
     * The tag goes from Object to String to Integer; for example, tag 2 becomes "2" and then 2,
     * which selects the third app's store URL.
     */
    final void openAppStore(View view) {
        int index = Integer.valueOf(String.valueOf(view.getTag()));
        TravelUtils.openUrl(ActOtherMore.this, moreModel.getMobileRecommandAppList().get(index).getAppStoreURL());
    }

    // *************************************************/
    // 取得更新
    // *************************************************/

    final void checkVersion(View view) {

        // The installed version name is sent so the server can decide whether an update alert
        // applies.
        String versionName = getAppVersionName();

        // The flag is set in showUpdateAlert when the server reports no alert. After that,
        // pressing the row only shows a toast and makes no request.
        if (lionAppModel.isLastestVersion()) {
            Toast.makeText(ActOtherMore.this, getString(R.string.other_more_newest), Toast.LENGTH_LONG).show();
        } else {
            rx.Observable<ProductAlert> result = AppNoticeService.getInstance().getCheckVersion(versionName);

            final LoadingDialog dialog = loadingDialog;
            result.doOnSubscribe(new rx.functions.Action0() {
                @Override
                public void call() {
                    dialog.show();
                }
            }).doOnTerminate(new rx.functions.Action0() {
                @Override
                public void call() {
                    dialog.dismiss();
                }
            }).subscribe(new Action1<ProductAlert>() {
                @Override
                public void call(ProductAlert productAlert) {
                    showUpdateAlert(productAlert);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onProductAlertError(throwable);

                }
            });


        }


    }

    private void showUpdateAlert(final ProductAlert productAlert) {
        // The alert is stored on lionAppModel before branching, and the dialog message below is
        // read back from that stored copy.
        lionAppModel.setProductAlertData(productAlert);
        if (productAlert.isHasPopAlert()) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(this);
            dlg.setTitle(getString(R.string.alert_update_title));
            dlg.setMessage(lionAppModel.getProductAlertData().getUpdateAlertTxt());
            // With cancelling disabled, back or an outside tap cannot close the dialog. Type 1
            // therefore leaves only the go button, which opens the update URL.
            dlg.setCancelable(false);
            // The alert type arrives as a string and is parsed to an int. A value of 0 gives a go
            // button and an ignore button, 1 gives only the go button, and any other value adds no
            // buttons.
            switch (Integer.valueOf(productAlert.getUpdateAlertType())) {
                case 0:
                    dlg.setPositiveButton(getString(R.string.alert_update_go),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    TravelUtils.openUrl(ActOtherMore.this, productAlert.getUpdateAlertUrl());
                                }
                            });
                    dlg.setNegativeButton(getString(R.string.alert_update_ignore), null);
                    break;

                case 1:
                    dlg.setPositiveButton(getString(R.string.alert_update_go),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    TravelUtils.openUrl(ActOtherMore.this, productAlert.getUpdateAlertUrl());
                                }
                            });
                    break;

                default:
                    break;
            }

            dlg.create().show();
        } else {
            // A response with no popup alert counts as up to date and sets the flag that later
            // presses check.
            lionAppModel.setLastestVersion(true);
            Toast.makeText(ActOtherMore.this, getString(R.string.alert_member_other_more_isuptodate), Toast.LENGTH_LONG).show();
        }
    }

    private void onProductAlertError(Throwable error) {
        AlertDialogHelper.showError(this, error);
    }
    // *************************************************/
    // 給我們評分
    // *************************************************/

    final void rateApp(View view) {
        // If opening the market link throws ActivityNotFoundException, the same package is opened
        // through its web store page instead.
        try {
            String url = "market://details?id=" + "com.example.app";
            TravelUtils.openUrl(ActOtherMore.this, url);
        } catch (ActivityNotFoundException anfe) {
            TravelUtils.openUrl(ActOtherMore.this,
                    "http://play.google.com/store/apps/details?id=" + "com.example.app");
        }
    }

    /**
     * Inquiry types are fetched again on every press of the feedback row and are not cached
     * between presses.
     */
    private void loadInquiryTypes(View view) {
        rx.Observable<ArrayList<InquiryType>> inquiry = MiscRepository.getInstance().getInquiryTypes();
        final LoadingDialog dialog = loadingDialog;

        inquiry.doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                dialog.show();
            }
        }).doOnTerminate(new rx.functions.Action0() {
            @Override
            public void call() {
                dialog.dismiss();
            }
        }).subscribe(new Action1<ArrayList<InquiryType>>() {
            @Override
            public void call(ArrayList<InquiryType> inquiryTypes) {
                openFeedback(inquiryTypes);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onInquiryError(throwable);
            }
        });
    }

    private void openFeedback(ArrayList<InquiryType> inquiryTypes) {
        Bundle bundle = new Bundle();
        // The key matches the one ActOtherFeedback reads, and the same Parceler wrap and unwrap
        // carries the list across.
        bundle.putParcelable("MoreModel", Parcels.wrap(inquiryTypes));
        startActivity(new Intent(ActOtherMore.this, ActOtherFeedback.class).putExtras(bundle));
    }

    void onInquiryError(Throwable error) {
        AlertDialogHelper.showError(this, error);
    }

    private void openFanPage(View v) {
        TravelUtils.openUrl(ActOtherMore.this,
                "https://m.facebook.com/examplepage? user=1234567890");
    }

    /**
     * Reads this package's versionName from PackageManager with no extra flags. The result is used
     * both for display and for the update check.
     */
    private String getAppVersionName() {

        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(),

                    0);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return pInfo.versionName;

    }


}
