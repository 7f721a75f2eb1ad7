/*
 * Moves a Tkpd60Desc through an Android Parcel. The type has no fields, so the parcel holds only
 * one identity int per instance. read either makes a new empty object for an unseen id or returns
 * the instance already registered under that id, using the IdentityCollection shared within one
 * pass.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Tkpd60Desc. write and read must put the fields into the parcel in the
 * same order.
 */
public class Tkpd60Desc$$Parcelable
    implements Parcelable, ParcelWrapper<Tkpd60Desc>
{

    public static final Creator CREATOR = new Creator();
    /**
     * Holds the wrapped instance; getParcel returns it unchanged.
     */
    private Tkpd60Desc tkpd60Desc$$0;

    public Tkpd60Desc$$Parcelable(Tkpd60Desc tkpd60Desc)
    {
        tkpd60Desc$$0 = tkpd60Desc;
    }

    public int describeContents()
    {
        return 0;
    }

    public Tkpd60Desc getParcel()
    {
        return tkpd60Desc$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tkpd60Desc$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Tkpd60Desc tkpd60Desc, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means the instance is new to this pass; otherwise its earlier id is written as a
        // back-reference.
        int identity = identityMap.getKey(tkpd60Desc);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put both registers the instance and supplies its id; with no fields there is nothing
            // more to write, and read consumes nothing more.
            parcel.writeInt(identityMap.put(tkpd60Desc));
        }
    }

    public static Tkpd60Desc read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            // Reserving before storing keeps the same registration order used for other types,
            // although this object has no nested fields.
            int reservation = identityMap.reserve();
            Tkpd60Desc tkpd60Desc = new Tkpd60Desc();
            identityMap.put(reservation, tkpd60Desc);
            // The result is an empty instance; the only thing that survives the trip is how many
            // instances there were and which references are shared.
            return tkpd60Desc;
        }
        // A still-reserved id means a loop while building, so reading stops with an exception.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<Tkpd60Desc$$Parcelable>
    {

        @Override
        public Tkpd60Desc$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new identity map per read, as in writeToParcel.
            return new Tkpd60Desc$$Parcelable(Tkpd60Desc$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Tkpd60Desc$$Parcelable[] newArray(int size)
        {
            return new Tkpd60Desc$$Parcelable[size];
        }

    }

}
