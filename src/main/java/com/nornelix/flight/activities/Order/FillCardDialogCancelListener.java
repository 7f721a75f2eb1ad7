package com.nornelix.flight.activities.Order;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the dialog and the pressed button to the web client's
 * onCancelConfirmed.
 */
final class FillCardDialogCancelListener implements DialogInterface.OnClickListener {
    private final ActOrderFillCard.FillCardWebClient webClient;

    private FillCardDialogCancelListener(ActOrderFillCard.FillCardWebClient webClient) {
        this.webClient = webClient;
    }

    public static DialogInterface.OnClickListener create(ActOrderFillCard.FillCardWebClient webClient) {
        return new FillCardDialogCancelListener(webClient);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        webClient.onCancelConfirmed(dialog,which);
    }
}
