/*
 * Dialog button listener that hands the dialog and the pressed button index to the given
 * ActOrderFillCard's onPayConfirmed, leaving the decision to the activity.
 */
package com.nornelix.flight.activities.Order;

import android.content.DialogInterface;

final class FillCardDialogListener implements DialogInterface.OnClickListener {
    private final ActOrderFillCard fillCard;

    private FillCardDialogListener(ActOrderFillCard fillCard) {
        this.fillCard = fillCard;
    }

    public static DialogInterface.OnClickListener create(ActOrderFillCard fillCard) {
        return new FillCardDialogListener(fillCard);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fillCard.onPayConfirmed(dialog, which);
    }
}
