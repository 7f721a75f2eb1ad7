/*
 * Pairs a response code string with a payload of type T.
 */
package com.nornelix.flight.model.datamodels;

public class ResultForB2C<T> {
    public String rCode;
    public T d;
}
