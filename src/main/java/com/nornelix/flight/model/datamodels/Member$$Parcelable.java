/*
 * Wraps a Member so Android can pass it through a Parcel. Writing emits an identity key, the
 * Status int, and then the nested MemberDetail through that class's own wrapper; reading consumes
 * the same values in the same order. One IdentityCollection is shared across a single write or
 * read call, so an object met twice goes out as just its key and comes back as the same instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Member$$Parcelable
    implements Parcelable, ParcelWrapper<Member>
{

    /**
     * Android looks up a static field with exactly this name, CREATOR, when it rebuilds the
     * wrapper from a Parcel.
     */
    public static final MemberCreator CREATOR = new MemberCreator();
    private Member member;

    public Member$$Parcelable(Member member)
    {
        this.member = member;
    }

    public static Member read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A key already in the map means this object was read earlier in the same call. A key that
        // is still only reserved means that object's construction has not finished, and reading
        // cannot continue.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            Member member = new Member();
            // The empty Member is registered before its fields are read. A nested record that
            // refers back to this key then resolves to this instance instead of hitting the
            // reserved check.
            identityMap.put(reservation, member);
            member.Status = parcel.readInt();
            member.MemberData = MemberDetail$$Parcelable.read(parcel, identityMap);
            return member;
        }
    }

    public static void write(Member member, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(member);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns and returns the key that read expects as its first int. Status and
            // MemberData must then follow in exactly the order read consumes them.
            parcel.writeInt(identityMap.put(member));
            parcel.writeInt(member.Status);
            MemberDetail$$Parcelable.write(member.MemberData, parcel, i, identityMap);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Member getParcel()
    {
        return member;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(member, parcel, i, new IdentityCollection());
    }

    public static final class MemberCreator
        implements Parcelable.Creator<Member$$Parcelable>
    {

        @Override
        public Member$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Member$$Parcelable(Member$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Member$$Parcelable[] newArray(int size)
        {
            return new Member$$Parcelable[size];
        }
    }
}
