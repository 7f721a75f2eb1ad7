/*
 * A node in a tree, holding an ID string, a Big5Name string and an optional list of child GeoInfo
 * nodes; GeoInfo$$Parcelable parcels it through the package-private fields.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GeoInfo {
    ArrayList<GeoInfo> SubGeos;
    String ID;
    String Big5Name;

    public ArrayList<GeoInfo> getSubGeos() {
        return SubGeos;
    }

    public void setSubGeos(ArrayList<GeoInfo> subGeos) {
        SubGeos = subGeos;
    }

    public String getBig5Name() {
        return Big5Name;
    }

    public void setBig5Name(String big5Name) {
        Big5Name = big5Name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
