/*
 * Turns notices from AppNoticeService into modal dialogs and reduces the user's choice to a single
 * Boolean. True means the app may carry on normally; false means it is closing, moving to the
 * background or sending the user to a web page. Both methods fetch from the service singleton and
 * then flatMap the result into an Observable. That Observable's subscribe callback builds, shows
 * and wires a non-cancelable AlertDialog, and each button handler emits the answer and completes.
 * The dialog is built on whichever thread delivers the fetch result, and Android dialogs require
 * the main thread.
 */
package com.nornelix.flight.model.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.nornelix.flight.model.AlertResources.AlertIds;
import com.nornelix.flight.model.account.AppNoticeService;
import com.nornelix.flight.model.transform.UriLauncher;
import com.nornelix.flight.model.datamodels.BreakNotice;
import com.nornelix.flight.model.datamodels.ProductAlert;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class MpmAlertController {

    /**
     * Emits true at once when there is no notice or its flag is off. Otherwise it shows the notice
     * message under the system title, chooses buttons by getBreakNoticeType, and emits when the
     * user taps one.
     */
    public static Observable<Boolean> checkBreakNotice(final Activity activity){


        return AppNoticeService.getInstance().fetchBreakNotice()
                .flatMap(new Func1<BreakNotice, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final BreakNotice breakNotice) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final Subscriber<? super Boolean> subscriber) {
                                // A null notice is handled the same way as a notice whose flag is
                                // off, so the app keeps running.
                                if ( breakNotice == null ) {
                                    subscriber.onNext(true); // 一般正常使用。
                                    subscriber.onCompleted();
                                    return;
                                }

                                if ( !breakNotice.isHasBreakNotice() ) {
                                    subscriber.onNext(true); // 一般正常使用。
                                    subscriber.onCompleted();
                                    return;
                                }

                                // Writes 1 for this notice id before the dialog appears, so the
                                // write happens even if the user never taps. Types 3 and 4 later
                                // write 2 for the same id once its URL has been opened.
                                AppNoticeService.getInstance().putBreakNotice(breakNotice.getID(), 1);

                                final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                                dialog.setTitle(activity.getString(AlertIds.alert_system));
                                dialog.setMessage(breakNotice.getMessage());
                                dialog.setCancelable(false);

                                // Types 1 to 4 set buttons; any other value sets none. Because
                                // cancelling is disabled, the dialog then stays up and nothing is
                                // emitted until the subscription ends.
                                switch (breakNotice.getBreakNoticeType()) {

                                    case 1:
                                        // 只顯示訊息不處理。
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // onNext(Boolean)，false，App 會關閉。
                                                // onCompleted()
                                                activity.finish();
                                                // finish() is requested before the emission, so the
                                                // subscriber receives false after the activity has
                                                // already been asked to close.
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                    case 2:
                                        // 訊息後不離開，依然進入App。
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                subscriber.onNext(true); // 一般正常使用。
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                    case 3:
                                        // 訊息、另開網頁、並離開App。
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_go), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The URL opens first, then 2 is written for the
                                                // notice, then false is emitted.
                                                UriLauncher.openUrl(activity, breakNotice.getConfirmURL());
                                                AppNoticeService.getInstance().putBreakNotice(breakNotice.getID(), 2);
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });

                                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(AlertIds.alert_exit), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // moveTaskToBack(true) sends the whole task to the
                                                // background without finishing the activity, and
                                                // false follows.
                                                activity.moveTaskToBack(true);
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                    case 4:
                                        // 訊息、另開網頁、並不離開App。
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_ignore), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // In type 4 the positive button is the ignore choice
                                                // and gives true. This is the reverse of type 3,
                                                // where the positive button opens the URL.
                                                subscriber.onNext(true); // 一般正常使用。
                                                subscriber.onCompleted();
                                            }
                                        });

                                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(AlertIds.alert_go), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UriLauncher.openUrl(activity, breakNotice.getConfirmURL());
                                                AppNoticeService.getInstance().putBreakNotice(breakNotice.getID(), 2);
                                                // Type 4 has no exit button, but opening the URL
                                                // still emits false, the same as in type 3.
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                }

                                dialog.show();
                                // Ending the subscription dismisses the dialog, so a caller that
                                // unsubscribes early does not leave it on screen.
                                subscriber.add(Subscriptions.create(new Action0() {
                                    @Override
                                    public void call() {
                                        Log.d("MpmAlert", "System dialog dismiss");
                                        dialog.dismiss();
                                    }
                                }));
                                Log.d("MpmAlert", "System dialog show");
                                dialog.show();
                            }
                        });
                    }
                });

    }

    /**
     * Asks the service about the given version. When an update alert is flagged, it shows the
     * alert text under the update title and emits according to the button the user taps.
     */
    public static Observable<Boolean> checkProductAlert(final Activity activity, final String version) {

        return AppNoticeService.getInstance().getCheckVersion(version)
                .flatMap(new Func1<ProductAlert, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final ProductAlert productAlert) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final Subscriber<? super Boolean> subscriber) {
                                // No result, or no pop-up flag, lets the caller carry on with
                                // true.
                                if ( productAlert == null ) {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                    return;
                                }

                                if ( !productAlert.isHasPopAlert() ) {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                    return;
                                }

                                final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                                dialog.setTitle(activity.getString(AlertIds.alert_update));
                                dialog.setMessage(productAlert.getUpdateAlertTxt());
                                dialog.setCancelable(false);
                                // The alert type passes through Integer.valueOf before the switch.
                                // Values other than 0 and 1 set no button, so nothing is emitted
                                // until unsubscription.
                                switch (Integer.valueOf(productAlert.getUpdateAlertType())) {
                                    case 0: // 使用者可決定
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_update_go), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // Opens the alert's update URL, then emits false so
                                                // the caller does not carry on as normal.
                                                UriLauncher.openUrl(activity, productAlert.getUpdateAlertUrl());
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });

                                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(AlertIds.alert_ignore), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // Ignoring the update is the only path in this
                                                // method that continues with true once a dialog has
                                                // been shown.
                                                subscriber.onNext(true);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                    case 1: // 強制使用者須更新
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(AlertIds.alert_update_go), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // This is the only button in type 1, so a forced
                                                // update always ends in false.
                                                UriLauncher.openUrl(activity, productAlert.getUpdateAlertUrl());
                                                subscriber.onNext(false);
                                                subscriber.onCompleted();
                                            }
                                        });
                                        break;

                                }

                                // Registered before the dialog is shown, so unsubscribing at any
                                // point afterwards dismisses it.
                                subscriber.add(Subscriptions.create(new Action0() {
                                    @Override
                                    public void call() {
                                        Log.d("MpmAlert", "Update dialog dismiss");
                                        dialog.dismiss();
                                    }
                                }));
                                Log.d("MpmAlert", "Update dialog show");
                                dialog.show();
                            }
                        });
                    }
                });
    }

}
