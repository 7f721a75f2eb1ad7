/*
 * Lets an ETicket travel through an Android Parcel as a list of CarrInfos, then an OrderInfo, then
 * a list of Segment. Each list is preceded by its size, or by -1 when the list is null. Elements
 * and the OrderInfo are handed to their own wrappers' read and write with this call's
 * IdentityCollection. An object that appears in several places is written once and comes back as a
 * single shared instance. The order of the three parts must match between read and write.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ETicket$$Parcelable
    implements Parcelable, ParcelWrapper<ETicket>
{

    public static final ETicketParcelCreator CREATOR = new ETicketParcelCreator();
    private ETicket eTicket$$0;

    public ETicket$$Parcelable(ETicket eticket)
    {
        eTicket$$0 = eticket;
    }

    public static ETicket read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A reserved key means the ticket refers back to itself while being built. A filled key
        // returns the shared instance.
        if (identityMap.containsKey(identity))
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        // The ticket is put into its slot before nested objects are read, so a nested reference to
        // it resolves.
        int reservation = identityMap.reserve();
        ETicket eticket = new ETicket();
        identityMap.put(reservation, eticket);
        // -1 gives a null list and 0 gives an empty list. For example, 2 is followed by two
        // CarrInfos records.
        int carrInfosCount = parcel.readInt();
        ArrayList<CarrInfos> carrInfosList;
        if (carrInfosCount < 0)
        {
            carrInfosList = null;
        } else
        {
            carrInfosList = new ArrayList<>(carrInfosCount);
            for (int index = 0; index < carrInfosCount; index++)
                carrInfosList.add(CarrInfos$$Parcelable.read(parcel, identityMap));

        }
        eticket.carrInfos = carrInfosList;
        // OrderInfo sits between the two lists, matching write's order.
        eticket.orderInfo = OrderInfo$$Parcelable.read(parcel, identityMap);
        int segmentsCount = parcel.readInt();
        ArrayList<Segment> segmentList = null;
        // This uses the same rule as the carrInfos count: a negative count leaves the list null.
        if (segmentsCount >= 0)
        {
            segmentList = new ArrayList<>(segmentsCount);
            for (int index = 0; index < segmentsCount; index++)
                segmentList.add(Segment$$Parcelable.read(parcel, identityMap));

        }
        eticket.segments = segmentList;
        return eticket;
    }

    public static void write(ETicket eticket, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(eticket);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(eticket));
            if (eticket.carrInfos == null)
            {
                // -1 tells read to restore a null list rather than an empty one.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(eticket.carrInfos.size());
                Iterator<CarrInfos> carrInfosIterator = eticket.carrInfos.iterator();
                while (carrInfosIterator.hasNext()) 
                    CarrInfos$$Parcelable.write(carrInfosIterator.next(), parcel, i, identityMap);
            }
            // orderInfo is written with the shared identity map, in the same position read expects
            // it.
            OrderInfo$$Parcelable.write(eticket.orderInfo, parcel, i, identityMap);
            if (eticket.segments == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The size goes first so read knows how many Segment records follow.
                parcel.writeInt(eticket.segments.size());
                Iterator<Segment> segmentIterator = eticket.segments.iterator();
                while (segmentIterator.hasNext()) 
                    Segment$$Parcelable.write(segmentIterator.next(), parcel, i, identityMap);
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ETicket getParcel()
    {
        return eTicket$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh identity map per top-level write. Sharing is tracked only within this ticket's
        // tree.
        write(eTicket$$0, parcel, i, new IdentityCollection());
    }


    public static final class ETicketParcelCreator
        implements Parcelable.Creator<ETicket$$Parcelable>
    {

        @Override
        public ETicket$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ETicket$$Parcelable(ETicket$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ETicket$$Parcelable[] newArray(int i)
        {
            return new ETicket$$Parcelable[i];
        }

        ETicketParcelCreator()
        {
            super();
        }
    }

}
