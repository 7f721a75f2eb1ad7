/*
 * Holds one flight segment summary: string fields for departure and arrival city, date and time on
 * the Go and Return legs, an int transfer-airport count, a description and a list of Segment
 * entries. The fields are package-private, so FlightSegInfo$$Parcelable in the same package reads
 * and writes them directly instead of using the accessors. The @Parcel annotation marks the class
 * for the Parceler library. The getters and setters pass values straight through, with no parsing
 * or checks.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Instances are made through the implicit no-argument constructor before the fields are filled, as
 * the wrapper's read does with new FlightSegInfo().
 */
@Parcel
public class FlightSegInfo {
    String ReturnArrDate;

    String ReturnArrTime;
    String ReturnArrCity;
    String ReturnDepDate;
    String ReturnDepTime;
    String ReturnDepCity;
    String GoDepTime;
    String GoDepCity;
    String GoDepDate;
    String GoArrTime;
    String GoArrCity;
    String GoArrDate;
    /**
     * Defaults to 0 when never set, and is parcelled as an int in its own slot.
     */
    int TransAirportCount;

    public int getTransAirportCount() {
        return TransAirportCount;
    }

    public void setTransAirportCount(int transAirportCount) {
        TransAirportCount = transAirportCount;
    }

    String FlightSegDesc;


    /**
     * Null and empty stay distinct through parcelling: the wrapper writes -1 for null and the size
     * otherwise.
     */
    ArrayList<Segment> FlightSegList;

    public String getReturnDepTime() {
        return ReturnDepTime;
    }

    public void setReturnDepTime(String returnDepTime) {
        ReturnDepTime = returnDepTime;
    }

    public String getReturnDepDate() {
        return ReturnDepDate;
    }

    public void setReturnDepDate(String returnDepDate) {
        ReturnDepDate = returnDepDate;
    }

    public String getReturnDepCity() {
        return ReturnDepCity;
    }

    public void setReturnDepCity(String returnDepCity) {
        ReturnDepCity = returnDepCity;
    }

    public String getReturnArrTime() {
        return ReturnArrTime;
    }

    public void setReturnArrTime(String returnArrTime) {
        ReturnArrTime = returnArrTime;
    }

    public String getReturnArrDate() {
        return ReturnArrDate;
    }

    public void setReturnArrDate(String returnArrDate) {
        ReturnArrDate = returnArrDate;
    }

    public String getReturnArrCity() {
        return ReturnArrCity;
    }

    public void setReturnArrCity(String returnArrCity) {
        ReturnArrCity = returnArrCity;
    }

    public String getGoDepTime() {
        return GoDepTime;
    }

    public void setGoDepTime(String goDepTime) {
        GoDepTime = goDepTime;
    }

    public String getGoDepDate() {
        return GoDepDate;
    }

    public void setGoDepDate(String goDepDate) {
        GoDepDate = goDepDate;
    }

    public String getGoDepCity() {
        return GoDepCity;
    }

    public void setGoDepCity(String goDepCity) {
        GoDepCity = goDepCity;
    }

    public String getGoArrTime() {
        return GoArrTime;
    }

    public void setGoArrTime(String goArrTime) {
        GoArrTime = goArrTime;
    }

    public String getGoArrDate() {
        return GoArrDate;
    }

    public void setGoArrDate(String goArrDate) {
        GoArrDate = goArrDate;
    }

    public String getGoArrCity() {
        return GoArrCity;
    }

    public void setGoArrCity(String goArrCity) {
        GoArrCity = goArrCity;
    }

    public String getFlightSegDesc() {
        return FlightSegDesc;
    }

    public void setFlightSegDesc(String flightSegDesc) {
        FlightSegDesc = flightSegDesc;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<Segment> getFlightSegList() {
        return FlightSegList;
    }

    public void setFlightSegList(ArrayList<Segment> flightSegList) {
        FlightSegList = flightSegList;
    }
}
