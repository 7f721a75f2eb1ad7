/*
 * Plain holder of two strings, d and rCode, whose fields are package-visible so the Parcelable
 * wrapper can set them directly.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class OrderSale {

    String d;
    String rCode;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getrCode() {
        return rCode;
    }

    public void setrCode(String rCode) {
        this.rCode = rCode;
    }

}
