/*
 * Holds the state of a flight search: departure and return dates and times, passenger counts, city
 * and airline selections, a start Date and two filter lists. The constructor seeds the time filter
 * and creates empty City and AirLine objects, so most of those getters return non-null on a new
 * instance. SearchModel$$Parcelable reads and writes the package-private fields directly. Getters
 * and setters hand out and store the same references without copying, so changes to a returned
 * list or City affect the model.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.City;
import com.nornelix.flight.model.datamodels.CityLine;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class SearchModel {
    /**
     * Dates and times are kept as plain strings, and nothing here parses or checks their format.
     */
    String ReturnDepTime,GoDepTime,ReturnDepDate,FlightSegmentDate,GoDepDate;
    /**
     * cityLineList holds a single CityLine despite its name and starts null.
     */
    CityLine cityLineList;
    /**
     * Unlike TicketFilter_Time, the airline filter starts null.
     */
    ArrayList<ChooseAirLineModel> TicketFilter_AirLine;
    ArrayList<String> TicketFilter_Time = new ArrayList<>();
    City goCityLine;
    City arrCityLine;
    City cityData;
    /**
     * Only TicketAirLineData and FlightAirLineData are created by the constructor; AirLineData
     * stays null until set.
     */
    AirLine AirLineData,TicketAirLineData,FlightAirLineData;
    Date StartTime;

    /**
     * These ints default to 0 on a new instance.
     */
    int SheetsAdult,SheetsChild,TransAirportType,FlightType;

    public SearchModel() {
        // After this first label entry come four six-hour windows that together cover all 24
        // hours, with the window that starts at midnight placed last.
        TicketFilter_Time.add("不限");
        TicketFilter_Time.add("06:00-11:59");
        TicketFilter_Time.add("12:00-17:59");
        TicketFilter_Time.add("18:00-23:59");
        TicketFilter_Time.add("00:00-05:59");
        // Creating these three City objects up front means getGoCityLine, getArrCityLine and
        // getCityData do not return null on a fresh model.
        goCityLine = new City();
        arrCityLine = new City();
        cityData = new City();
        TicketAirLineData = new AirLine();
        FlightAirLineData = new AirLine();
    }

    public CityLine getCityLineList() {
        return cityLineList;
    }

    public void setCityLineList(CityLine cityLineList) {
        this.cityLineList = cityLineList;
    }

    public City getGoCityLine() {
        return goCityLine;
    }

    public void setGoCityLine(City goCityLine) {
        this.goCityLine = goCityLine;
    }

    public City getArrCityLine() {
        return arrCityLine;
    }

    public void setArrCityLine(City arrCityLine) {
        this.arrCityLine = arrCityLine;
    }

    public int getSheetsAdult() {
        return SheetsAdult;
    }

    public void setSheetsAdult(int sheetsAdult) {
        SheetsAdult = sheetsAdult;
    }

    public int getSheetsChild() {
        return SheetsChild;
    }

    public void setSheetsChild(int sheetsChild) {
        SheetsChild = sheetsChild;
    }

    public int getTransAirportType() {
        return TransAirportType;
    }

    public void setTransAirportType(int transAirportType) {
        TransAirportType = transAirportType;
    }

    public int getFlightType() {
        return FlightType;
    }

    public void setFlightType(int flightType) {
        FlightType = flightType;
    }

    public String getGoDepDate() {
        return GoDepDate;
    }

    public void setGoDepDate(String goDepDate) {
        GoDepDate = goDepDate;
    }

    public String getGoDepTime() {
        return GoDepTime;
    }

    public void setGoDepTime(String goDepTime) {
        GoDepTime = goDepTime;
    }

    public String getReturnDepDate() {
        return ReturnDepDate;
    }

    public void setReturnDepDate(String returnDepDate) {
        ReturnDepDate = returnDepDate;
    }

    public String getReturnDepTime() {
        return ReturnDepTime;
    }

    public void setReturnDepTime(String returnDepTime) {
        ReturnDepTime = returnDepTime;
    }

    public String getFlightSegmentDate() {
        return FlightSegmentDate;
    }

    public void setFlightSegmentDate(String flightSegmentDate) {
        FlightSegmentDate = flightSegmentDate;
    }

    public City getCityData() {
        return cityData;
    }

    public void setCityData(City cityData) {
        this.cityData = cityData;
    }

    public ArrayList<ChooseAirLineModel> getTicketFilter_AirLine() {
        return TicketFilter_AirLine;
    }

    public void setTicketFilter_AirLine(ArrayList<ChooseAirLineModel> ticketFilter_AirLine) {
        TicketFilter_AirLine = ticketFilter_AirLine;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes the model directly.
     */
    public ArrayList<String> getTicketFilter_Time() {
        return TicketFilter_Time;
    }

    public void setTicketFilter_Time(ArrayList<String> ticketFilter_Time) {
        TicketFilter_Time = ticketFilter_Time;
    }

    public AirLine getTicketAirLineData() {
        return TicketAirLineData;
    }

    public void setTicketAirLineData(AirLine ticketAirLineData) {
        TicketAirLineData = ticketAirLineData;
    }

    public AirLine getFlightAirLineData() {
        return FlightAirLineData;
    }

    public void setFlightAirLineData(AirLine flightAirLineData) {
        FlightAirLineData = flightAirLineData;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }
}
