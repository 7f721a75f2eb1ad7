/*
 * Holds pnr, carrPnr and two string lists, tktNumber and paxs, with setters and getters. No
 * constructor is declared, so OrderInfo$$Parcelable builds instances through the default one.
 */
package com.nornelix.flight.model.datamodels;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderInfo {
    String pnr;
    List<String> tktNumber;

    String carrPnr;

    List<String> paxs;

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setCarrPnr(String carrPnr) {
        this.carrPnr = carrPnr;
    }

    public void setPaxs(List<String> paxs) {
        this.paxs = paxs;
    }

    public void setTktNumber(List<String> tktNumber) {
        this.tktNumber = tktNumber;
    }

    public String getPnr() {

        return pnr;
    }

    public String getCarrPnr() {
        return carrPnr;
    }

    /**
     * The list getters return the stored list itself, so a caller's changes to it show up in this
     * object.
     */
    public List<String> getPaxs() {
        return paxs;
    }

    public List<String> getTktNumber() {
        return tktNumber;
    }
}
