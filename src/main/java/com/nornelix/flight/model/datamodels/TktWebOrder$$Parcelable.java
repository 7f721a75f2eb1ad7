/*
 * Carries a TktWebOrder across an Android Parcel using Parceler's identity tracking. The static
 * write emits an identity key and then nine fields, ints and strings mixed, in a fixed order, and
 * the static read assigns them back in exactly that order. writeToParcel and the Creator each
 * begin with an empty IdentityCollection. A Parcel stores no field names, so a change to one
 * sequence must be made in the other too, or every later value is misread.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TktWebOrder$$Parcelable
    implements Parcelable, ParcelWrapper<TktWebOrder>
{

    /**
     * Android looks this field up by the name CREATOR to rebuild the wrapper; createFromParcel
     * unwraps through read.
     */
    public static final Creator CREATOR = new Creator();
    private TktWebOrder tktWebOrder$$0;

    public TktWebOrder$$Parcelable(TktWebOrder tktweborder)
    {
        tktWebOrder$$0 = tktweborder;
    }

    public int describeContents()
    {
        return 0;
    }

    public TktWebOrder getParcel()
    {
        return tktWebOrder$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tktWebOrder$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(TktWebOrder tktweborder, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(tktweborder);
        if(identity != -1)
        {
            // An order already written in this pass is sent as its key alone, and read returns the
            // stored instance, so shared references stay shared.
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(tktweborder));
            // This order starts with sAct2 and does not follow the declaration order, so read must
            // match it step for step.
            parcel.writeInt(tktweborder.sAct2);
            parcel.writeString(tktweborder.sProdno);
            parcel.writeInt(tktweborder.sAct1);
            parcel.writeString(tktweborder.sPrcno);
            parcel.writeInt(tktweborder.sAct3);
            // writeString accepts null and readString returns it as null, so unset string fields
            // survive the round trip.
            parcel.writeString(tktweborder.url);
            parcel.writeString(tktweborder.sYear);
            parcel.writeString(tktweborder.sOrdr);
            parcel.writeString(tktweborder.sWebpayurl);
        }
    }

    public static TktWebOrder read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            // The new object is registered under its reserved key before it is filled, so
            // references to this key resolve to it.
            int reservation = identityMap.reserve();
            TktWebOrder tktweborder = new TktWebOrder();
            identityMap.put(reservation, tktweborder);
            tktweborder.sAct2 = parcel.readInt();
            tktweborder.sProdno = parcel.readString();
            tktweborder.sAct1 = parcel.readInt();
            tktweborder.sPrcno = parcel.readString();
            tktweborder.sAct3 = parcel.readInt();
            tktweborder.url = parcel.readString();
            tktweborder.sYear = parcel.readString();
            tktweborder.sOrdr = parcel.readString();
            tktweborder.sWebpayurl = parcel.readString();
            return tktweborder;
        }
        // A key that is known but only reserved has no finished object behind it, so this throws
        // instead of returning one.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<TktWebOrder$$Parcelable>
    {

        @Override
        public TktWebOrder$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel uses a new map, so identity keys only match within a single
            // parcel.
            return new TktWebOrder$$Parcelable(TktWebOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TktWebOrder$$Parcelable[] newArray(int size)
        {
            return new TktWebOrder$$Parcelable[size];
        }

    }

}
