/*
 * Moves a Tktb50Desc, holding a url and a desc, through an Android Parcel. write puts an identity
 * int, then url, then desc. read takes the id and, for an id not yet seen, builds a new object and
 * fills both strings in that order; a known id returns the instance already registered. The
 * IdentityCollection is shared only within one write or read pass.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Tktb50Desc. write and read must put the fields into the parcel in the
 * same order.
 */
public class Tktb50Desc$$Parcelable
    implements Parcelable, ParcelWrapper<Tktb50Desc>
{

    public static final Creator CREATOR = new Creator();
    private Tktb50Desc tktb50Desc$$0;

    public Tktb50Desc$$Parcelable(Tktb50Desc tktb50Desc)
    {
        tktb50Desc$$0 = tktb50Desc;
    }

    public int describeContents()
    {
        return 0;
    }

    public Tktb50Desc getParcel()
    {
        return tktb50Desc$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tktb50Desc$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Tktb50Desc tktb50Desc, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for an instance not yet written in this pass.
        int identity = identityMap.getKey(tktb50Desc);
        if(identity != -1)
        {
            // A repeat instance is written as its id only, so no strings follow it.
            parcel.writeInt(identity);
        } else
        {
            // put returns the new id, which goes in front of the fields so read can register the
            // object under the same number.
            parcel.writeInt(identityMap.put(tktb50Desc));
            parcel.writeString(tktb50Desc.url);
            // writeString accepts null, so a missing url or desc is read back as null, not as an
            // empty string.
            parcel.writeString(tktb50Desc.desc);
        }
    }

    public static Tktb50Desc read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            Tktb50Desc tktb50Desc = new Tktb50Desc();
            // The object is stored under its reservation before its fields are read, so a later
            // back-reference to this id finds it.
            identityMap.put(reservation, tktb50Desc);
            tktb50Desc.url = parcel.readString();
            tktb50Desc.desc = parcel.readString();
            return tktb50Desc;
        }
        // A known but still reserved id means a reference loop, which stops reading with an
        // exception.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<Tktb50Desc$$Parcelable>
    {

        @Override
        public Tktb50Desc$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reading starts with an empty map, matching writeToParcel.
            return new Tktb50Desc$$Parcelable(Tktb50Desc$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Tktb50Desc$$Parcelable[] newArray(int size)
        {
            return new Tktb50Desc$$Parcelable[size];
        }

    }

}
