/*
 * Carries a PostOrderReturnData through an Android Parcel as four strings. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, and the static write and read methods handle the
 * fields in the same fixed order. A repeated instance is written only as its key, and a key still
 * only reserved on read stops deserialization with an exception.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostOrderReturnData$$Parcelable
    implements Parcelable, ParcelWrapper<PostOrderReturnData>
{

    public PostOrderReturnData$$Parcelable(PostOrderReturnData postOrderReturnData)
    {
        this.postOrderReturnData = postOrderReturnData;
    }

    public int describeContents()
    {
        return 0;
    }

    public PostOrderReturnData getParcel()
    {
        return postOrderReturnData;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new identity table per parcel keeps keys aligned with the table created in
        // createFromParcel.
        write(postOrderReturnData, parcel, i, new IdentityCollection());
    }

    private PostOrderReturnData postOrderReturnData;

    public static final PostOrderReturnDataParcelCreator CREATOR = new PostOrderReturnDataParcelCreator();

    public static final class PostOrderReturnDataParcelCreator
        implements Creator<PostOrderReturnData$$Parcelable>
    {

        public PostOrderReturnData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PostOrderReturnData$$Parcelable(PostOrderReturnData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PostOrderReturnData$$Parcelable[] newArray(int i)
        {
            return new PostOrderReturnData$$Parcelable[i];
        }

    }

    public static void write(PostOrderReturnData postOrderReturnData, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(postOrderReturnData);
        // Any key other than -1 means this object was already written in this parcel, so only the
        // key is sent.
        if (identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(identityMap.put(postOrderReturnData));
            // The parcel order is url, sYear, sOrdr, sWebpayurl, which differs from the
            // declaration order in PostOrderReturnData. read must consume the strings in this same
            // sequence.
            parcel.writeString(postOrderReturnData.url);
            parcel.writeString(postOrderReturnData.sYear);
            parcel.writeString(postOrderReturnData.sOrdr);
            parcel.writeString(postOrderReturnData.sWebpayurl);
        }
    }

    public static PostOrderReturnData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return identityMap.get(identity);
        }
        else
        {
            // The empty object is registered before its strings are read, so a key that was seen
            // earlier resolves to this instance.
            int reservation = identityMap.reserve();
            PostOrderReturnData postOrderReturnData=new PostOrderReturnData();
            identityMap.put(reservation, postOrderReturnData);
            postOrderReturnData.url = parcel.readString();
            postOrderReturnData.sYear = parcel.readString();
            postOrderReturnData.sOrdr = parcel.readString();
            postOrderReturnData.sWebpayurl = parcel.readString();
            return postOrderReturnData;
        }
    }
}
