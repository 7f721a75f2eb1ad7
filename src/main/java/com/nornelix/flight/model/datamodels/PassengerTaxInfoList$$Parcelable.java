/*
 * Carries a PassengerTaxInfoList through an Android Parcel as an identity key, the PassengerType
 * string, then the TaxList size followed by each TaxList element. Elements are handed to
 * TaxList$$Parcelable with the shared IdentityCollection, so a repeated element is stored once and
 * restored as a single object. A size of -1 stands for a null list. read consumes values in
 * exactly the order write produces them, and the instance methods and CREATOR each begin with a
 * fresh collection.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PassengerTaxInfoList$$Parcelable
    implements Parcelable, ParcelWrapper<PassengerTaxInfoList>
{

    public PassengerTaxInfoList$$Parcelable(PassengerTaxInfoList passengerTaxInfoList)
    {
        passengerTaxInfoList$$0 = passengerTaxInfoList;
    }

    public int describeContents()
    {
        return 0;
    }

    public PassengerTaxInfoList getParcel()
    {
        return passengerTaxInfoList$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(passengerTaxInfoList$$0, parcel, i, new IdentityCollection());
    }

    public static void write(PassengerTaxInfoList passengerTaxInfoList, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // an instance written before is stored only as its id
        int identity = identityCollection.getKey(passengerTaxInfoList);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityCollection.put(passengerTaxInfoList));
            // PassengerType goes before the list, so read takes the string before the size.
            parcel.writeString(passengerTaxInfoList.PassengerType);
            if(passengerTaxInfoList.TaxList == null)
            {
                // -1 stands for a null list; an empty list writes 0 and nothing after it.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(passengerTaxInfoList.TaxList.size());
                TaxList taxlist;
                // Each element is cast in the body and written by the update clause, keeping list
                // order; two taxes give the key, the type, 2, then two TaxList records.
                for(Iterator iterator = passengerTaxInfoList.TaxList.iterator(); iterator.hasNext(); TaxList$$Parcelable.write(taxlist, parcel, i, identityCollection))
                    taxlist = (TaxList)iterator.next();

            }
        }
    }

    public static PassengerTaxInfoList read(Parcel parcel, IdentityCollection identityCollection)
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
        PassengerTaxInfoList passengerTaxInfoList = new PassengerTaxInfoList();
        identityCollection.put(reservation, passengerTaxInfoList);
        passengerTaxInfoList.PassengerType = parcel.readString();
        ArrayList taxLists;
        int count = parcel.readInt();
        // write only produces -1 here, but any negative count rebuilds a null list.
        if(count < 0)
        {
            taxLists = null;
        } else
        {
            // Sized to the count read, so count elements are added without regrowth.
            taxLists = new ArrayList(count);
            for(int index = 0; index < count; index++)
                taxLists.add(TaxList$$Parcelable.read(parcel, identityCollection));

        }
        // The list is attached only after all count elements have been read.
        passengerTaxInfoList.TaxList = taxLists;
        return passengerTaxInfoList;
    }

    private PassengerTaxInfoList passengerTaxInfoList$$0;
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final PassengerTaxInfoListCreator CREATOR = new PassengerTaxInfoListCreator();

    public static final class PassengerTaxInfoListCreator
        implements android.os.Parcelable.Creator<PassengerTaxInfoList$$Parcelable>
    {

        public PassengerTaxInfoList$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PassengerTaxInfoList$$Parcelable(PassengerTaxInfoList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PassengerTaxInfoList$$Parcelable[] newArray(int i)
        {
            return new PassengerTaxInfoList$$Parcelable[i];
        }
    }

}
