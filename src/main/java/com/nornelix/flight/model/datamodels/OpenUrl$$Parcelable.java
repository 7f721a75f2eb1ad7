/*
 * Parcels an OpenUrl as an identity key, then ActivityName, then the nested CustomBannerUrl
 * written by its own wrapper, then AppName, and reads the values back in that order. The same
 * IdentityCollection is passed into the nested call, so identity keys are shared across the whole
 * object tree of one call.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenUrl$$Parcelable
    implements Parcelable, ParcelWrapper<OpenUrl>
{

    public static final OpenUrlCreator CREATOR = new OpenUrlCreator();
    private OpenUrl openUrl;

    public OpenUrl$$Parcelable(OpenUrl openUrl)
    {
        this.openUrl = openUrl;
    }

    public static OpenUrl read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            OpenUrl url = new OpenUrl();
            // The OpenUrl is registered before the nested read. If the CustomBannerUrl refers back
            // to this key, that reference resolves to this instance.
            identityMap.put(reservation, url);
            url.ActivityName = parcel.readString();
            // The nested CustomBannerUrl consumes its own identity key and fields from the parcel
            // here. AppName must therefore be read after it, matching the write order.
            url.UrlParam = CustomBannerUrl$$Parcelable.read(parcel, identityMap);
            url.AppName = parcel.readString();
            return url;
        }
    }

    public static void write(OpenUrl url, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(url);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(url));
            parcel.writeString(url.ActivityName);
            // Because this call's identityMap is passed along, a CustomBannerUrl already written
            // in the same call goes out as its key only.
            CustomBannerUrl$$Parcelable.write(url.UrlParam, parcel, i, identityMap);
            parcel.writeString(url.AppName);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public OpenUrl getParcel()
    {
        return openUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(openUrl, parcel, i, new IdentityCollection());
    }

    public static final class OpenUrlCreator
        implements Parcelable.Creator<OpenUrl$$Parcelable>
    {

        @Override
        public OpenUrl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OpenUrl$$Parcelable(OpenUrl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenUrl$$Parcelable[] newArray(int size)
        {
            return new OpenUrl$$Parcelable[size];
        }
    }
}
