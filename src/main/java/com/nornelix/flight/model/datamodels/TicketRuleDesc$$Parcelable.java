/*
 * Moves a TicketRuleDesc through an Android Parcel, with Parceler's IdentityCollection tracking
 * each instance already handled in the current pass. write puts an identity int first and then
 * url, name and desc. read takes the int back and either builds a new object from the three
 * strings or returns the instance already registered under that id.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for TicketRuleDesc. write and read must put the fields into the parcel in the
 * same order.
 */
public class TicketRuleDesc$$Parcelable
    implements Parcelable, ParcelWrapper<TicketRuleDesc>
{

    /**
     * Android finds this Creator by the field name CREATOR when it rebuilds the wrapper from a
     * parcel.
     */
    public static final Creator CREATOR = new Creator();
    private TicketRuleDesc ticketRuleDesc$$0;

    public TicketRuleDesc$$Parcelable(TicketRuleDesc ticketRuleDesc)
    {
        ticketRuleDesc$$0 = ticketRuleDesc;
    }

    public int describeContents()
    {
        return 0;
    }

    public TicketRuleDesc getParcel()
    {
        return ticketRuleDesc$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts a new identity map, so ids only mean something within one
        // parcel.
        write(ticketRuleDesc$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(TicketRuleDesc ticketRuleDesc, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet in the map; any other value means it was
        // registered earlier in this pass and only its id is written.
        int identity = identityMap.getKey(ticketRuleDesc);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the instance and returns its new id, which is written before the
            // fields so read can match it.
            parcel.writeInt(identityMap.put(ticketRuleDesc));
            parcel.writeString(ticketRuleDesc.url);
            parcel.writeString(ticketRuleDesc.name);
            parcel.writeString(ticketRuleDesc.desc);
        }
    }

    public static TicketRuleDesc read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            // The empty object is registered before its strings are read, so any later reference
            // to the same id in this pass resolves to this instance.
            int reservation = identityMap.reserve();
            TicketRuleDesc ticketRuleDesc = new TicketRuleDesc();
            identityMap.put(reservation, ticketRuleDesc);
            ticketRuleDesc.url = parcel.readString();
            ticketRuleDesc.name = parcel.readString();
            ticketRuleDesc.desc = parcel.readString();
            return ticketRuleDesc;
        }
        // A known id that is still only reserved points at an object that is still being built;
        // that cannot be resolved, so reading stops with an exception.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<TicketRuleDesc$$Parcelable>
    {

        @Override
        public TicketRuleDesc$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh map per read mirrors writeToParcel, which also starts with an empty map.
            return new TicketRuleDesc$$Parcelable(TicketRuleDesc$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TicketRuleDesc$$Parcelable[] newArray(int size)
        {
            return new TicketRuleDesc$$Parcelable[size];
        }

    }

}
