/*
 * Groups the parts of one flight order as one Parcel-annotated model: fare and tax info, a
 * passenger list and a single passenger, an added amount, pre- and post-order data and a flight
 * segment. The fields are package-private, so the wrapper in the same package reads and writes
 * them directly. The getters return the stored references, and the setters store what they are
 * given.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.AddAmt;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.PassengerFareInfo;
import com.nornelix.flight.model.datamodels.PassengerTaxInfoList;
import com.nornelix.flight.model.datamodels.PostOrder;
import com.nornelix.flight.model.datamodels.PreOrder;
import com.nornelix.flight.model.datamodels.pax;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * class: OrderModel
 * desc: 訂單的 data model
 **/
@Parcel
public class OrderModel {

    /**
     * Package-private so OrderModel$$Parcelable can access these fields directly; making them
     * private or renaming them breaks that wrapper.
     */
    FlightSegment flightSegmentData;
    PostOrder PostOrderData;
    PreOrder PreOrderData;
    PassengerTaxInfoList PassengerTaxInfoListData;
    PassengerFareInfo PassengerFareInfoData;
    /**
     * Can be null after unparcelling if a null list was written, even though the constructor sets
     * an empty list.
     */
    ArrayList<pax> PaxList;

    /**
     * 訂單主檔的資訊
     */
    Order Order;

    /**
     * Returns the stored instance; the fully qualified name refers to the data-model type, while a
     * field is also called Order.
     */
    public com.nornelix.flight.model.datamodels.Order getOrder() {
        return Order;
    }

    public void setOrder(com.nornelix.flight.model.datamodels.Order order) {
        Order = order;
    }

    public pax getPaxData() {
        return paxData;
    }

    public void setPaxData(pax paxData) {
        this.paxData = paxData;
    }

    AddAmt addAmtData;
    pax paxData;

    public AddAmt getAddAmtData() {
        return addAmtData;
    }

    public void setAddAmtData(AddAmt addAmtData) {
        this.addAmtData = addAmtData;
    }

    /**
     * Every field starts as a new empty object, so a model built here has no null parts; read in
     * the wrapper also calls this constructor and then replaces each field with the value from the
     * parcel.
     */
    public OrderModel() {
        flightSegmentData = new FlightSegment();
        PostOrderData = new PostOrder();
        PreOrderData = new PreOrder();
        PassengerTaxInfoListData = new PassengerTaxInfoList();
        PassengerFareInfoData = new PassengerFareInfo();
        PaxList = new ArrayList<pax>();
        addAmtData = new AddAmt();

        paxData = new pax();
        Order = new com.nornelix.flight.model.datamodels.Order();
    }

    /**
     * Returns the live list, so adding to it changes this model.
     */
    public ArrayList<pax> getPaxList() {
        return PaxList;
    }

    /**
     * Accepts null, which write then encodes as size -1.
     */
    public void setPaxList(ArrayList<pax> paxList) {
        PaxList = paxList;
    }

    public PassengerFareInfo getPassengerFareInfoData() {
        return PassengerFareInfoData;
    }

    public void setPassengerFareInfoData(PassengerFareInfo passengerFareInfoData) {
        PassengerFareInfoData = passengerFareInfoData;
    }

    public PassengerTaxInfoList getPassengerTaxInfoListData() {
        return PassengerTaxInfoListData;
    }

    public void setPassengerTaxInfoListData(PassengerTaxInfoList passengerTaxInfoListData) {
        PassengerTaxInfoListData = passengerTaxInfoListData;
    }

    public PreOrder getPreOrderData() {
        return PreOrderData;
    }

    public void setPreOrderData(PreOrder preOrderData) {
        PreOrderData = preOrderData;
    }

    public PostOrder getPostOrderData() {
        return PostOrderData;
    }

    public void setPostOrderData(PostOrder postOrderData) {
        PostOrderData = postOrderData;
    }

    public FlightSegment getFlightSegmentData() {
        return flightSegmentData;
    }

    public void setFlightSegmentData(FlightSegment flightSegmentData) {
        this.flightSegmentData = flightSegmentData;
    }
}
