/*
 * Parcels a BannerModel, whose state is all inherited from Banner, through Banner$$PackageHelper
 * accessors: the FG ones return a field's value and the FS ones take a new value. write and read
 * go through the 23 fields strictly by position, with no tags, so both sides must keep the same
 * order and the same read or write type for each field. One IdentityCollection per pass lets a
 * banner already written appear again only as its key.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.Banner$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BannerModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.BannerModel>
{

    /**
     * The banner passed to the constructor, returned unchanged by getParcel.
     */
    private com.nornelix.flight.model.viewmodels.BannerModel bannerModel$$0;

    public BannerModel$$Parcelable(com.nornelix.flight.model.viewmodels.BannerModel bannermodel$$2)
    {
        bannerModel$$0 = bannermodel$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection on each call, so keys from an earlier parcel never match.
        write(bannerModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.nornelix.flight.model.viewmodels.BannerModel bannermodel$$2, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // getKey returns -1 for a banner not yet written in this pass; a repeat writes just its
        // key and returns.
        int identity = identityCollection.getKey(bannermodel$$2);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next key and records the banner, so a later reference to the same object
        // in this pass takes the branch above.
        parcel.writeInt(identityCollection.put(bannermodel$$2));
        // Any of these strings may be null; Parcel.writeString accepts null and readString returns
        // it, so null fields survive the round trip.
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$DisplayEndTime(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$Status(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$BannerSizeID(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$DisplayStartTime(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$PromotionID(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$BannerName(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$OpenURL(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$ValidEndTime(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$OrderIndex(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$UpdateID(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$CreateId(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$CreateName(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$ValidStartTime(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$CreateDate(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$ProductNo(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$UpdateDate(bannermodel$$2));
        // Type and, two lines on, BannerID are written as ints while every other field is a
        // string; the read side must call readInt at the same two positions or each later value
        // shifts.
        parcel.writeInt(Banner$$PackageHelper.accessBanner$FG$Type(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$picFileName(bannermodel$$2));
        parcel.writeInt(Banner$$PackageHelper.accessBanner$FG$BannerID(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$OpenAppScreen(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$BannerImageURL(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$BannerTallImageURL(bannermodel$$2));
        parcel.writeString(Banner$$PackageHelper.accessBanner$FG$UpdateName(bannermodel$$2));
    }

    public int describeContents()
    {
        return 0;
    }

    public com.nornelix.flight.model.viewmodels.BannerModel getParcel()
    {
        return bannerModel$$0;
    }

    public static com.nornelix.flight.model.viewmodels.BannerModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A key already known is either finished, so the shared instance is returned, or only
        // reserved, meaning its banner is still being built, and the read fails.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityCollection.get(identity);
        } else
        {
            // Reserve followed by put ties the key that write assigned to this new object before
            // its fields are filled.
            int reservation = identityCollection.reserve();
            com.nornelix.flight.model.viewmodels.BannerModel bannermodel$$2 = new com.nornelix.flight.model.viewmodels.BannerModel();
            identityCollection.put(reservation, bannermodel$$2);
            // Reads pair with the writes one for one; swapping two string lines on only one side,
            // such as Status and BannerSizeID, raises no error but puts each value in the other
            // field.
            Banner$$PackageHelper.accessBanner$FS$DisplayEndTime(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$Status(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$BannerSizeID(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$DisplayStartTime(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$PromotionID(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$BannerName(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$OpenURL(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$ValidEndTime(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$OrderIndex(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$UpdateID(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$CreateId(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$CreateName(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$ValidStartTime(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$CreateDate(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$ProductNo(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$UpdateDate(bannermodel$$2, parcel.readString());
            // readInt here pairs with writeInt for Type; reading a string at this spot would
            // misread this value and shift everything after it.
            Banner$$PackageHelper.accessBanner$FS$Type(bannermodel$$2, parcel.readInt());
            Banner$$PackageHelper.accessBanner$FS$picFileName(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$BannerID(bannermodel$$2, parcel.readInt());
            Banner$$PackageHelper.accessBanner$FS$OpenAppScreen(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$BannerImageURL(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$BannerTallImageURL(bannermodel$$2, parcel.readString());
            Banner$$PackageHelper.accessBanner$FS$UpdateName(bannermodel$$2, parcel.readString());
            // The banner is returned fully filled, and the same object stays in identityCollection
            // for any later key reference in this read.
            return bannermodel$$2;
        }
    }


    /**
     * Rebuilds the wrapper from a parcel by reading a banner with a fresh IdentityCollection.
     */
    public static final class BannerModelCreator
        implements android.os.Parcelable.Creator<com.nornelix.flight.model.viewmodels.BannerModel$$Parcelable>
    {

        public com.nornelix.flight.model.viewmodels.BannerModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.nornelix.flight.model.viewmodels.BannerModel$$Parcelable(BannerModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        /**
         * Gives an array of i null slots, as Parcelable.Creator requires.
         */
        public com.nornelix.flight.model.viewmodels.BannerModel$$Parcelable[] newArray(int i)
        {
            return new com.nornelix.flight.model.viewmodels.BannerModel$$Parcelable[i];
        }

        public BannerModelCreator()
        {
        }
    }


    public static final BannerModelCreator CREATOR = new BannerModelCreator();

}
