package com.nornelix.flight.activities.Order;

import rx.c.e;

/**
 * Mapping function that casts its input to a String order id and returns applySalesCode's result.
 */
final class PlacementStringMapper implements e {
    private final ActOrderPlacement$4 $owner;

    private PlacementStringMapper(ActOrderPlacement$4 $owner) {
        this.$owner = $owner;
    }

    public static e create(ActOrderPlacement$4 $owner) {
        return new PlacementStringMapper($owner);
    }

    @Override
    public Object a(Object orderId) {
        return $owner.applySalesCode((String) orderId);
    }
}
