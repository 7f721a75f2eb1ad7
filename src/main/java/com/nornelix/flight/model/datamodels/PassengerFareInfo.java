/*
 * Holds one list of PassengerFareList entries; the getter returns the stored list itself, so edits
 * to it change this object.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PassengerFareInfo {

    ArrayList<PassengerFareList> PassengerFareList;

    public ArrayList<PassengerFareList> getPassengerFareList() {
        return PassengerFareList;
    }

    public void setPassengerFareList(ArrayList<PassengerFareList> passengerFareList) {
        PassengerFareList = passengerFareList;
    }

}
