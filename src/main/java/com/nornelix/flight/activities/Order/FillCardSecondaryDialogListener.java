package com.nornelix.flight.activities.Order;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the dialog and the pressed button to the presenter's
 * onPendingConfirmed.
 */
final class FillCardSecondaryDialogListener implements DialogInterface.OnClickListener {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardSecondaryDialogListener(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardSecondaryDialogListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onPendingConfirmed(dialog, which);
    }
}
