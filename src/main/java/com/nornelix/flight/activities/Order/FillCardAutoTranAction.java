package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.AutoTran;

import rx.functions.Action1;

/**
 * Action that casts its argument to AutoTran and hands it to the presenter's onAutoTranSuccess.
 */
final class FillCardAutoTranAction implements Action1 {
    private final ActOrderFillCard.FillCardWebClient presenter;

    private FillCardAutoTranAction(ActOrderFillCard.FillCardWebClient presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActOrderFillCard.FillCardWebClient presenter) {
        return new FillCardAutoTranAction(presenter);
    }

    @Override
    public void call(Object autoTran) {
        presenter.onAutoTranSuccess((AutoTran) autoTran);
    }
}
