/*
 * Groups a list of line name strings, one CityLine and a list of CityLine entries; no field is
 * initialized, so all three stay null until set.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.CityLine;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AirportModel {
    ArrayList<String> LineNamedata;
    CityLine cityLineData;
    ArrayList<CityLine> data;

    public CityLine getCityLineData() {
        return cityLineData;
    }

    public void setCityLineData(CityLine cityLineData) {
        this.cityLineData = cityLineData;
    }
    /**
     * Getters return the stored lists themselves, so changes made through them show in the model.
     */
    public ArrayList<String> getLineNamedata() {
        return LineNamedata;
    }

    public void setLineNamedata(ArrayList<String> lineNamedata) {
        LineNamedata = lineNamedata;
    }

    public ArrayList<CityLine> getData() {
        return data;
    }

    public void setData(ArrayList<CityLine> data) {
        this.data = data;
    }
}
