/*
 * Response code and message strings, preset to "0000" and empty until overwritten.
 */
package com.nornelix.flight.model.datamodels;

public class ResultForMemeberPsd {
    public String RCode = "0000";
    public String RMsg = "";
}
