/*
 * Copies a MemberModel into an Android Parcel and rebuilds it. writeToParcel and the CREATOR each
 * start a new IdentityCollection shared with the GeoInfo and Member wrappers, so repeated objects
 * are sent once and then only by key. After the identity int, the stream holds OrderSaleData,
 * geoInfoList as a count and elements, Account_for_message, the nullable IsreadETkt flag and
 * MemberData. read must consume the fields in exactly that order.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.datamodels.GeoInfo$$Parcelable;
import com.nornelix.flight.model.datamodels.Member$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MemberModel$$Parcelable
    implements Parcelable, ParcelWrapper<MemberModel>
{

    public MemberModel$$Parcelable(MemberModel membermodel)
    {
        memberModel = membermodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public MemberModel getParcel()
    {
        return memberModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(memberModel, parcel, i, new IdentityCollection());
    }

    private MemberModel memberModel;
    public static final MemberModelCreator CREATOR = new MemberModelCreator();

    public static final class MemberModelCreator
        implements android.os.Parcelable.Creator<MemberModel$$Parcelable>
    {

        public MemberModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MemberModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MemberModel$$Parcelable[] newArray(int i)
        {
            return new MemberModel$$Parcelable[i];
        }

    }


    /**
     * A known identity returns the cached instance and reads no fields. A reserved key still
     * waiting for its object means a construction loop and raises an exception.
     */
    public static MemberModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        MemberModel membermodel;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            membermodel = identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            membermodel = new MemberModel();
            // The model is registered before its fields are read, so nested objects that point
            // back to it get this instance.
            identityMap.put(reservation, membermodel);
            membermodel.OrderSaleData = parcel.readString();
            ArrayList<GeoInfo> geoInfoList;
            int count;
            int index;
            // A negative count restores a null list and zero restores an empty one.
            if((count = parcel.readInt()) < 0)
            {
                geoInfoList = null;
            } else
            {
                geoInfoList = new ArrayList<GeoInfo>(count);
                for(index = 0; index < count; index++)
                    geoInfoList.add(GeoInfo$$Parcelable.read(parcel, identityMap));

            }
            membermodel.geoInfoList = geoInfoList;
            membermodel.Account_for_message = parcel.readString();
            Boolean isRead;
            // The nullable Boolean takes one or two ints. A negative marker means null with
            // nothing more to read, and otherwise a second int follows. For example, [-1] gives
            // null, [1, 1] gives TRUE and [1, 0] gives FALSE.
            if(parcel.readInt() < 0)
                isRead = null;
            else
                isRead = Boolean.valueOf(parcel.readInt() == 1);
            // This overwrites the false default from the constructor, so a null that was written
            // comes back as null.
            membermodel.IsreadETkt = isRead;
            membermodel.MemberData = Member$$Parcelable.read(parcel, identityMap);
        }
        return membermodel;
    }

    public static void write(MemberModel membermodel, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(membermodel);
        if(identity != -1)
            parcel.writeInt(identity);
        else
        {
            // A first sighting gets a new key from put. That key is written before the fields so
            // read can register the instance first.
            parcel.writeInt(identityMap.put(membermodel));
            // Parcel.writeString accepts null, and readString returns it as null, so these string
            // fields need no marker of their own.
            parcel.writeString(membermodel.OrderSaleData);
            if(membermodel.geoInfoList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(membermodel.geoInfoList.size());
                ArrayList<GeoInfo> geoInfoList = membermodel.geoInfoList;
                int size = geoInfoList.size();
                int index = 0;
                for(int n = 0; n < size; n++)
                    GeoInfo$$Parcelable.write(geoInfoList.get(index++), parcel, i, identityMap);

            }
            parcel.writeString(membermodel.Account_for_message);
            // -1 marks null. Otherwise 1 is written as a presence marker, then the value as 1 or
            // 0, and read consumes the same two ints.
            if(membermodel.IsreadETkt == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                int isReadValue;
                if(membermodel.IsreadETkt.booleanValue())
                    isReadValue = 1;
                else
                    isReadValue = 0;
                parcel.writeInt(isReadValue);
            }
            Member$$Parcelable.write(membermodel.MemberData, parcel, i, identityMap);
        }
    }



}
