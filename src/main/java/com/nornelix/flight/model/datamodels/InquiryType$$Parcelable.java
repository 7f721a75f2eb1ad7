/*
 * Parcels an InquiryType tree with the same layout as GeoInfo$$Parcelable: a key, then the
 * SubTypes list as a size followed by each child written recursively, then ID and Big5Name. The
 * IdentityCollection created in writeToParcel or the CREATOR travels through every recursive call.
 * Its key space therefore covers the whole tree, and a node reached twice is stored once. read
 * must mirror write's order field by field.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InquiryType$$Parcelable
    implements Parcelable, ParcelWrapper<InquiryType>
{

    private InquiryType inquiryType;
    public static final InquiryTypeParcelCreator CREATOR = new InquiryTypeParcelCreator();

    @Override
    public InquiryType getParcel() {
        return inquiryType;
    }

    public static final class InquiryTypeParcelCreator
        implements android.os.Parcelable.Creator<InquiryType$$Parcelable>
    {


        @Override
        public InquiryType$$Parcelable createFromParcel(Parcel parcel) {
            return new InquiryType$$Parcelable(InquiryType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InquiryType$$Parcelable[] newArray(int size) {
            return new InquiryType$$Parcelable[size];
        }

    }


    public InquiryType$$Parcelable(InquiryType inquiryType) {
        this.inquiryType = inquiryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection for each top-level write means keys restart for each parcel.
        write(inquiryType, parcel, flags, new IdentityCollection());
    }

    public static void write(InquiryType inquiryType, Parcel parcel, int flags, IdentityCollection parcelableHelper) {
        int identity = parcelableHelper.getKey(inquiryType);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelableHelper.put(inquiryType));
            // For null SubTypes the size slot holds -1 and no children follow; an empty list
            // writes 0.
            if (inquiryType.SubTypes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(inquiryType.SubTypes.size());
                for (InquiryType subType : inquiryType.SubTypes) {
                    write(subType, parcel, flags, parcelableHelper);
                }
            }
            parcel.writeString(inquiryType.ID);
            parcel.writeString(inquiryType.Big5Name);
        }
    }

    /**
     * Returns the existing instance for a known key and throws if the key is only reserved.
     * Otherwise it builds a new node and its children.
     */
    public static InquiryType read(Parcel parcel, IdentityCollection parcelableHelper) {
        int identity = parcel.readInt();
        if (parcelableHelper.containsKey(identity)) {
            if (parcelableHelper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return parcelableHelper.get(identity);
            }
        } else {
            InquiryType inquiryType = new InquiryType();
            int reservation = parcelableHelper.reserve();
            // Registering the node before its children are read lets a key for it met among its
            // descendants resolve to this same instance.
            parcelableHelper.put(reservation, inquiryType);
            int arraySize_SubTypes = parcel.readInt();
            ArrayList<InquiryType> SubTypes = arraySize_SubTypes < 0 ? null : new ArrayList<InquiryType>(arraySize_SubTypes);
            for (int i_SubTypes = 0; i_SubTypes < arraySize_SubTypes; i_SubTypes++) {
                // Each recursive read consumes one child's full record, subtree included, before
                // the next child starts.
                SubTypes.add(read(parcel, parcelableHelper));
            }
            inquiryType.SubTypes = SubTypes;
            inquiryType.ID = parcel.readString();
            inquiryType.Big5Name = parcel.readString();
            return inquiryType;
        }
    }

}
