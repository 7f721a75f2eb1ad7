/*
 * Moves a CityLine, with its two strings and its list of City objects, into an Android Parcel and
 * back. The list is written as a size followed by each City through City$$Parcelable, using the
 * same IdentityCollection. A City that appears more than once is therefore written in full the
 * first time and only as its key after that. A null list and an empty list stay apart: null writes
 * -1, and an empty list writes 0.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for CityLine. write and read must put the fields into the parcel in the
 * same order.
 */
public class CityLine$$Parcelable
    implements Parcelable, ParcelWrapper<CityLine>
{

    public static final Creator CREATOR = new Creator();
    private CityLine cityLine$$0;

    public CityLine$$Parcelable(CityLine cityLine)
    {
        cityLine$$0 = cityLine;
    }

    public int describeContents()
    {
        return 0;
    }

    public CityLine getParcel()
    {
        return cityLine$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(cityLine$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CityLine cityLine, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(cityLine);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(cityLine));
            parcel.writeString(cityLine.line);
            parcel.writeString(cityLine.lineName);
            // For example, a list [A, B, A] writes 3, then A's key and fields, then B's key and
            // fields, then A's key alone.
            if(cityLine.city == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(cityLine.city.size());
                for(City element : cityLine.city)
                    City$$Parcelable.write(element, parcel, flags, identityMap);
            }
        }
    }

    public static CityLine read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            CityLine cityLine = new CityLine();
            identityMap.put(reservation, cityLine);
            cityLine.line = parcel.readString();
            cityLine.lineName = parcel.readString();
            int citySize = parcel.readInt();
            // Any negative size leaves city null, while 0 gives an empty list.
            if(citySize >= 0)
            {
                cityLine.city = new ArrayList<City>(citySize);
                // In the [A, B, A] example, the third read finds A's key already filled and
                // returns the same A object, so shared cities stay shared.
                for(int index = 0; index < citySize; index++)
                    cityLine.city.add(City$$Parcelable.read(parcel, identityMap));
            }
            return cityLine;
        }
        // A reserved key refers to an object still being read; the loop check throws rather than
        // returning it.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<CityLine$$Parcelable>
    {

        @Override
        public CityLine$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CityLine$$Parcelable(CityLine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CityLine$$Parcelable[] newArray(int size)
        {
            return new CityLine$$Parcelable[size];
        }

    }

}
