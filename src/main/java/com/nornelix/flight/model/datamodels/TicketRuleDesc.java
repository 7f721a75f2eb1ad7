package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

/**
 * One numbered rule line of a Tkpd30Desc section: a link (url, name) or a description.
 */
@Parcel
public class TicketRuleDesc {
    /**
     * TicketRuleDesc$$Parcelable reads and sets these package-private fields directly.
     */
    String url;
    String name;
    String desc;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
