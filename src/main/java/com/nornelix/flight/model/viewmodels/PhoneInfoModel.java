/*
 * Holds phone type, IMEI and operating-system strings for a device. The fields are
 * package-private, so the Parcel wrapper in this package sets them directly. With no constructor
 * to set them, they stay null until assigned.
 */
package com.nornelix.flight.model.viewmodels;

import org.parceler.Parcel;

/**
 * class: PhoneInfoModel
 * desc: 取得手機資料的 wrapper
 **/
@Parcel
public class PhoneInfoModel {
    String PhoneType;
    String IMEI;
    String MobileOperatingSystem;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getMobileOperatingSystem() {
        return MobileOperatingSystem;
    }

    public void setMobileOperatingSystem(String mobileOperatingSystem) {
        MobileOperatingSystem = mobileOperatingSystem;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) {
        PhoneType = phoneType;
    }

}
