package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.PostOrderReturnData;

import rx.c.e;

/**
 * Stateless shared function that maps PostOrderReturnData to the result of queryOrderStatus.
 */
final class PlacementReturnDataFunc implements e {
    private static final PlacementReturnDataFunc instance = new PlacementReturnDataFunc();

    private PlacementReturnDataFunc() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object postData) {
        return ActOrderPlacement$4.queryOrderStatus((PostOrderReturnData) postData);
    }
}
