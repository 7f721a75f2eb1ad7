/*
 * Holds two strings, ScreenID and Data, with accessors. OpenAppScreen$$Parcelable parcels it
 * through the package-private fields.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class OpenAppScreen {

    String ScreenID;
    String Data;

    public String getScreenID() {
        return ScreenID;
    }

    public void setScreenID(String screenID) {
        ScreenID = screenID;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public OpenAppScreen() {
    }
}
