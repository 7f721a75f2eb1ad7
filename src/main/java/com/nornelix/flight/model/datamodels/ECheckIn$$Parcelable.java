/*
 * Lets an ECheckIn travel through an Android Parcel, encoding each of its three booleans as an
 * int: 1 for true, 0 for false. write puts an IdentityCollection key first and emits fields only
 * for an instance not yet seen. read reads the key, rejects a reference loop, returns a known
 * instance, or builds a new one and decodes the flags. Both paths use the order mobile, self,
 * internet, not the order in which ECheckIn declares them.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ECheckIn$$Parcelable
    implements Parcelable, ParcelWrapper<ECheckIn>
{

    public static final ECheckInParcelCreator CREATOR = new ECheckInParcelCreator();
    private ECheckIn eCheckIn$$0;

    public ECheckIn$$Parcelable(ECheckIn echeckin)
    {
        eCheckIn$$0 = echeckin;
    }

    public static ECheckIn read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A reserved key means a loop and stops the read. A filled key returns the instance
        // already built.
        if (identityMap.containsKey(identity))
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        // The new object fills its reserved slot before its flags are read.
        int reservation = identityMap.reserve();
        ECheckIn echeckin = new ECheckIn();
        identityMap.put(reservation, echeckin);
        // Only an int equal to 1 becomes true, so any other value read here yields false.
        echeckin.mobile = parcel.readInt() == 1;
        echeckin.self = parcel.readInt() == 1;
        echeckin.internet = parcel.readInt() == 1;
        return echeckin;
    }

    public static void write(ECheckIn echeckin, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey returns -1 for an instance not yet written in this pass.
        int identity = identityMap.getKey(echeckin);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The new key precedes the flags so read can see it first.
            parcel.writeInt(identityMap.put(echeckin));
            int mobileValue;
            int selfValue;
            // For example, mobile true, self false and internet true write the ints 1, 0, 1 in
            // that order.
            if (echeckin.mobile)
                mobileValue = 1;
            else
                mobileValue = 0;
            parcel.writeInt(mobileValue);
            if (echeckin.self)
                selfValue = 1;
            else
                selfValue = 0;
            parcel.writeInt(selfValue);
            int internetValue;
            if (echeckin.internet)
                internetValue = 1;
            else
                internetValue = 0;
            parcel.writeInt(internetValue);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ECheckIn getParcel()
    {
        return eCheckIn$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts an empty identity map.
        write(eCheckIn$$0, parcel, i, new IdentityCollection());
    }


    public static final class ECheckInParcelCreator
        implements Parcelable.Creator<ECheckIn$$Parcelable>
    {

        @Override
        public ECheckIn$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ECheckIn$$Parcelable(ECheckIn$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ECheckIn$$Parcelable[] newArray(int i)
        {
            return new ECheckIn$$Parcelable[i];
        }

        ECheckInParcelCreator()
        {
            super();
        }
    }

}
