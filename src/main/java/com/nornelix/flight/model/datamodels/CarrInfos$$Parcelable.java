/*
 * Lets a CarrInfos travel through an Android Parcel as its two strings, carr then phone.
 * IdentityCollection gives each instance a key. writeToParcel and createFromParcel start a fresh
 * collection, while ETicket$$Parcelable calls read and write with its own shared collection for
 * list elements. A repeated instance is written as just its key and comes back as the same object.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarrInfos$$Parcelable
    implements Parcelable, ParcelWrapper<CarrInfos>
{

    public static final CarrInfosParcelCreator CREATOR = new CarrInfosParcelCreator();
    private CarrInfos carrInfos$$0;

    public CarrInfos$$Parcelable(CarrInfos carrinfos)
    {
        carrInfos$$0 = carrinfos;
    }

    public static CarrInfos read(Parcel parcel, IdentityCollection identityMap)
    {
        // A reserved key signals a self-reference loop. A filled key returns the instance already
        // read in this pass.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        // The new object goes into its reserved slot before its fields are read.
        int reservation = identityMap.reserve();
        CarrInfos carrinfos = new CarrInfos();
        identityMap.put(reservation, carrinfos);
        // carr is read before phone, the same order write uses. Swapping either side would mix up
        // the two values.
        carrinfos.carr = parcel.readString();
        carrinfos.phone = parcel.readString();
        return carrinfos;
    }

    public static void write(CarrInfos carrinfos, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 means this instance has not been written in this pass, so its fields follow its new
        // key.
        int identity = identityMap.getKey(carrinfos);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(carrinfos));
            parcel.writeString(carrinfos.carr);
            parcel.writeString(carrinfos.phone);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CarrInfos getParcel()
    {
        return carrInfos$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write begins with an empty identity map.
        write(carrInfos$$0, parcel, i, new IdentityCollection());
    }


    public static final class CarrInfosParcelCreator
        implements Parcelable.Creator<CarrInfos$$Parcelable>
    {

        @Override
        public CarrInfos$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CarrInfos$$Parcelable(CarrInfos$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CarrInfos$$Parcelable[] newArray(int i)
        {
            return new CarrInfos$$Parcelable[i];
        }

        CarrInfosParcelCreator()
        {
            super();
        }
    }

}
