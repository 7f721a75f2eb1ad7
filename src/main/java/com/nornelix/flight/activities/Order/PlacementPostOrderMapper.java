package com.nornelix.flight.activities.Order;

import com.nornelix.flight.model.datamodels.PostOrder;

import rx.c.e;

/**
 * Stateless mapper that turns a PostOrder into createOrder's result; one shared instance is used.
 */
final class PlacementPostOrderMapper implements e {
    private static final PlacementPostOrderMapper instance = new PlacementPostOrderMapper();

    private PlacementPostOrderMapper() {
    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object postOrder) {
        return ActOrderPlacement$4.createOrder((PostOrder) postOrder);
    }
}
