/*
 * Writes and reads a PassengerFareList through an Android Parcel: identity key, then
 * FareCalculationDesc, PassengerType, EquivFareAmount and PassengerCount, in that order. The
 * amount goes through Java serialization as a BigDecimal, while the count is a plain int.
 * PassengerFareInfo$$Parcelable calls the static write and read with its own shared
 * IdentityCollection. The instance methods and CREATOR handle a standalone object.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PassengerFareList$$Parcelable
    implements Parcelable, ParcelWrapper<PassengerFareList>
{

    public PassengerFareList$$Parcelable(PassengerFareList passengerFareList)
    {
        passengerFareList$$0 = passengerFareList;
    }

    public int describeContents()
    {
        return 0;
    }

    public PassengerFareList getParcel()
    {
        return passengerFareList$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(passengerFareList$$0, parcel, i, new IdentityCollection());
    }

    public static void write(PassengerFareList passengerFareList, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // an instance written before is stored only as its id
        int identity = identityCollection.getKey(passengerFareList);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityCollection.put(passengerFareList));
            parcel.writeString(passengerFareList.FareCalculationDesc);
            parcel.writeString(passengerFareList.PassengerType);
            // Serializing the BigDecimal keeps its exact unscaled value and scale, so 12.50 comes
            // back as 12.50 rather than 12.5.
            parcel.writeSerializable(passengerFareList.EquivFareAmount);
            // The int goes last here, so read must take it last.
            parcel.writeInt(passengerFareList.PassengerCount);
        }
    }

    public static PassengerFareList read(Parcel parcel, IdentityCollection identityCollection)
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
        PassengerFareList passengerFareList = new PassengerFareList();
        identityCollection.put(reservation, passengerFareList);
        passengerFareList.FareCalculationDesc = parcel.readString();
        passengerFareList.PassengerType = parcel.readString();
        // readSerializable returns a Serializable, so the cast restores the BigDecimal type that
        // write stored.
        passengerFareList.EquivFareAmount = (BigDecimal)parcel.readSerializable();
        passengerFareList.PassengerCount = parcel.readInt();
        return passengerFareList;
    }

    private PassengerFareList passengerFareList$$0;
    public static final PassengerFareListCreator CREATOR = new PassengerFareListCreator();

    public static final class PassengerFareListCreator
        implements android.os.Parcelable.Creator<PassengerFareList$$Parcelable>
    {

        public PassengerFareList$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PassengerFareList$$Parcelable(PassengerFareList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PassengerFareList$$Parcelable[] newArray(int i)
        {
            return new PassengerFareList$$Parcelable[i];
        }
    }

}
