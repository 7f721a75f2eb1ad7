/*
 * Extends AirLine with a Choose flag, which its parcel wrapper writes ahead of the inherited
 * AirLine fields.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.AirLine;

import org.parceler.Parcel;

@Parcel
public class ChooseAirLineModel extends AirLine{
    boolean Choose;

    public boolean isChoose() {
        return Choose;
    }

    public void setChoose(boolean choose) {
        Choose = choose;
    }
}
