/*
 * Serializes a MemberDetail into a Parcel as an identity key followed by seventeen strings and one
 * int, and rebuilds it from the same sequence. Member$$Parcelable calls read and write directly
 * and passes its own IdentityCollection, so a MemberDetail nested in a Member shares identity keys
 * with it. writeToParcel and the CREATOR each start a fresh collection for standalone use.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MemberDetail$$Parcelable
    implements Parcelable, ParcelWrapper<MemberDetail>
{

    public static final MemberDetailCreator CREATOR = new MemberDetailCreator();
    private MemberDetail memberDetail;

    public MemberDetail$$Parcelable(MemberDetail memberDetail)
    {
        this.memberDetail = memberDetail;
    }

    public static MemberDetail read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key whose object is already filled returns that shared instance rather than a
        // copy. This keeps the reference sharing that existed on the writing side.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            MemberDetail memberDetail = new MemberDetail();
            // The fresh instance is stored under its reservation before any field is read. The
            // reads below then overwrite its initial field values with whatever was written,
            // including null.
            identityMap.put(reservation, memberDetail);
            memberDetail.Account = parcel.readString();
            memberDetail.Agent = parcel.readString();
            memberDetail.Email = parcel.readString();
            memberDetail.Sex = parcel.readString();
            memberDetail.IP = parcel.readString();
            memberDetail.ELastName = parcel.readString();
            memberDetail.Birthday = parcel.readString();
            memberDetail._WebConn = parcel.readString();
            memberDetail.Stfn = parcel.readString();
            memberDetail.Eman = parcel.readString();
            memberDetail.Phone = parcel.readString();
            memberDetail.Country = parcel.readString();
            memberDetail.Hagent = parcel.readString();
            memberDetail.CName = parcel.readString();
            memberDetail.WebConn = parcel.readString();
            // WebCode is the only int in the sequence. Swapping it with a neighbouring readString
            // would shift every later field and misread the parcel.
            memberDetail.WebCode = parcel.readInt();
            memberDetail.EFirstName = parcel.readString();
            memberDetail.Password = parcel.readString();
            return memberDetail;
        }
    }

    public static void write(MemberDetail memberDetail, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(memberDetail);
        // getKey yields -1 when this object has not yet been written in the current call.
        // Otherwise only its key is written, and read returns the earlier instance for it.
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(memberDetail));
            // Each write here pairs one-to-one with a read in read(). Adding, removing or
            // reordering a field must change both methods in the same way.
            parcel.writeString(memberDetail.Account);
            parcel.writeString(memberDetail.Agent);
            parcel.writeString(memberDetail.Email);
            parcel.writeString(memberDetail.Sex);
            parcel.writeString(memberDetail.IP);
            parcel.writeString(memberDetail.ELastName);
            parcel.writeString(memberDetail.Birthday);
            parcel.writeString(memberDetail._WebConn);
            parcel.writeString(memberDetail.Stfn);
            parcel.writeString(memberDetail.Eman);
            parcel.writeString(memberDetail.Phone);
            parcel.writeString(memberDetail.Country);
            parcel.writeString(memberDetail.Hagent);
            parcel.writeString(memberDetail.CName);
            parcel.writeString(memberDetail.WebConn);
            parcel.writeInt(memberDetail.WebCode);
            parcel.writeString(memberDetail.EFirstName);
            parcel.writeString(memberDetail.Password);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public MemberDetail getParcel()
    {
        return memberDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(memberDetail, parcel, i, new IdentityCollection());
    }

    public static final class MemberDetailCreator
        implements Parcelable.Creator<MemberDetail$$Parcelable>
    {

        @Override
        public MemberDetail$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MemberDetail$$Parcelable(MemberDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MemberDetail$$Parcelable[] newArray(int size)
        {
            return new MemberDetail$$Parcelable[size];
        }
    }
}
