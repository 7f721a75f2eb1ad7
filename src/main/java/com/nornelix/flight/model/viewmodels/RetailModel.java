/*
 * Holds retail data for a view, made up of one Retail record plus four lists: RetailAreaList of
 * RetailAreaClass and three lists of Retail. Its package-private fields let
 * RetailModel$$Parcelable read and assign them directly. The getters and setters expose the same
 * list references without copying.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.Retail;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class RetailModel {
    Retail RetailData;
    /**
     * RetailAreaList and RetailList start empty, while RetailNearbyList, Retails24Hr and
     * RetailData start null until set.
     */
    ArrayList<RetailAreaClass> RetailAreaList = new ArrayList<>();
    ArrayList<Retail> RetailNearbyList,Retails24Hr;
    ArrayList<Retail> RetailList = new ArrayList<>();

    public RetailModel() {
    }

    public Retail getRetailData() {
        return RetailData;
    }

    public void setRetailData(Retail retailData) {
        RetailData = retailData;
    }

    public ArrayList<Retail> getRetails24Hr() {
        return Retails24Hr;
    }

    public void setRetails24Hr(ArrayList<Retail> retails24Hr) {
        Retails24Hr = retails24Hr;
    }

    public ArrayList<Retail> getRetailList() {
        return RetailList;
    }

    public void setRetailList(ArrayList<Retail> retailList) {
        RetailList = retailList;
    }

    public ArrayList<RetailAreaClass> getRetailAreaList() {
        return RetailAreaList;
    }

    public void setRetailAreaList(ArrayList<RetailAreaClass> retailAreaList) {
        RetailAreaList = retailAreaList;
    }

    public ArrayList<Retail> getRetailNearbyList() {
        return RetailNearbyList;
    }

    public void setRetailNearbyList(ArrayList<Retail> retailNearbyList) {
        RetailNearbyList = retailNearbyList;
    }
}
