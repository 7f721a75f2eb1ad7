/*
 * Wraps an Ip so it can travel in an Android Parcel. The stream holds one int key, followed by the
 * single string the first time the object is seen in a pass. There are no nested objects here, so
 * the IdentityCollection only matters when the same Ip is written more than once within one pass.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Ip$$Parcelable
    implements Parcelable, ParcelWrapper<Ip>
{

    private Ip ip;
    public static final IpParcelCreator CREATOR = new IpParcelCreator();

    @Override
    public Ip getParcel() {
        return ip;
    }

    public static final class IpParcelCreator
        implements android.os.Parcelable.Creator<Ip$$Parcelable>
    {


        @Override
        public Ip$$Parcelable createFromParcel(Parcel parcel) {
            return new Ip$$Parcelable(Ip$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Ip$$Parcelable[] newArray(int size) {
            return new Ip$$Parcelable[size];
        }

    }


    public Ip$$Parcelable(Ip ip) {
        this.ip = ip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ip, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated Ip within one pass costs only its key; a new one writes the key from put and then
     * ip.ip.
     */
    public static void write(Ip ip, Parcel parcel, int flags, IdentityCollection parcelableHelper) {
        int identity = parcelableHelper.getKey(ip);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelableHelper.put(ip));
            parcel.writeString(ip.ip);
        }
    }

    public static Ip read(Parcel parcel, IdentityCollection parcelableHelper) {
        int identity = parcel.readInt();
        if (parcelableHelper.containsKey(identity)) {
            if (parcelableHelper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return parcelableHelper.get(identity);
            }
        } else {
            Ip ip = new Ip();
            int reservation = parcelableHelper.reserve();
            parcelableHelper.put(reservation, ip);
            // A null string written by write comes back as null here.
            ip.ip = parcel.readString();
            return ip;
        }
    }

}
