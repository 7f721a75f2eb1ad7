package com.nornelix.flight.enums;

/**
 * A passenger's age category on the travel date; Not is the fallback of
 * TravelUtils.getPassengerType.
 */
public enum PassengerType {
    Adult,
    Child,
    Infant,
    /**
     * Not has no case in ActOrderPaxInfo, so the title code stays unchanged.
     */
    Not
}
