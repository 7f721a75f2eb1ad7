/*
 * A node in a tree of inquiry types, each with an ID, a Big5Name and an optional SubTypes list of
 * child nodes; InquiryType$$Parcelable reads and sets the package-private fields directly.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class InquiryType {

    ArrayList<InquiryType> SubTypes;


    String ID;
    String Big5Name;

    public ArrayList<InquiryType> getSubTypes() {
        return SubTypes;
    }

    public void setSubTypes(ArrayList<InquiryType> subTypes) {
        SubTypes = subTypes;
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
