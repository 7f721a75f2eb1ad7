/*
 * Parceler record of a line code, its name and its cities. line has only a getter, and a null city
 * list is kept apart from an empty one when parceled.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CityLine {
    String line;
    String lineName;
    ArrayList<City> city;

    public String getLine() {
        return line;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public ArrayList<City> getCity() {
        return city;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }
}
