/*
 * Lets a dialog button report back to the order message activity: each press calls
 * onResultDialogClosed with the dialog and button index the platform supplied.
 */
package com.nornelix.flight.activities.Member;

import android.content.DialogInterface;

final class OrderMsgDialogClickListener implements DialogInterface.OnClickListener {

    public static DialogInterface.OnClickListener create(ActMemberOrderMsg activity) {
        return new OrderMsgDialogClickListener(activity);
    }

    private final ActMemberOrderMsg activity;

    private OrderMsgDialogClickListener(ActMemberOrderMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onResultDialogClosed(dialog, which);
    }
}
