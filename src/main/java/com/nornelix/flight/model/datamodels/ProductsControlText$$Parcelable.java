/*
 * Carries a ProductsControlText across Android Parcels as an int id followed by sixteen field
 * values. Thirteen strings come first, then the ints ProuctsID and ID, and finally UpdateName. The
 * static write and read walk the fields in that same order, since the parcel holds bare values
 * with no names. An IdentityCollection, new for each top-level call, writes an object met twice
 * once and restores it as one instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductsControlText$$Parcelable implements Parcelable, ParcelWrapper<ProductsControlText> {
    private ProductsControlText productsControlText;
    public static final ProductsControlText$$Parcelable.ProductsControlTextCreator CREATOR = new ProductsControlText$$Parcelable.ProductsControlTextCreator();

    /**
     * Returns the wrapped object itself, the same reference given to the constructor or produced
     * by read.
     */
    @Override
    public ProductsControlText getParcel() {
        return productsControlText;
    }

    /**
     * Keeps the reference without copying, so later changes to the object before writeToParcel are
     * included in the parcel.
     */
    public ProductsControlText$$Parcelable(ProductsControlText productsControlText) {
        this.productsControlText = productsControlText;
    }

    /**
     * A known id returns the instance already built in this read; a new id is followed by the full
     * sixteen-value record.
     */
    public static ProductsControlText read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id with no finished object means the record points back into one still
            // being built, so reading stops with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        } else {
            // The object is placed in the map before its fields are read, so a repeat of this id
            // later in the same parcel resolves to it.
            int key = identityMap.reserve();
            ProductsControlText productsControlText = new ProductsControlText();
            identityMap.put(key, productsControlText);
            productsControlText.Status = in.readString();
            productsControlText.ChangeTextHTML = in.readString();
            productsControlText.ControlName = in.readString();
            productsControlText.ChangeText = in.readString();
            productsControlText.ControlVersion = in.readString();
            productsControlText.ControlText = in.readString();
            productsControlText.ControlTextHTML = in.readString();
            productsControlText.UpdateID = in.readString();
            productsControlText.CreateID = in.readString();
            productsControlText.CreateName = in.readString();
            productsControlText.CreateDate = in.readString();
            productsControlText.UpdateDate = in.readString();
            productsControlText.VersionFlag = in.readString();
            // The two ints come after VersionFlag and before UpdateName; reading them in another
            // position would shift every later value.
            productsControlText.ProuctsID = in.readInt();
            productsControlText.ID = in.readInt();
            productsControlText.UpdateName = in.readString();
            return productsControlText;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh map here means ids are numbered anew for each top-level write.
        write(productsControlText, out, flags, new IdentityCollection());
    }

    public static void write(ProductsControlText productsControlText, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means this object has not been written in this pass; otherwise only its id is emitted
        // and the fields are skipped.
        int existingId = identityMap.getKey(productsControlText);
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            // For a new object the record is its id, thirteen strings from Status to VersionFlag,
            // ProuctsID, ID, then UpdateName.
            out.writeInt(identityMap.put(productsControlText));
            out.writeString(productsControlText.Status);
            out.writeString(productsControlText.ChangeTextHTML);
            out.writeString(productsControlText.ControlName);
            out.writeString(productsControlText.ChangeText);
            out.writeString(productsControlText.ControlVersion);
            out.writeString(productsControlText.ControlText);
            out.writeString(productsControlText.ControlTextHTML);
            out.writeString(productsControlText.UpdateID);
            out.writeString(productsControlText.CreateID);
            out.writeString(productsControlText.CreateName);
            out.writeString(productsControlText.CreateDate);
            out.writeString(productsControlText.UpdateDate);
            out.writeString(productsControlText.VersionFlag);
            out.writeInt(productsControlText.ProuctsID);
            out.writeInt(productsControlText.ID);
            out.writeString(productsControlText.UpdateName);
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special contents are written.
        return 0;
    }

    public static final class ProductsControlTextCreator implements Parcelable.Creator<ProductsControlText$$Parcelable> {
        @Override
        public ProductsControlText$$Parcelable createFromParcel(Parcel parcel) {
            // Starts an empty map, matching the fresh map used on the writing side.
            return new ProductsControlText$$Parcelable(ProductsControlText$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductsControlText$$Parcelable[] newArray(int size) {
            // The array's entries start as null.
            return new ProductsControlText$$Parcelable[size];
        }
    }

}
