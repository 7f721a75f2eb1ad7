/*
 * Holds the data for one flight ticket view: segment lists, segment info, grouped segments, an
 * additional amount, a single segment and ticket rules. It is marked with Parceler's @Parcel, and
 * FlightTicketModel$$Parcelable in the same package reads and writes its package-private fields
 * directly. Each getter returns the stored list reference itself, so changes made through it
 * change the model.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.AddAmt;
import com.nornelix.flight.model.datamodels.FlightSegInfo;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.datamodels.Segment;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class FlightTicketModel {
    /**
     * These fields are package-private, not private, because the parcel wrapper assigns them
     * directly when reading.
     */
    ArrayList<FlightSegment> flightSegmentList;
    FlightSegment flightSegmentData;
    ArrayList<FlightSegInfo> flightSegInfoList;
    /**
     * This is a list of lists whose inner entries may be null. The parcel format keeps a null
     * inner list distinct from an empty one.
     */
    ArrayList<ArrayList<Segment>> SegmentList;
    AddAmt addAmtData;
    ArrayList<TicketRuleModel> TicketRuleData;

    /**
     * Returns the stored outer list, not a copy.
     */
    public ArrayList<ArrayList<Segment>> getSegmentList() {
        return SegmentList;
    }

    public void setSegmentList(ArrayList<ArrayList<Segment>> segmentList) {
        SegmentList = segmentList;
    }

    public AddAmt getAddAmtData() {
        return addAmtData;
    }

    public void setAddAmtData(AddAmt addAmtData) {
        this.addAmtData = addAmtData;
    }

    public ArrayList<TicketRuleModel> getTicketRuleData() {
        return TicketRuleData;
    }

    public void setTicketRuleData(ArrayList<TicketRuleModel> ticketRuleData) {
        TicketRuleData = ticketRuleData;
    }

    public ArrayList<FlightSegInfo> getFlightSegInfoList() {
        return flightSegInfoList;
    }

    public void setFlightSegInfoList(ArrayList<FlightSegInfo> flightSegInfoList) {
        this.flightSegInfoList = flightSegInfoList;
    }

    public ArrayList<FlightSegment> getFlightSegmentList() {
        return flightSegmentList;
    }

    public void setFlightSegmentList(ArrayList<FlightSegment> flightSegmentList) {
        this.flightSegmentList = flightSegmentList;
    }

    public FlightSegment getFlightSegmentData() {
        return flightSegmentData;
    }

    public void setFlightSegmentData(FlightSegment flightSegmentData) {
        this.flightSegmentData = flightSegmentData;
    }
}
