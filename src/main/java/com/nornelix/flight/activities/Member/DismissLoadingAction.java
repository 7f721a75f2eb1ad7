/*
 * Wraps a loading dialog as an RxJava Action0 so a stream hook can hide it. Instances come only
 * from create, and each call dismisses the held dialog.
 */
package com.nornelix.flight.activities.Member;

import com.nornelix.flight.views.LoadingDialog;

import rx.functions.Action0;

final class DismissLoadingAction implements Action0 {

    public static Action0 create(LoadingDialog loadingDialog) {
        return new DismissLoadingAction(loadingDialog);
    }

    private final LoadingDialog loadingDialog;

    private DismissLoadingAction(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void call() {
        loadingDialog.dismiss();
    }
}
