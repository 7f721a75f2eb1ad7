/*
 * Holds an airline name, a list of AirLine entries and a check flag, with package-private fields
 * that AirLineModel$$Parcelable writes directly.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.AirLine;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AirLineModel {
    boolean check;
    String AirLineName;
    /**
     * Starts empty, but setData(null) or a parcel holding -1 leaves it null.
     */
    ArrayList<AirLine> data = new ArrayList<>();

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public ArrayList<AirLine> getData() {
        return data;
    }

    public void setData(ArrayList<AirLine> data) {
        this.data = data;
    }
}
