/*
 * Holds flight-banner values: ten package-private strings and four ints.
 * CustomBannerUrl$$Parcelable reads and writes these fields directly rather than through the
 * accessors. Strings that are never set stay null and ints stay 0, and both defaults survive a
 * parcel round trip unchanged.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class CustomBannerUrl {
    /**
     * The declaration order here differs from the order the parcel wrapper writes. Only the
     * wrapper's order matters for parceling.
     */
    String tDate;
    String fDate;
    /**
     * This is a plain int, so there is no unset state distinct from 0.
     */
    int rtow;
    int noTrans;
    String fCity;
    int act2;
    String carr;
    int act1;
    String strEnum;
    String tCityName;
    String fCountry;
    String tCountry;
    String tCity;
    String fCityName;


    /**
     * The getters and setters only read or assign their field, with no checks.
     */
    public int getRtow() {
        return rtow;
    }

    public void setRtow(int rtow) {
        this.rtow = rtow;
    }


    public String gettDate() {
        return tDate;
    }

    public void settDate(String tDate) {
        this.tDate = tDate;
    }

    public String getfDate() {
        return fDate;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public int getNoTrans() {
        return noTrans;
    }

    public void setNoTrans(int noTrans) {
        this.noTrans = noTrans;
    }

    public String getfCity() {
        return fCity;
    }

    public void setfCity(String fCity) {
        this.fCity = fCity;
    }

    public int getAct2() {
        return act2;
    }

    public void setAct2(int act2) {
        this.act2 = act2;
    }

    public String gettCity() {
        return tCity;
    }

    public void settCity(String tCity) {
        this.tCity = tCity;
    }

    public int getAct1() {
        return act1;
    }

    public void setAct1(int act1) {
        this.act1 = act1;
    }

    public String getCarr() {
        return carr;
    }

    public void setCarr(String carr) {
        this.carr = carr;
    }

    public String gettCityName() {
        return tCityName;
    }

    public void settCityName(String tCityName) {
        this.tCityName = tCityName;
    }

    public String getfCityName() {
        return fCityName;
    }

    public void setfCityName(String fCityName) {
        this.fCityName = fCityName;
    }




    /**
     * strEnum is stored as a raw string, and nothing here checks its value.
     */
    public String getStrEnum() {
        return strEnum;
    }

    public void setStrEnum(String strEnum) {
        this.strEnum = strEnum;
    }

    public String getfCountry() {
        return fCountry;
    }

    public void setfCountry(String fCountry) {
        this.fCountry = fCountry;
    }

    public String gettCountry() {
        return tCountry;
    }

    public void settCountry(String tCountry) {
        this.tCountry = tCountry;
    }
}
