/*
 * Carries a ProductQA across Android Parcels as an int id followed by eleven strings and two ints,
 * the ProuctsID and ID. The static write and read must list the fields in the same order, because
 * the parcel holds only values with no names. An IdentityCollection, fresh for each top-level
 * call, writes an object seen twice once and reads it back as a single shared instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductQA$$Parcelable implements Parcelable, ParcelWrapper<ProductQA> {
    private ProductQA productQA;
    public static final ProductQA$$Parcelable.ProductQACreator CREATOR = new ProductQA$$Parcelable.ProductQACreator();

    @Override
    public ProductQA getParcel() {
        return productQA;
    }

    public ProductQA$$Parcelable(ProductQA productQA) {
        this.productQA = productQA;
    }

    /**
     * A known id returns the instance built earlier in this read; a new id is followed by the full
     * thirteen-value record.
     */
    public static ProductQA read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        if (identityMap.containsKey(id)) {
            // An id that is reserved but not yet filled means the record refers to an object still
            // under construction, so reading cannot continue.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        } else {
            // Reserving a key and storing the new object before its fields are read lets later
            // mentions of that id resolve to this same instance.
            int key = identityMap.reserve();
            ProductQA productQA = new ProductQA();
            identityMap.put(key, productQA);
            productQA.Status = in.readString();
            productQA.UpdateID = in.readString();
            productQA.CreateID = in.readString();
            productQA.CreateName = in.readString();
            productQA.CreateDate = in.readString();
            productQA.Answer = in.readString();
            productQA.UpdateDate = in.readString();
            productQA.QuestionHTML = in.readString();
            productQA.AnswerHTML = in.readString();
            // ProuctsID is read as an int between two strings; the read order here must stay the
            // same as in write.
            productQA.ProuctsID = in.readInt();
            productQA.Question = in.readString();
            productQA.ID = in.readInt();
            productQA.UpdateName = in.readString();
            return productQA;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new map for each call keeps identity sharing within this one write.
        write(productQA, out, flags, new IdentityCollection());
    }

    public static void write(ProductQA productQA, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not in the map; a known object is written as its id
        // only, with no fields.
        int existingId = identityMap.getKey(productQA);
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            // The new id goes first so read can register the object before reading Status through
            // UpdateName.
            out.writeInt(identityMap.put(productQA));
            out.writeString(productQA.Status);
            out.writeString(productQA.UpdateID);
            out.writeString(productQA.CreateID);
            out.writeString(productQA.CreateName);
            out.writeString(productQA.CreateDate);
            out.writeString(productQA.Answer);
            out.writeString(productQA.UpdateDate);
            out.writeString(productQA.QuestionHTML);
            out.writeString(productQA.AnswerHTML);
            out.writeInt(productQA.ProuctsID);
            out.writeString(productQA.Question);
            out.writeInt(productQA.ID);
            out.writeString(productQA.UpdateName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProductQACreator implements Parcelable.Creator<ProductQA$$Parcelable> {
        @Override
        public ProductQA$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty map, so ids from other parcels never match.
            return new ProductQA$$Parcelable(ProductQA$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductQA$$Parcelable[] newArray(int size) {
            // The array's entries start as null.
            return new ProductQA$$Parcelable[size];
        }
    }

}
