/*
 * Holds an area's name and number as plain strings. The fields are package-private, so
 * RetailArea$$Parcelable reads and writes them directly rather than through these accessors.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class RetailArea
{
    String AreaName;
    String AreaNo;


    public RetailArea()
    {


    }

    public String getAreaName()
    {
        return AreaName;
    }

    public void setAreaName(String areaName)
    {
        AreaName = areaName;
    }

    public String getAreaNo()
    {
        return AreaNo;
    }

    public void setAreaNo(String areaNo)
    {
        AreaNo = areaNo;
    }





}
