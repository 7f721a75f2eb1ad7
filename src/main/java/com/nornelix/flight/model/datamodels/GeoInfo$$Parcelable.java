/*
 * Parcels a GeoInfo tree. Each node's SubGeos list is written by calling write on every child, and
 * read rebuilds the children by calling itself the same way. The IdentityCollection carried
 * through the recursion writes a node met a second time as just its key, so shared nodes come back
 * as one instance. write and read must keep the same field order: the list first, then ID, then
 * Big5Name.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GeoInfo$$Parcelable
    implements Parcelable, ParcelWrapper<GeoInfo>
{

    private GeoInfo geoInfo;
    public static final GeoInfoParcelCreator CREATOR = new GeoInfoParcelCreator();

    @Override
    public GeoInfo getParcel() {
        return geoInfo;
    }

    public static final class GeoInfoParcelCreator
        implements android.os.Parcelable.Creator<GeoInfo$$Parcelable>
    {


        @Override
        public GeoInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new GeoInfo$$Parcelable(GeoInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GeoInfo$$Parcelable[] newArray(int size) {
            return new GeoInfo$$Parcelable[size];
        }

    }


    public GeoInfo$$Parcelable(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(geoInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(GeoInfo geoInfo, Parcel parcel, int flags, IdentityCollection parcelableHelper) {
        int identity = parcelableHelper.getKey(geoInfo);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelableHelper.put(geoInfo));
            if (geoInfo.SubGeos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(geoInfo.SubGeos.size());
                for (GeoInfo subGeo : geoInfo.SubGeos) {
                    // Recursion is depth-first. For example, a root with children A and B writes
                    // the root's key and size 2, then all of A with its subtree, then all of B,
                    // then the root's ID and Big5Name.
                    write(subGeo, parcel, flags, parcelableHelper);
                }
            }
            parcel.writeString(geoInfo.ID);
            parcel.writeString(geoInfo.Big5Name);
        }
    }

    public static GeoInfo read(Parcel parcel, IdentityCollection parcelableHelper) {
        int identity = parcel.readInt();
        // If the same child appears twice in one list, the second copy is only a key here and
        // returns the instance built first.
        if (parcelableHelper.containsKey(identity)) {
            if (parcelableHelper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return parcelableHelper.get(identity);
            }
        } else {
            GeoInfo geoInfo = new GeoInfo();
            int reservation = parcelableHelper.reserve();
            parcelableHelper.put(reservation, geoInfo);
            int arraySize_SubGeos = parcel.readInt();
            // -1 restores a null list and 0 an empty one.
            ArrayList<GeoInfo> SubGeos = arraySize_SubGeos < 0 ? null : new ArrayList<GeoInfo>(arraySize_SubGeos);
            for (int i_SubGeos = 0; i_SubGeos < arraySize_SubGeos; i_SubGeos++) {
                SubGeos.add(read(parcel, parcelableHelper));
            }
            geoInfo.SubGeos = SubGeos;
            geoInfo.ID = parcel.readString();
            geoInfo.Big5Name = parcel.readString();
            return geoInfo;
        }
    }

}
