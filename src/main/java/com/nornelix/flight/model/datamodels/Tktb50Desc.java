package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

/**
 * 專案 note: a link when url holds one, otherwise plain text.
 */
@Parcel
public class Tktb50Desc {
    /**
     * Tktb50Desc$$Parcelable reads and sets these fields directly.
     */
    String url;
    String desc;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
