package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.AutoTran;

import rx.functions.Action1;

/**
 * Action that casts its argument to AutoTran and hands it to the web client's onAutoTranSuccess.
 */
final class FillCardAutoTranAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient webClient;

    private FillCardAutoTranAction(ActOrderFillCard.FillCardWebClient webClient) {
        this.webClient = webClient;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient webClient) {
        return new FillCardAutoTranAction(webClient);
    }

    @Override
    public void call(Object autoTran) {
        webClient.onAutoTranSuccess((AutoTran) autoTran);
    }
}
