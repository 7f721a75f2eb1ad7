/*
 * Moves an AirLine into an Android Parcel and back. Each instance gets an int key from an
 * IdentityCollection. The first time an object is written, its key goes before its fields; later
 * writes of the same object put only the key. writeToParcel and CREATOR.createFromParcel each
 * start a new collection, while the static write and read take one, so an enclosing wrapper can
 * pass its own.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for AirLine. write and read must put the fields into the parcel in the
 * same order.
 */
public class AirLine$$Parcelable
    implements Parcelable, ParcelWrapper<AirLine>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator CREATOR = new Creator();
    private AirLine airLine$$0;

    public AirLine$$Parcelable(AirLine airLine)
    {
        airLine$$0 = airLine;
    }

    public int describeContents()
    {
        return 0;
    }

    public AirLine getParcel()
    {
        return airLine$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(airLine$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AirLine airLine, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A key of -1 means this object has not yet been written with this collection.
        int identity = identityMap.getKey(airLine);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(airLine));
            parcel.writeString(airLine.code);
            parcel.writeString(airLine.eName);
            parcel.writeString(airLine.name);
            parcel.writeDouble(airLine.orderBy);
        }
    }

    public static AirLine read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            // The key is reserved before the fields are read, so read assigns keys in the same
            // order write handed them out.
            int reservation = identityMap.reserve();
            AirLine airLine = new AirLine();
            identityMap.put(reservation, airLine);
            airLine.code = parcel.readString();
            airLine.eName = parcel.readString();
            airLine.name = parcel.readString();
            // orderBy is a primitive double, so it is written and read with no null marker.
            airLine.orderBy = parcel.readDouble();
            return airLine;
        }
        // A key that is reserved but not yet filled points at an object still being built, which
        // cannot be returned.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<AirLine$$Parcelable>
    {

        @Override
        public AirLine$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AirLine$$Parcelable(AirLine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AirLine$$Parcelable[] newArray(int size)
        {
            return new AirLine$$Parcelable[size];
        }

    }

}
