/*
 * Lets a CustomBannerUrl travel through an Android Parcel as fourteen values: ten strings and four
 * ints in one fixed sequence. write tags each instance with a key from IdentityCollection and
 * emits its fields only the first time. read reads the key and either returns the known instance
 * or builds a new one and reads the fields back in the same sequence. The creator and
 * writeToParcel each start a fresh collection, so identity sharing covers one pass only.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomBannerUrl$$Parcelable
    implements Parcelable, ParcelWrapper<CustomBannerUrl>
{

    public static final CustomBannerUrlParcelCreator CREATOR = new CustomBannerUrlParcelCreator();
    private CustomBannerUrl customBannerUrl$$0;

    public CustomBannerUrl$$Parcelable(CustomBannerUrl custombannerurl)
    {
        customBannerUrl$$0 = custombannerurl;
    }

    public static CustomBannerUrl read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A reserved but unfilled key means a reference loop and stops the read. A filled key
        // returns the shared instance.
        if (identityMap.containsKey(identity))
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        // The object is stored in its reserved slot before any field is read.
        int reservation = identityMap.reserve();
        CustomBannerUrl custombannerurl = new CustomBannerUrl();
        identityMap.put(reservation, custombannerurl);
        // The sequence is string, string, int, string, int, string, int, then six strings and a
        // final int. It must match write line for line, because a Parcel has no field names. rtow
        // comes last here even though it is declared third.
        custombannerurl.tDate = parcel.readString();
        custombannerurl.fDate = parcel.readString();
        // The int fields carry no null marker. readString, by contrast, returns null for a string
        // written as null.
        custombannerurl.noTrans = parcel.readInt();
        custombannerurl.fCity = parcel.readString();
        custombannerurl.act2 = parcel.readInt();
        custombannerurl.carr = parcel.readString();
        custombannerurl.act1 = parcel.readInt();
        custombannerurl.strEnum = parcel.readString();
        custombannerurl.tCityName = parcel.readString();
        custombannerurl.fCountry = parcel.readString();
        custombannerurl.tCountry = parcel.readString();
        custombannerurl.tCity = parcel.readString();
        custombannerurl.fCityName = parcel.readString();
        custombannerurl.rtow = parcel.readInt();
        return custombannerurl;
    }

    public static void write(CustomBannerUrl custombannerurl, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 marks an instance not yet written in this pass.
        int identity = identityMap.getKey(custombannerurl);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The key returned by put precedes the fields so read can check it first.
            parcel.writeInt(identityMap.put(custombannerurl));
            parcel.writeString(custombannerurl.tDate);
            parcel.writeString(custombannerurl.fDate);
            parcel.writeInt(custombannerurl.noTrans);
            parcel.writeString(custombannerurl.fCity);
            parcel.writeInt(custombannerurl.act2);
            parcel.writeString(custombannerurl.carr);
            parcel.writeInt(custombannerurl.act1);
            parcel.writeString(custombannerurl.strEnum);
            parcel.writeString(custombannerurl.tCityName);
            parcel.writeString(custombannerurl.fCountry);
            parcel.writeString(custombannerurl.tCountry);
            parcel.writeString(custombannerurl.tCity);
            parcel.writeString(custombannerurl.fCityName);
            // rtow is written last to mirror read.
            parcel.writeInt(custombannerurl.rtow);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CustomBannerUrl getParcel()
    {
        return customBannerUrl$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh identity map per top-level write.
        write(customBannerUrl$$0, parcel, i, new IdentityCollection());
    }


    public static final class CustomBannerUrlParcelCreator
        implements Parcelable.Creator<CustomBannerUrl$$Parcelable>
    {

        @Override
        public CustomBannerUrl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CustomBannerUrl$$Parcelable(CustomBannerUrl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CustomBannerUrl$$Parcelable[] newArray(int i)
        {
            return new CustomBannerUrl$$Parcelable[i];
        }

        CustomBannerUrlParcelCreator()
        {
            super();
        }
    }

}
