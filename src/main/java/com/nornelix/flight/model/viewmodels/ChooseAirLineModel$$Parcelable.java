/*
 * Parcels a ChooseAirLineModel: its own Choose flag, then the code, eName, name and orderBy fields
 * it inherits from AirLine, reached through AirLine$$PackageHelper accessors. write and read walk
 * the same order with one shared IdentityCollection per pass, so a model met twice is stored once
 * and then only by key. Changing the order or type of any value on one side only makes every later
 * value read wrong.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.AirLine$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChooseAirLineModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.ChooseAirLineModel>
{

    private com.nornelix.flight.model.viewmodels.ChooseAirLineModel chooseAirLineModel$$0;

    public ChooseAirLineModel$$Parcelable(com.nornelix.flight.model.viewmodels.ChooseAirLineModel chooseairlinemodel$$2)
    {
        chooseAirLineModel$$0 = chooseairlinemodel$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(chooseAirLineModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.nornelix.flight.model.viewmodels.ChooseAirLineModel chooseairlinemodel$$2, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // -1 means not yet written in this pass; otherwise only the stored key goes out.
        int identity = identityCollection.getKey(chooseairlinemodel$$2);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(chooseairlinemodel$$2));
        // Choose goes first, as 1 for true and 0 for false.
        parcel.writeInt(chooseairlinemodel$$2.Choose ? 1 : 0);
        parcel.writeString(AirLine$$PackageHelper.accessAirLine$FG$code(chooseairlinemodel$$2));
        parcel.writeString(AirLine$$PackageHelper.accessAirLine$FG$eName(chooseairlinemodel$$2));
        parcel.writeString(AirLine$$PackageHelper.accessAirLine$FG$name(chooseairlinemodel$$2));
        // orderBy travels as a double and is read back with readDouble at the same position.
        parcel.writeDouble(AirLine$$PackageHelper.accessAirLine$FG$orderBy(chooseairlinemodel$$2));
    }

    public int describeContents()
    {
        return 0;
    }

    public com.nornelix.flight.model.viewmodels.ChooseAirLineModel getParcel()
    {
        return chooseAirLineModel$$0;
    }

    public static com.nornelix.flight.model.viewmodels.ChooseAirLineModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        // Starts true and is flipped only when the stored int is not 1, so 1 gives true while 0,
        // or any other value, gives false.
        boolean choose = true;
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A reserved key without a finished instance means the model is still being built, so
            // the read fails instead of returning a partial object.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityCollection.get(identity);
        } else
        {
            int reservation = identityCollection.reserve();
            com.nornelix.flight.model.viewmodels.ChooseAirLineModel chooseairlinemodel$$2 = new com.nornelix.flight.model.viewmodels.ChooseAirLineModel();
            // Filling the reserved key before reading fields ties the object to the key write
            // assigned.
            identityCollection.put(reservation, chooseairlinemodel$$2);
            if(parcel.readInt() != 1)
                choose = false;
            chooseairlinemodel$$2.Choose = choose;
            AirLine$$PackageHelper.accessAirLine$FS$code(chooseairlinemodel$$2, parcel.readString());
            AirLine$$PackageHelper.accessAirLine$FS$eName(chooseairlinemodel$$2, parcel.readString());
            AirLine$$PackageHelper.accessAirLine$FS$name(chooseairlinemodel$$2, parcel.readString());
            AirLine$$PackageHelper.accessAirLine$FS$orderBy(chooseairlinemodel$$2, parcel.readDouble());
            return chooseairlinemodel$$2;
        }
    }


    /**
     * Each createFromParcel starts a new IdentityCollection, so decoding one parcel never reuses
     * objects from another.
     */
    public static final class ChooseAirLineModelCreator
        implements android.os.Parcelable.Creator<com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable>
    {

        public com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable(ChooseAirLineModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable[] newArray(int i)
        {
            return new com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable[i];
        }

        public ChooseAirLineModelCreator()
        {
        }
    }


    /**
     * Public static CREATOR is the field Android's Parcelable contract requires for unparceling.
     */
    public static final ChooseAirLineModelCreator CREATOR = new ChooseAirLineModelCreator();

}
