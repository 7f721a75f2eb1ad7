/*
 * Moves a Tkpd50Desc, whose only content is a list of strings, through an Android Parcel. write
 * puts an identity int, then the list size, then each string. read rebuilds the list from that
 * size and registers each new instance in the IdentityCollection, so an id seen again in the same
 * pass returns the same object. For example, a list of two lines is written as id, 2, first line,
 * second line.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Tkpd50Desc. write and read must put the fields into the parcel in the
 * same order.
 */
public class Tkpd50Desc$$Parcelable
    implements Parcelable, ParcelWrapper<Tkpd50Desc>
{

    public static final Creator CREATOR = new Creator();
    private Tkpd50Desc tkpd50Desc$$0;

    public Tkpd50Desc$$Parcelable(Tkpd50Desc tkpd50Desc)
    {
        tkpd50Desc$$0 = tkpd50Desc;
    }

    public int describeContents()
    {
        return 0;
    }

    public Tkpd50Desc getParcel()
    {
        return tkpd50Desc$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tkpd50Desc$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Tkpd50Desc tkpd50Desc, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this instance has not been written yet in this pass; any other key is written
        // alone as a back-reference.
        int identity = identityMap.getKey(tkpd50Desc);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(tkpd50Desc));
            if(tkpd50Desc.desc == null)
            {
                // -1 marks a null list, so read can tell it apart from an empty list, which is
                // written as size 0.
                parcel.writeInt(-1);
            } else
            {
                // The size goes first because read needs it to know how many strings follow.
                parcel.writeInt(tkpd50Desc.desc.size());
                for(String element : tkpd50Desc.desc)
                    parcel.writeString(element);
            }
        }
    }

    public static Tkpd50Desc read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            Tkpd50Desc tkpd50Desc = new Tkpd50Desc();
            identityMap.put(reservation, tkpd50Desc);
            int descSize = parcel.readInt();
            // A negative size leaves desc null, and a size of 0 gives an empty list, so null and
            // empty survive the round trip unchanged.
            if(descSize >= 0)
            {
                // Sized to the exact count read, so adding the strings never grows the list.
                tkpd50Desc.desc = new ArrayList<String>(descSize);
                for(int index = 0; index < descSize; index++)
                    tkpd50Desc.desc.add(parcel.readString());
            }
            return tkpd50Desc;
        }
        // A reserved id that comes back before its object is finished means a reference loop,
        // which cannot be rebuilt.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<Tkpd50Desc$$Parcelable>
    {

        @Override
        public Tkpd50Desc$$Parcelable createFromParcel(Parcel parcel)
        {
            // Every read starts with an empty identity map, matching the empty map writeToParcel
            // starts with.
            return new Tkpd50Desc$$Parcelable(Tkpd50Desc$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Tkpd50Desc$$Parcelable[] newArray(int size)
        {
            return new Tkpd50Desc$$Parcelable[size];
        }

    }

}
