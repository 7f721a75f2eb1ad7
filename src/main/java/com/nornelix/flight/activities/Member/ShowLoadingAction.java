/*
 * Counterpart of the dismiss action: an RxJava Action0, built only through create, that shows the
 * held loading dialog on each call.
 */
package com.nornelix.flight.activities.Member;

import com.nornelix.flight.views.LoadingDialog;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {

    public static Action0 create(LoadingDialog loadingDialog) {
        return new ShowLoadingAction(loadingDialog);
    }

    private final LoadingDialog loadingDialog;

    private ShowLoadingAction(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void call() {
        loadingDialog.show();
    }
}
