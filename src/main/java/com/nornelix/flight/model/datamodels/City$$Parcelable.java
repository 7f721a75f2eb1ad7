/*
 * Moves a City into an Android Parcel and back. An IdentityCollection makes sure that an object
 * reached twice with one collection is written once and afterwards only as its key. The fields go
 * in the order country, code, name, orderBy, and read takes them in that same order. CityLine's
 * wrapper calls the static write and read with its own collection for each list element.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for City. write and read must put the fields into the parcel in the
 * same order.
 */
public class City$$Parcelable
    implements Parcelable, ParcelWrapper<City>
{

    public static final Creator CREATOR = new Creator();
    private City city$$0;

    public City$$Parcelable(City city)
    {
        city$$0 = city;
    }

    public int describeContents()
    {
        return 0;
    }

    public City getParcel()
    {
        return city$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(city$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(City city, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(city);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(city));
            parcel.writeString(city.country);
            parcel.writeString(city.code);
            parcel.writeString(city.name);
            // The boxed orderBy may be null, so an int marker goes first: null writes -1 and
            // nothing else, while 3.5 writes 1 followed by 3.5.
            if(city.orderBy == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(city.orderBy.doubleValue());
            }
        }
    }

    public static City read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            City city = new City();
            identityMap.put(reservation, city);
            city.country = parcel.readString();
            city.code = parcel.readString();
            city.name = parcel.readString();
            // Any negative marker reads as null, and no double is consumed; otherwise the next
            // double is the value.
            city.orderBy = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
            return city;
        }
        // Reached when the key was already seen. A reserved key means that City is still being
        // read and cannot be handed out.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<City$$Parcelable>
    {

        @Override
        public City$$Parcelable createFromParcel(Parcel parcel)
        {
            return new City$$Parcelable(City$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public City$$Parcelable[] newArray(int size)
        {
            return new City$$Parcelable[size];
        }

    }

}
