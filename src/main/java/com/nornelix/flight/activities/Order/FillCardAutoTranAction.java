package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.AutoTran;

import rx.c.b_2;

/**
 * Action that casts its argument to AutoTran and hands it, with the presenter, to access$3000.
 */
final class FillCardAutoTranAction implements b_2 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardAutoTranAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardAutoTranAction(presenter);
    }

    @Override
    public void call(Object autoTran) {
        ActOrderFillCard.FillCardWebClient.access$3000(presenter, (AutoTran) autoTran);
    }
}
