package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * 轉機點說明: one line per entry.
 */
@Parcel
public class Tkpd50Desc {
    /**
     * May be null. The getter returns this list itself, not a copy.
     */
    ArrayList<String> desc;

    public ArrayList<String> getDesc() {
        return desc;
    }
}
