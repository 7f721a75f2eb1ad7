/*
 * Holds one order as string fields plus its passenger and segment lists, and is marked for
 * Parceler so an order can be passed between Android components inside a Parcel. Getters return
 * the stored references as they are, so changing a returned list changes the order itself. Only
 * the payment status, issue flag, sales phone and segment list can be replaced through setters.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * 訂單主檔: one order record of getTktWebOrderList / getTktWebOrder.
 */
@Parcel
public class Order {
    /**
     * Amounts, dates and flags are all kept as strings; nothing here parses or checks them, and a
     * value never set stays null.
     */
    String wtYear, wtOrdr, name, fdate, orderDate, flow, totalamount, readETkt, wpaySts, canPayment;
    String isIssueTkt, canIssueTkt, canAutoTranLine8, prodprof, pnr, chkdate, chktime, sales, salesTel;
    /**
     * Both lists stay null until something fills them; the fields are package-private, so code in
     * this package can set them directly.
     */
    ArrayList<pax> paxs;
    ArrayList<Segment> segments;

    public String getWtYear() {
        return wtYear;
    }

    public String getWtOrdr() {
        return wtOrdr;
    }

    public String getName() {
        return name;
    }

    public String getFdate() {
        return fdate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getFlow() {
        return flow;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getReadETkt() {
        return readETkt;
    }

    public String getWpaySts() {
        return wpaySts;
    }

    public void setWpaySts(String wpaySts) {
        this.wpaySts = wpaySts;
    }

    public String getCanPayment() {
        return canPayment;
    }

    public String getIsIssueTkt() {
        return isIssueTkt;
    }

    public void setIsIssueTkt(String isIssueTkt) {
        this.isIssueTkt = isIssueTkt;
    }

    public String getCanIssueTkt() {
        return canIssueTkt;
    }

    public String getCanAutoTranLine8() {
        return canAutoTranLine8;
    }

    public String getProdprof() {
        return prodprof;
    }

    public String getPnr() {
        return pnr;
    }

    public String getChkdate() {
        return chkdate;
    }

    public String getChktime() {
        return chktime;
    }

    public String getSales() {
        return sales;
    }

    public String getSalesTel() {
        return salesTel;
    }

    public void setSalesTel(String salesTel) {
        this.salesTel = salesTel;
    }

    /**
     * Returns the list itself, not a copy, and may return null.
     */
    public ArrayList<pax> getPaxs() {
        return paxs;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }
}
