/*
 * Moves a PassengerFareInfo and its list of PassengerFareList entries through an Android Parcel.
 * write emits the identity key, then the list size, or -1 for a null list, then each element
 * through PassengerFareList$$Parcelable.write. It passes the same IdentityCollection along, so an
 * element appearing twice is stored once and restored as one shared object. read follows the same
 * order and delegates each element to PassengerFareList$$Parcelable.read.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PassengerFareInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PassengerFareInfo>
{

    public PassengerFareInfo$$Parcelable(PassengerFareInfo passengerFareInfo)
    {
        passengerFareInfo$$0 = passengerFareInfo;
    }

    public int describeContents()
    {
        return 0;
    }

    public PassengerFareInfo getParcel()
    {
        return passengerFareInfo$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(passengerFareInfo$$0, parcel, i, new IdentityCollection());
    }

    public static void write(PassengerFareInfo passengerFareInfo, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // an instance written before is stored only as its id
        int identity = identityCollection.getKey(passengerFareInfo);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityCollection.put(passengerFareInfo));
            if(passengerFareInfo.PassengerFareList == null)
            {
                // -1 marks a null list, kept distinct from an empty list, which writes 0 and no
                // elements.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(passengerFareInfo.PassengerFareList.size());
                PassengerFareList passengerfarelist;
                // The body casts each element and the update clause writes it, so entries go out
                // in list order; with two fares the parcel holds the key, 2, then each fare's
                // record.
                for(Iterator iterator = passengerFareInfo.PassengerFareList.iterator(); iterator.hasNext(); PassengerFareList$$Parcelable.write(passengerfarelist, parcel, i, identityCollection))
                    passengerfarelist = (PassengerFareList)iterator.next();

            }
        }
    }

    public static PassengerFareInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return identityCollection.get(identity);
            }
        }
        int reservation = identityCollection.reserve();
        PassengerFareInfo passengerFareInfo = new PassengerFareInfo();
        identityCollection.put(reservation, passengerFareInfo);
        ArrayList fareList;
        int size = parcel.readInt();
        // Any negative size restores a null list and 0 an empty one; a size of 3 reads three fare
        // records in a row.
        if(size < 0)
        {
            fareList = null;
        } else
        {
            fareList = new ArrayList(size);
            for(int index = 0; index < size; index++)
                fareList.add(PassengerFareList$$Parcelable.read(parcel, identityCollection));

        }
        // The list is assigned only after every element has been read.
        passengerFareInfo.PassengerFareList = fareList;
        return passengerFareInfo;
    }

    private PassengerFareInfo passengerFareInfo$$0;
    public static final PassengerFareInfoCreator CREATOR = new PassengerFareInfoCreator();

    public static final class PassengerFareInfoCreator
        implements android.os.Parcelable.Creator<PassengerFareInfo$$Parcelable>
    {

        public PassengerFareInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PassengerFareInfo$$Parcelable(PassengerFareInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PassengerFareInfo$$Parcelable[] newArray(int i)
        {
            return new PassengerFareInfo$$Parcelable[i];
        }
    }

}
