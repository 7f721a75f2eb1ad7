/*
 * Adds one line string to City; CityModel$$Parcelable writes it before City's inherited fields.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.City;

import org.parceler.Parcel;

@Parcel
public class CityModel extends City
{
    String line;

    public String getLine()
    {
        return line;
    }

    public void setLine(String line)
    {
        this.line = line;
    }
}
