/*
 * Holds an error code and text, a total count and an ArrayList of T results.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

public class ResultList<T> {
    public String errorCode;
    public String errorDesc;
    public int totalCount;
    public ArrayList<T> result;
}
