/*
 * Extends RetailArea with a TotalRetail count, kept package-private so RetailAreaClass$$Parcelable
 * can read and assign it directly; it defaults to 0.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.RetailArea;

import org.parceler.Parcel;

@Parcel
public class RetailAreaClass extends RetailArea {
    int TotalRetail;

    public RetailAreaClass() {
    }

    public int getTotalRetail() {
        return TotalRetail;
    }

    public void setTotalRetail(int totalRetail) {
        TotalRetail = totalRetail;
    }
}
