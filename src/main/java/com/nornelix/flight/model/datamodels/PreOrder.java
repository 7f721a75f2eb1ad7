/*
 * Holds one pre-order record as fifteen strings and a list of Segment objects, with a plain getter
 * and setter for most fields. The fields have no access modifier, so PreOrder$$Parcelable in this
 * package reads and writes them directly. That class builds instances with the no-argument
 * constructor Java supplies here.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PreOrder {
    /**
     * Declaration order does not set the parcel layout; PreOrder$$Parcelable writes prodno first
     * and desc last, so a new field needs a matching write and read at the same position there.
     */
    String act3;
    String act2;
    String act1;
    String desc;
    String mixClsAmt;
    String webcurr;
    String stopAmt;
    String add_amt3;
    String tax2;
    /**
     * Every value, tax1 and tax2 included, is held as text, and nothing in this class parses or
     * checks its format.
     */
    String tax1;
    String isCalendar;
    String mixprcno;
    String mixprodno;
    String prcno;
    String prodno;
    /**
     * Null until set; the parcel keeps a null list apart from an empty one.
     */
    ArrayList<Segment> segments;

    /**
     * Returns the stored list itself, so changes made through it show up in this PreOrder and in
     * any later parcel write.
     */
    public ArrayList<Segment> getSegments() {
        return segments;
    }

    /**
     * Stores the caller's list reference without copying, so later edits by the caller affect this
     * object.
     */
    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    public String getWebcurr() {
        return webcurr;
    }

    public void setWebcurr(String webcurr) {
        this.webcurr = webcurr;
    }

    public String getAct3() {
        return act3;
    }

    public void setAct3(String act3) {
        this.act3 = act3;
    }

    public String getAct2() {
        return act2;
    }

    public void setAct2(String act2) {
        this.act2 = act2;
    }

    public String getAct1() {
        return act1;
    }

    public void setAct1(String act1) {
        this.act1 = act1;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdd_amt3() {
        return add_amt3;
    }

    public void setAdd_amt3(String add_amt3) {
        this.add_amt3 = add_amt3;
    }


    public String getMixClsAmt() {
        return mixClsAmt;
    }

    public void setMixClsAmt(String mixClsAmt) {
        this.mixClsAmt = mixClsAmt;
    }

    public String getStopAmt() {
        return stopAmt;
    }

    public void setStopAmt(String stopAmt) {
        this.stopAmt = stopAmt;
    }

    public String getTax2() {
        return tax2;
    }

    public void setTax2(String tax2) {
        this.tax2 = tax2;
    }

    public String getTax1() {
        return tax1;
    }

    public void setTax1(String tax1) {
        this.tax1 = tax1;
    }

    public String getIsCalendar() {
        return isCalendar;
    }

    public void setIsCalendar(String isCalendar) {
        this.isCalendar = isCalendar;
    }

    public String getMixprcno() {
        return mixprcno;
    }

    public void setMixprcno(String mixprcno) {
        this.mixprcno = mixprcno;
    }

    public String getMixprodno() {
        return mixprodno;
    }

    public void setMixprodno(String mixprodno) {
        this.mixprodno = mixprodno;
    }

    public String getPrcno() {
        return prcno;
    }

    public void setPrcno(String prcno) {
        this.prcno = prcno;
    }

    public String getProdno() {
        return prodno;
    }

    public void setProdno(String prodno) {
        this.prodno = prodno;
    }
}
