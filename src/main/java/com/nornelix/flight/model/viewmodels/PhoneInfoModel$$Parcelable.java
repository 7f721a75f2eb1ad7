/*
 * Writes a PhoneInfoModel's three strings to an Android Parcel and reads them back into a new
 * model. write sends an identity key and then phone type, IMEI and operating system, in that
 * order, and read takes them in the same order. A model already written with the same
 * IdentityCollection goes out as its key alone and comes back as the same instance.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhoneInfoModel$$Parcelable
    implements Parcelable, ParcelWrapper<PhoneInfoModel>
{

    private PhoneInfoModel phoneInfoModel$$0;
    public static final PhoneInfoModelParcelableCreator CREATOR = new PhoneInfoModelParcelableCreator();

    public PhoneInfoModel$$Parcelable(PhoneInfoModel phoneinfomodel)
    {
        phoneInfoModel$$0 = phoneinfomodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public PhoneInfoModel getParcel()
    {
        return phoneInfoModel$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write gets its own IdentityCollection.
        write(phoneInfoModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PhoneInfoModel phoneinfomodel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(phoneinfomodel);
        if(identity == -1)
        {
            parcel.writeInt(identityMap.put(phoneinfomodel));
            // writeString accepts null and readString returns it, so unset fields survive the
            // round trip.
            parcel.writeString(phoneinfomodel.PhoneType);
            parcel.writeString(phoneinfomodel.IMEI);
            parcel.writeString(phoneinfomodel.MobileOperatingSystem);
        } else
        {
            // Back-reference: only the key from the first write, with no strings.
            parcel.writeInt(identity);
        }
    }

    public static PhoneInfoModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        PhoneInfoModel phoneinfomodel;
        if(identityMap.containsKey(identity))
        {
            // A reserved key without a finished instance means a cycle that cannot be resolved, so
            // read throws.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            phoneinfomodel = identityMap.get(identity);
        } else
        {
            // The instance is stored under its reserved key before the strings are read, in the
            // same order write used.
            int reservation = identityMap.reserve();
            PhoneInfoModel created = new PhoneInfoModel();
            identityMap.put(reservation, created);
            created.PhoneType = parcel.readString();
            created.IMEI = parcel.readString();
            created.MobileOperatingSystem = parcel.readString();
            phoneinfomodel = created;
        }
        return phoneinfomodel;
    }


    public static final class PhoneInfoModelParcelableCreator
        implements Parcelable.Creator<PhoneInfoModel$$Parcelable>
    {

        public PhoneInfoModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection is used for each top-level read.
            return new PhoneInfoModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PhoneInfoModel$$Parcelable[] newArray(int size)
        {
            return new PhoneInfoModel$$Parcelable[size];
        }
    }

}
