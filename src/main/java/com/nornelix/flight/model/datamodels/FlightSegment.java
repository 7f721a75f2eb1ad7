/*
 * Bundles a segment's route data (FlightSegInfo), passenger fare and tax objects, BigDecimal
 * amounts, a product number, a carrier string, a last-ticket date string and an order flag. The
 * fields are package-private, so FlightSegment$$Parcelable sets them directly. The accessors pass
 * values through without checks or copies.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class FlightSegment {
    /**
     * BigDecimal keeps amounts exact in decimal, unlike float or double.
     */
    BigDecimal EquivFareAmount;
    /**
     * The getter isOrderFg shares this field's name, which Java allows because one is a method and
     * the other a field.
     */
    boolean isOrderFg;

    public boolean isOrderFg() {
        return isOrderFg;
    }

    public void setOrderFg(boolean orderFg) {
        isOrderFg = orderFg;
    }

    public BigDecimal getEquivFareAmount() {
        return EquivFareAmount;
    }

    public void setEquivFareAmount(BigDecimal equivFareAmount) {
        EquivFareAmount = equivFareAmount;
    }

    FlightSegInfo FlightSegInfo;
    PassengerFareInfo PassengerFareInfo;
    String ProdNo;
    TaxInfo TaxInfo;
    String LastTktDate;
    BigDecimal TotalQTaxAmount;
    BigDecimal  TotalTaxAmount;
    String ValidatingCarrier;

    /**
     * This no-argument constructor is what FlightSegment$$Parcelable.read calls before filling the
     * fields.
     */
    public FlightSegment() {
    }

    public FlightSegInfo getFlightSegInfo() {
        return FlightSegInfo;
    }

    public void setFlightSegInfo(FlightSegInfo flightSegInfo) {
        FlightSegInfo = flightSegInfo;
    }

    public PassengerFareInfo getPassengerFareInfo() {
        return PassengerFareInfo;
    }

    public void setPassengerFareInfo(PassengerFareInfo passengerFareInfo) {
        PassengerFareInfo = passengerFareInfo;
    }

    public String getProdNo() {
        return ProdNo;
    }

    public void setProdNo(String prodNo) {
        this.ProdNo = prodNo;
    }

    public TaxInfo getTaxInfo() {
        return TaxInfo;
    }

    public void setTaxInfo(TaxInfo taxInfo) {
        TaxInfo = taxInfo;
    }

    public String getLastTktDate() {
        return LastTktDate;
    }

    public void setLastTktDate(String lastTktDate) {
        this.LastTktDate = lastTktDate;
    }

    public BigDecimal  getTotalQTaxAmount() {
        return TotalQTaxAmount;
    }

    public void setTotalQTaxAmount(BigDecimal totalQTaxAmount) {
        TotalQTaxAmount = totalQTaxAmount;
    }

    public BigDecimal  getTotalTaxAmount() {
        return TotalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal  totalTaxAmount) {
        TotalTaxAmount = totalTaxAmount;
    }

    public String getValidatingCarrier() {
        return ValidatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        ValidatingCarrier = validatingCarrier;
    }
}
