/*
 * Wraps a Tkpd30Desc so Android can pass it through a Parcel, using Parceler's IdentityCollection
 * to track instances already written or read. writeToParcel and the Creator each start a fresh
 * identity map and hand off to the static write and read. These two produce and consume the same
 * sequence: an identity key, the code string, then a list count followed by each TicketRuleDesc
 * written through its own wrapper with the same map. An instance already seen in the same pass is
 * written as its key alone and read back as the object that was already built.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tkpd30Desc$$Parcelable
    implements Parcelable, ParcelWrapper<Tkpd30Desc>
{

    /**
     * Android finds this field by the name CREATOR when it rebuilds the wrapper from a parcel.
     */
    public static final Creator CREATOR = new Creator();
    private Tkpd30Desc tkpd30Desc;

    public Tkpd30Desc$$Parcelable(Tkpd30Desc tkpd30desc)
    {
        tkpd30Desc = tkpd30desc;
    }

    public int describeContents()
    {
        return 0;
    }

    public Tkpd30Desc getParcel()
    {
        return tkpd30Desc;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tkpd30Desc, parcel, flags, new IdentityCollection());
    }

    public static void write(Tkpd30Desc tkpd30desc, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(tkpd30desc);
        // getKey gives -1 for an object not yet seen; any other value means it was already written
        // in this pass, so only the key is repeated.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns the new key, which goes out before the fields so read can register the
            // instance before it reads them.
            parcel.writeInt(identityMap.put(tkpd30desc));
            parcel.writeString(tkpd30desc.code);
            if(tkpd30desc.TicketRuleDescs == null)
            {
                // -1 marks a null list. An empty list writes 0 and reads back as an empty
                // ArrayList, so null and empty stay distinct.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(tkpd30desc.TicketRuleDescs.size());
                // Each element shares identityMap, so a TicketRuleDesc that appears twice is
                // written in full once and as a bare key the second time.
                for(Iterator iterator = tkpd30desc.TicketRuleDescs.iterator(); iterator.hasNext(); TicketRuleDesc$$Parcelable.write((TicketRuleDesc)iterator.next(), parcel, flags, identityMap));
            }
        }
    }

    public static Tkpd30Desc read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            Tkpd30Desc tkpd30desc = new Tkpd30Desc();
            // The new object is stored under its reserved key before its fields are read, so
            // nested reads that refer back to that key get this same instance.
            identityMap.put(reservation, tkpd30desc);
            tkpd30desc.code = parcel.readString();
            ArrayList ticketRuleDescs;
            int size;
            // A negative count is the null marker from write; for example 2 reads two
            // TicketRuleDesc values, and 0 gives an empty list.
            if((size = parcel.readInt()) < 0)
            {
                ticketRuleDescs = null;
            } else
            {
                ticketRuleDescs = new ArrayList(size);
                for(int index = 0; index < size; index++)
                    ticketRuleDescs.add(TicketRuleDesc$$Parcelable.read(parcel, identityMap));

            }
            tkpd30desc.TicketRuleDescs = ticketRuleDescs;
            return tkpd30desc;
        }
        // A key that is known but still only reserved has no finished object to return, so reading
        // stops with an exception.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<Tkpd30Desc$$Parcelable>
    {

        @Override
        public Tkpd30Desc$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Tkpd30Desc$$Parcelable(Tkpd30Desc$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Tkpd30Desc$$Parcelable[] newArray(int size)
        {
            return new Tkpd30Desc$$Parcelable[size];
        }

    }

}
