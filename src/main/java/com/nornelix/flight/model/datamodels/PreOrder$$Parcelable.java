/*
 * Wraps a PreOrder so Android can pass it through a Parcel, writing and reading its fifteen string
 * fields and its Segment list in one fixed order. writeToParcel and the creator each start a fresh
 * IdentityCollection. The static read and write methods share that map with Segment$$Parcelable,
 * so an object met twice in one parcel is stored once and comes back as one instance. Every record
 * opens with an int id, and read must consume values in exactly the order write emits them.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreOrder$$Parcelable implements Parcelable, ParcelWrapper<PreOrder> {
    private PreOrder preOrder;
    /**
     * Android looks up this public static field by name to rebuild the wrapper on the receiving
     * side.
     */
    public static final PreOrderCreator CREATOR = new PreOrderCreator();

    @Override
    public PreOrder getParcel() {
        return preOrder;
    }

    /**
     * Keeps the given reference as it is; getParcel returns that same object, and writeToParcel
     * serializes whatever state it holds at write time.
     */
    public PreOrder$$Parcelable(PreOrder preOrder) {
        this.preOrder = preOrder;
    }

    /**
     * The leading int is either an id already seen in this read, which returns the earlier
     * instance, or a new id followed by the full field record.
     */
    public static PreOrder read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        if (identityMap.containsKey(id)) {
            // An id that is reserved but not yet filled means the record refers back to an object
            // still being built, so reading stops with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        } else {
            // Putting the new instance into the map before reading its fields lets a later
            // reference to the same id, including one inside a nested Segment record, resolve to
            // this object.
            int key = identityMap.reserve();
            PreOrder preOrder = new PreOrder();
            identityMap.put(key, preOrder);
            preOrder.prodno = in.readString();
            preOrder.add_amt3 = in.readString();
            preOrder.stopAmt = in.readString();
            preOrder.act3 = in.readString();
            preOrder.act2 = in.readString();
            {
                // a negative size marks a null list
                int __size = in.readInt();
                // A size of 0 gives an empty list rather than null, so null and empty stay
                // distinct; for a size of 2 the loop reads two Segment records in turn.
                ArrayList<Segment> list = (__size < 0 ? null : new ArrayList<Segment>(__size));
                for (int __i = 0; __i < __size; ++__i) {
                    list.add(Segment$$Parcelable.read(in, identityMap));
                }
                preOrder.segments = (list);
            }
            preOrder.tax1 = in.readString();
            preOrder.tax2 = in.readString();
            preOrder.act1 = in.readString();
            preOrder.webcurr = in.readString();
            preOrder.mixprcno = in.readString();
            preOrder.mixprodno = in.readString();
            preOrder.mixClsAmt = in.readString();
            preOrder.prcno = in.readString();
            preOrder.isCalendar = in.readString();
            preOrder.desc = in.readString();
            return preOrder;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new map for each call means identity sharing spans only this one top-level write.
        write(preOrder, out, flags, new IdentityCollection());
    }

    public static void write(PreOrder preOrder, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written; a known object is emitted as its id
        // alone, which matches read's containsKey branch.
        int existingId = identityMap.getKey(preOrder);
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            // The id goes first so the reader can register the object before its fields; with two
            // segments the record is id, five strings, the int 2, two Segment records, then ten
            // strings.
            out.writeInt(identityMap.put(preOrder));
            out.writeString(preOrder.prodno);
            out.writeString(preOrder.add_amt3);
            out.writeString(preOrder.stopAmt);
            out.writeString(preOrder.act3);
            out.writeString(preOrder.act2);
            if (preOrder.segments == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(preOrder.segments.size());
                for (Segment segment : preOrder.segments) {
                    Segment$$Parcelable.write(segment, out, flags, identityMap);
                }
            }
            out.writeString(preOrder.tax1);
            out.writeString(preOrder.tax2);
            out.writeString(preOrder.act1);
            out.writeString(preOrder.webcurr);
            out.writeString(preOrder.mixprcno);
            out.writeString(preOrder.mixprodno);
            out.writeString(preOrder.mixClsAmt);
            out.writeString(preOrder.prcno);
            out.writeString(preOrder.isCalendar);
            out.writeString(preOrder.desc);
        }
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors or other special contents.
        return 0;
    }

    public static final class PreOrderCreator implements Parcelable.Creator<PreOrder$$Parcelable> {
        @Override
        public PreOrder$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own map, so ids from an earlier parcel never resolve
            // here.
            return new PreOrder$$Parcelable(PreOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PreOrder$$Parcelable[] newArray(int size) {
            // Entries of the new array start as null.
            return new PreOrder$$Parcelable[size];
        }
    }

}
