/*
 * Which end of a route an airport fills: departure or destination.
 */
package com.nornelix.flight.enums;

public enum AirportDirection {
    Departure,
    Destination
}
