/*
 * Holds carr and phone strings, package-private so CarrInfos$$Parcelable can copy them directly.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class CarrInfos {
    String carr;
    String phone;

    public CarrInfos(){
    }

    public void setCarr(String carr) {
        this.carr = carr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarr() {
        return carr;
    }

    public String getPhone() {
        return phone;
    }
}
