package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.PostOrderReturnData;

import rx.c.e;

/**
 * Mapping function that casts its input to PostOrderReturnData and returns the result of
 * validateOrderReturn.
 */
final class PlacementReturnDataMapper implements e {
    private final ActOrderPlacement$4 $owner;

    private PlacementReturnDataMapper(ActOrderPlacement$4 $owner) {
        this.$owner = $owner;
    }

    public static e create(ActOrderPlacement$4 $owner) {
        return new PlacementReturnDataMapper($owner);
    }

    @Override
    public Object a(Object returnData) {
        return $owner.validateOrderReturn((PostOrderReturnData) returnData);
    }
}
