package com.nornelix.flight.activities.Member;

import com.nornelix.flight.views.LoadingDialog;

import rx.c.a_2;

/**
 * An Rx action that shows the given loading dialog each time it runs.
 */
final class ShowLoadingAction implements a_2 {

    public static a_2 create(LoadingDialog loadingDialog) {
        return new ShowLoadingAction(loadingDialog);
    }

    private final LoadingDialog loadingDialog;

    private ShowLoadingAction(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a() {
        loadingDialog.show();
    }
}
