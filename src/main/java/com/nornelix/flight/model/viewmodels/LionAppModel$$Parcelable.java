/*
 * Copies a LionAppModel into an Android Parcel and rebuilds it. The wrapper's writeToParcel and
 * CREATOR each start a fresh IdentityCollection for the static write and read methods. After the
 * identity int, the stream holds the version flag as an int, then BreakNoticeData and
 * productAlertData through their own wrappers. read must follow exactly that order.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable;
import com.nornelix.flight.model.datamodels.ProductAlert$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LionAppModel$$Parcelable
    implements Parcelable, ParcelWrapper<LionAppModel>
{

    public LionAppModel$$Parcelable(LionAppModel lionappmodel)
    {
        lionAppModel = lionappmodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public LionAppModel getParcel()
    {
        return lionAppModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(lionAppModel, parcel, i, new IdentityCollection());
    }

    private LionAppModel lionAppModel;
    public static final LionAppModelCreator CREATOR = new LionAppModelCreator();

    public static final class LionAppModelCreator
        implements android.os.Parcelable.Creator<LionAppModel$$Parcelable>
    {

        public LionAppModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LionAppModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LionAppModel$$Parcelable[] newArray(int i)
        {
            return new LionAppModel$$Parcelable[i];
        }

    }


    /**
     * A known identity returns the earlier instance and reads nothing more. A reserved key with no
     * instance yet means a construction loop and raises an exception.
     */
    public static LionAppModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        LionAppModel lionappmodel;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            lionappmodel = identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            lionappmodel = new LionAppModel();
            // The instance is registered before its nested objects are read, so a back-reference
            // from them resolves to this model.
            identityMap.put(reservation, lionappmodel);
            boolean isLastestVersion;
            // Only the int 1 gives true. Any other value, including a corrupt 2 or -1, reads as
            // false.
            if(parcel.readInt() == 1)
                isLastestVersion = true;
            else
                isLastestVersion = false;
            lionappmodel.IsLastestVersion = isLastestVersion;
            lionappmodel.BreakNoticeData = BreakNotice$$Parcelable.read(parcel, identityMap);
            lionappmodel.productAlertData = ProductAlert$$Parcelable.read(parcel, identityMap);
        }
        return lionappmodel;
    }

    public static void write(LionAppModel lionappmodel, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(lionappmodel);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns a new key, and that key is written ahead of the fields so read can
            // register the object first.
            parcel.writeInt(identityMap.put(lionappmodel));
            int isLastestVersionValue;
            // The boolean goes out as 1 or 0 because the Parcel is written through writeInt here,
            // which keeps the format symmetric with the readInt check in read.
            if(lionappmodel.IsLastestVersion)
                isLastestVersionValue = 1;
            else
                isLastestVersionValue = 0;
            parcel.writeInt(isLastestVersionValue);
            BreakNotice$$Parcelable.write(lionappmodel.BreakNoticeData, parcel, i, identityMap);
            ProductAlert$$Parcelable.write(lionappmodel.productAlertData, parcel, i, identityMap);
        }
    }
}
