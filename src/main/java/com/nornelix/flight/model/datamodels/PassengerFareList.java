/*
 * Holds one fare row: a passenger type, a count, a fare calculation description and an amount. The
 * accessors read and set the fields directly with no validation, so the count may be zero or
 * negative and any field but the int may be null.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class PassengerFareList {

    String PassengerType;
    int PassengerCount;
    String FareCalculationDesc;
    /**
     * BigDecimal keeps the decimal amount exact, where a double could round it.
     */
    BigDecimal EquivFareAmount;

    public String getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(String passengerType) {
        PassengerType = passengerType;
    }

    public int getPassengerCount() {
        return PassengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        PassengerCount = passengerCount;
    }

    public String getFareCalculationDesc() {
        return FareCalculationDesc;
    }

    public void setFareCalculationDesc(String fareCalculationDesc) {
        FareCalculationDesc = fareCalculationDesc;
    }

    public BigDecimal getEquivFareAmount() {
        return EquivFareAmount;
    }

    public void setEquivFareAmount(BigDecimal equivFareAmount) {
        EquivFareAmount = equivFareAmount;
    }


}
