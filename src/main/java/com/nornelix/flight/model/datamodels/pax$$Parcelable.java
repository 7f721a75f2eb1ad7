/*
 * Wraps a pax so Android can carry it in a Parcel, following Parceler's identity-tracking pattern.
 * writeToParcel and the Creator each open a fresh IdentityCollection and delegate to the static
 * write and read. write emits an identity key and then all thirty string fields of pax in one
 * fixed order that is not their declaration order, and read assigns them back in that same order.
 * A passenger already written in the same pass is sent as its key alone and read back as the
 * shared instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class pax$$Parcelable
    implements Parcelable, ParcelWrapper<pax>
{

    /**
     * Android locates this field by the name CREATOR whenever it recreates the wrapper from parcel
     * data.
     */
    public static final Creator CREATOR = new Creator();
    private pax passenger$$0;

    public pax$$Parcelable(pax passenger)
    {
        passenger$$0 = passenger;
    }

    public int describeContents()
    {
        return 0;
    }

    public pax getParcel()
    {
        return passenger$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(passenger$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(pax passenger, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for a passenger not yet seen; any other value means the object was
        // already written and only its key follows.
        int identity = identityMap.getKey(passenger);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // Every value uses writeString, which accepts null, so missing fields survive as null.
            // A field added to pax must be added here and in read at the same position, or it is
            // dropped and the fields after it shift.
            parcel.writeInt(identityMap.put(passenger));
            parcel.writeString(passenger.country);
            parcel.writeString(passenger.alCarr2Name);
            parcel.writeString(passenger.cname);
            parcel.writeString(passenger.save);
            parcel.writeString(passenger.discount);
            parcel.writeString(passenger.ssr2Name);
            parcel.writeString(passenger.pssprt);
            parcel.writeString(passenger.addamount1);
            parcel.writeString(passenger.addamount2);
            parcel.writeString(passenger.addamount3);
            parcel.writeString(passenger.alCard2);
            parcel.writeString(passenger.world);
            parcel.writeString(passenger.alCard1);
            parcel.writeString(passenger.ssr2);
            parcel.writeString(passenger.alCarr1Name);
            parcel.writeString(passenger.seq);
            parcel.writeString(passenger.email);
            parcel.writeString(passenger.amount);
            parcel.writeString(passenger.sex);
            parcel.writeString(passenger.ssrName);
            parcel.writeString(passenger.enamel);
            parcel.writeString(passenger.birth);
            parcel.writeString(passenger.ssr1);
            parcel.writeString(passenger.tax);
            parcel.writeString(passenger.ename);
            parcel.writeString(passenger.carr1);
            parcel.writeString(passenger.carr2);
            parcel.writeString(passenger.totalamount);
            parcel.writeString(passenger.etit);
            parcel.writeString(passenger.mtel);
        }
    }

    public static pax read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            pax passenger = new pax();
            // The new passenger is put under its reserved key before its strings are read, so the
            // map already holds the instance when read returns.
            identityMap.put(reservation, passenger);
            // Each readString takes the next value in write's order. For example, the first is
            // country and the second alCarr2Name, so swapping two lines in only one method
            // silently exchanges their contents.
            passenger.country = parcel.readString();
            passenger.alCarr2Name = parcel.readString();
            passenger.cname = parcel.readString();
            passenger.save = parcel.readString();
            passenger.discount = parcel.readString();
            passenger.ssr2Name = parcel.readString();
            passenger.pssprt = parcel.readString();
            passenger.addamount1 = parcel.readString();
            passenger.addamount2 = parcel.readString();
            passenger.addamount3 = parcel.readString();
            passenger.alCard2 = parcel.readString();
            passenger.world = parcel.readString();
            passenger.alCard1 = parcel.readString();
            passenger.ssr2 = parcel.readString();
            passenger.alCarr1Name = parcel.readString();
            passenger.seq = parcel.readString();
            passenger.email = parcel.readString();
            passenger.amount = parcel.readString();
            passenger.sex = parcel.readString();
            passenger.ssrName = parcel.readString();
            passenger.enamel = parcel.readString();
            passenger.birth = parcel.readString();
            passenger.ssr1 = parcel.readString();
            passenger.tax = parcel.readString();
            passenger.ename = parcel.readString();
            passenger.carr1 = parcel.readString();
            passenger.carr2 = parcel.readString();
            passenger.totalamount = parcel.readString();
            passenger.etit = parcel.readString();
            passenger.mtel = parcel.readString();
            return passenger;
        }
        // A key that is known but still only reserved has no completed passenger, so reading stops
        // with an exception; otherwise the earlier instance is returned.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<pax$$Parcelable>
    {

        @Override
        public pax$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts with an empty map, so identity keys only match within
            // one parcel.
            return new pax$$Parcelable(pax$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public pax$$Parcelable[] newArray(int size)
        {
            // newArray only allocates empty slots, as Android requires for arrays of this
            // Parcelable type.
            return new pax$$Parcelable[size];
        }

    }

}
