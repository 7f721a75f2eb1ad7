/*
 * Moves an Order into an Android Parcel and back: nineteen string fields in a fixed order, then
 * the passenger list, then the segment list. Both lists go through the pax and Segment wrappers
 * with the same IdentityCollection as the Order. An object reached twice anywhere in the tree,
 * even across the two lists, is written in full once and afterwards only as its key. read must
 * take every value in exactly the order write puts it; adding, removing or reordering a field on
 * one side alone shifts every value after it.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Order. write and read must put the fields into the parcel in the
 * same order.
 */
public class Order$$Parcelable
    implements Parcelable, ParcelWrapper<Order>
{

    public static final Creator CREATOR = new Creator();
    private Order order$$0;

    public Order$$Parcelable(Order order)
    {
        order$$0 = order;
    }

    public int describeContents()
    {
        return 0;
    }

    public Order getParcel()
    {
        return order$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(order$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Order order, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means the object has not yet been written with this collection; any other key marks a
        // repeat, so only the key goes out.
        int identity = identityMap.getKey(order);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(order));
            // The string order here must match the reads in read. Strings may be null, and
            // writeString and readString carry null through.
            parcel.writeString(order.wtYear);
            parcel.writeString(order.wtOrdr);
            parcel.writeString(order.name);
            parcel.writeString(order.fdate);
            parcel.writeString(order.orderDate);
            parcel.writeString(order.flow);
            parcel.writeString(order.totalamount);
            parcel.writeString(order.readETkt);
            parcel.writeString(order.wpaySts);
            parcel.writeString(order.canPayment);
            parcel.writeString(order.isIssueTkt);
            parcel.writeString(order.canIssueTkt);
            parcel.writeString(order.canAutoTranLine8);
            parcel.writeString(order.prodprof);
            parcel.writeString(order.pnr);
            parcel.writeString(order.chkdate);
            parcel.writeString(order.chktime);
            parcel.writeString(order.sales);
            parcel.writeString(order.salesTel);
            // Each list is a size followed by its elements, or -1 when the list is null. With two
            // passengers and a null segment list, the tail is 2, two pax records, then -1.
            if(order.paxs == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(order.paxs.size());
                for(pax element : order.paxs)
                    pax$$Parcelable.write(element, parcel, flags, identityMap);
            }
            if(order.segments == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(order.segments.size());
                for(Segment element : order.segments)
                    Segment$$Parcelable.write(element, parcel, flags, identityMap);
            }
        }
    }

    public static Order read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            // Reserving the key before reading the fields keeps read's keys in the same order
            // write assigned them, including for the passengers and segments read below.
            int reservation = identityMap.reserve();
            Order order = new Order();
            identityMap.put(reservation, order);
            order.wtYear = parcel.readString();
            order.wtOrdr = parcel.readString();
            order.name = parcel.readString();
            order.fdate = parcel.readString();
            order.orderDate = parcel.readString();
            order.flow = parcel.readString();
            order.totalamount = parcel.readString();
            order.readETkt = parcel.readString();
            order.wpaySts = parcel.readString();
            order.canPayment = parcel.readString();
            order.isIssueTkt = parcel.readString();
            order.canIssueTkt = parcel.readString();
            order.canAutoTranLine8 = parcel.readString();
            order.prodprof = parcel.readString();
            order.pnr = parcel.readString();
            order.chkdate = parcel.readString();
            order.chktime = parcel.readString();
            order.sales = parcel.readString();
            order.salesTel = parcel.readString();
            int paxsSize = parcel.readInt();
            // A negative size leaves paxs null, while 0 gives an empty list, matching what was
            // written.
            if(paxsSize >= 0)
            {
                order.paxs = new ArrayList<pax>(paxsSize);
                for(int index = 0; index < paxsSize; index++)
                    order.paxs.add(pax$$Parcelable.read(parcel, identityMap));
            }
            int segmentsSize = parcel.readInt();
            // The same rule applies to segments, which come after all the passengers.
            if(segmentsSize >= 0)
            {
                order.segments = new ArrayList<Segment>(segmentsSize);
                for(int index = 0; index < segmentsSize; index++)
                    order.segments.add(Segment$$Parcelable.read(parcel, identityMap));
            }
            return order;
        }
        // A reserved key refers to an object still being read, so the loop check throws rather
        // than returning a half-built Order.
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return identityMap.get(identity);
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<Order$$Parcelable>
    {

        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level parcel starts a new collection, so keys are shared only within one
            // Order tree.
            return new Order$$Parcelable(Order$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Order$$Parcelable[] newArray(int size)
        {
            return new Order$$Parcelable[size];
        }

    }

}
