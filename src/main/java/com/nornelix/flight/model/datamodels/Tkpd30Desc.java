/*
 * Holds a code string and a list of TicketRuleDesc entries. The fields are package-private, so
 * Tkpd30Desc$$Parcelable reads and writes them directly without using these accessors.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Tkpd30Desc {
    ArrayList<TicketRuleDesc> TicketRuleDescs;
    String code;


    public ArrayList<TicketRuleDesc> getTicketRuleDescs() {
        return TicketRuleDescs;
    }

    public void setTicketRuleDescs(ArrayList<TicketRuleDesc> value) {
        this.TicketRuleDescs = value;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
