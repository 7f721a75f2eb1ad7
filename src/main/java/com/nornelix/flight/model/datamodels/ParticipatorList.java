/*
 * Plain holder of a participation id and a date-time, both kept as strings with no parsing or
 * checks; each setter stores its value as given, null included.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ParticipatorList {

    String ParticipateDateTime;
    String ParticipateID;

    public String getParticipateDateTime() {
        return ParticipateDateTime;
    }

    public void setParticipateDateTime(String participateDateTime) {
        ParticipateDateTime = participateDateTime;
    }

    public String getParticipateID() {
        return ParticipateID;
    }

    public void setParticipateID(String participateID) {
        ParticipateID = participateID;
    }

}
