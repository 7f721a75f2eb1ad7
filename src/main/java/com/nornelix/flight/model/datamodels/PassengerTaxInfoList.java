/*
 * Holds a passenger type with its list of TaxList entries. The list getter hands back the stored
 * list itself, so a caller's edits change this object, and the setter keeps whatever list, or
 * null, it is given.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PassengerTaxInfoList {

    String PassengerType;
    ArrayList<TaxList> TaxList;

    public ArrayList<TaxList> getTaxList() {
        return TaxList;
    }

    public void setTaxList(ArrayList<TaxList> taxList) {
        TaxList = taxList;
    }

    public String getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(String passengerType) {
        PassengerType = passengerType;
    }

}
