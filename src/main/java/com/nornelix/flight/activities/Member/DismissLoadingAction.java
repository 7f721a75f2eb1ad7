package com.nornelix.flight.activities.Member;

import com.nornelix.flight.views.LoadingDialog;

import rx.c.a_2;

/**
 * An Rx action that dismisses the given loading dialog each time it runs.
 */
final class DismissLoadingAction implements a_2 {

    public static a_2 create(LoadingDialog loadingDialog) {
        return new DismissLoadingAction(loadingDialog);
    }

    private final LoadingDialog loadingDialog;

    private DismissLoadingAction(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a() {
        loadingDialog.dismiss();
    }
}
