/*
 * Holds three package-private flags, self, mobile and internet, all false by default.
 * ECheckIn$$Parcelable copies them through a Parcel as ints.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ECheckIn {

    boolean self;
    boolean mobile;
    boolean internet;

    public boolean getSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean getMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public boolean getInternet() {
        return internet;
    }

    public void setInternet(boolean internet) {
        this.internet = internet;
    }
}
