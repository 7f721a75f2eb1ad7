/*
 * Holds an error code and text, a total count and one T result.
 */
package com.nornelix.flight.model.datamodels;

public class Result<T> {
    public String errorCode;
    public String errorDesc;
    public int totalCount;
    public T result;
}
