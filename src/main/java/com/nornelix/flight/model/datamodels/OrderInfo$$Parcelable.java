/*
 * Parcels an OrderInfo as an identity key, pnr, two string lists (tktNumber, then paxs) and
 * carrPnr, and reads them back in the same order. Each list is written as a count followed by that
 * many strings, with -1 standing in the count slot for a null list.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderInfo$$Parcelable
    implements Parcelable, ParcelWrapper<OrderInfo>
{

    public static final OrderInfoCreator CREATOR = new OrderInfoCreator();
    private OrderInfo orderInfo;

    public OrderInfo$$Parcelable(OrderInfo orderInfo)
    {
        this.orderInfo = orderInfo;
    }

    public static OrderInfo read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        }
        // The fresh-object path sits after the if block instead of in an else. Behaviour is
        // unchanged, because that block always returns or throws.
        int reservation = identityMap.reserve();
        OrderInfo info = new OrderInfo();
        identityMap.put(reservation, info);
        info.pnr = parcel.readString();
        // a negative size marks a null list
        int tktCount = parcel.readInt();
        ArrayList<String> tktList;
        if(tktCount < 0)
        {
            tktList = null;
        } else
        {
            // For example, a count of 2 followed by two strings yields a two-element ArrayList. A
            // count of 0 yields an empty list, not null, so null and empty stay distinct.
            tktList = new ArrayList<String>(tktCount);
            for(int index = 0; index < tktCount; index++)
                tktList.add(parcel.readString());
        }

        // Read produces either an ArrayList or null, whatever List implementation the writer held.
        info.tktNumber = tktList;
        int paxCount = parcel.readInt();
        ArrayList<String> paxList;
        if(paxCount < 0)
        {
            paxList = null;
        } else
        {
            paxList = new ArrayList<String>(paxCount);
            for(int index = 0; index < paxCount; index++)
                paxList.add(parcel.readString());
        }

        info.paxs = paxList;
        info.carrPnr = parcel.readString();
        return info;
    }

    public static void write(OrderInfo info, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(info);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(info));
            parcel.writeString(info.pnr);
            if(info.tktNumber == null)
            {
                // -1 is the null marker that read's negative-count check turns back into null.
                parcel.writeInt(-1);
            } else
            {
                // The count is written before the elements so that read knows how many strings to
                // consume.
                parcel.writeInt(info.tktNumber.size());
                for(String tktNumber : info.tktNumber)
                {
                    parcel.writeString(tktNumber);
                }
            }
            if(info.paxs == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(info.paxs.size());
                for(String paxName : info.paxs)
                    parcel.writeString(paxName);

            }
            // carrPnr comes last in both read and write. A new field must be added at the same
            // position in both methods.
            parcel.writeString(info.carrPnr);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public OrderInfo getParcel()
    {
        return orderInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(orderInfo, parcel, i, new IdentityCollection());
    }

    public static final class OrderInfoCreator
        implements Parcelable.Creator<OrderInfo$$Parcelable>
    {

        @Override
        public OrderInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OrderInfo$$Parcelable(OrderInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderInfo$$Parcelable[] newArray(int size)
        {
            return new OrderInfo$$Parcelable[size];
        }
    }
}
