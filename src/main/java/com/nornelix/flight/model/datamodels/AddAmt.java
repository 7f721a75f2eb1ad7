/*
 * Holds two BigDecimal amounts, CHDAmt and ADTAmt, behind plain accessors. AddAmt$$Parcelable
 * reads and writes the fields directly and builds instances through the implicit no-argument
 * constructor.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class AddAmt {

    BigDecimal CHDAmt;
    BigDecimal ADTAmt;

    public BigDecimal getCHDAmt() {
        return CHDAmt;
    }

    public void setCHDAmt(BigDecimal chdAmt) {
        this.CHDAmt = chdAmt;
    }

    public BigDecimal getADTAmt() {
        return ADTAmt;
    }

    public void setADTAmt(BigDecimal adtAmt) {
        this.ADTAmt = adtAmt;
    }
}
