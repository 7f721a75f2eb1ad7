/*
 * Holds a retail record's number, three name variants, address and remark, opening time, phone and
 * fax, coordinates kept as strings, distance and zoom, with getters and setters. getTel and getFax
 * are the only accessors that alter data: each trims one trailing hyphen and saves the trimmed
 * value back to its field.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class Retail {
    String RetailNo;
    String RetailNameTW;
    String RetailNameCN;
    String RetailNameEN;
    String Address;
    String openedTime;
    String Tel;
    String Fax;
    String lat;
    String lng;
    String Distance;
    String addrRemark;
    /**
     * _Tel is the only field with an initializer. It has no getter or setter here and is carried
     * through Retail$$Parcelable.
     */
    String _Tel = "";
    int zoom;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddrRemark() {
        return addrRemark;
    }

    public void setAddrRemark(String addrRemark) {
        this.addrRemark = addrRemark;
    }

    public String getTel() {
        // Checks only the last character. For example, "02-1234-" becomes "02-1234", while an
        // empty string stays empty because a negative start index searches from 0. The trimmed
        // value is written back to Tel, so each call can remove one more trailing hyphen.
        if (Tel.indexOf("-", Tel.length() - 1) >= 0) {
            Tel = Tel.substring(0, Tel.length() - 1);
        }
        return Tel;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getRetailNo() {
        return RetailNo;
    }

    public void setRetailNo(String retailNo) {
        RetailNo = retailNo;
    }

    public String getRetailNameTW() {
        return RetailNameTW;
    }

    public void setRetailNameTW(String retailNameTW) {
        RetailNameTW = retailNameTW;
    }

    public String getRetailNameCN() {
        return RetailNameCN;
    }

    public void setRetailNameCN(String retailNameCN) {
        RetailNameCN = retailNameCN;
    }

    public String getRetailNameEN() {
        return RetailNameEN;
    }

    public void setRetailNameEN(String retailNameEN) {
        RetailNameEN = retailNameEN;
    }

    public String getOpenedTime() {
        return openedTime;
    }

    public void setOpenedTime(String openedTime) {
        this.openedTime = openedTime;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public String getFax() {
        // Applies the same trailing-hyphen trim as getTel, and stores the result back into Fax.
        if (Fax.indexOf("-", Fax.length() - 1) >= 0) {
            Fax = Fax.substring(0, Fax.length() - 1);
        }
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }
}
