/*
 * Groups an OrderInfo with lists of Segment and CarrInfos. ETicket$$Parcelable copies them through
 * a Parcel, keeping a null list null and an empty list empty.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ETicket {

    OrderInfo orderInfo;
    /**
     * The setters store the given list itself, so later changes to that list show through this
     * ticket.
     */
    ArrayList<Segment> segments;
    ArrayList<CarrInfos> carrInfos;

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    public ArrayList<CarrInfos> getCarrInfos() {
        return carrInfos;
    }

    public void setCarrInfos(ArrayList<CarrInfos> carrInfos) {
        this.carrInfos = carrInfos;
    }
}
