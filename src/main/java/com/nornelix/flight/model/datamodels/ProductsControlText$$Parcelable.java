package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductsControlText$$Parcelable implements Parcelable, ParcelWrapper<ProductsControlText> {
    private ProductsControlText productsControlText;
    public static final ProductsControlText$$Parcelable.ProductsControlTextCreator CREATOR = new ProductsControlText$$Parcelable.ProductsControlTextCreator();

    @Override
    public ProductsControlText getParcel() {
        return productsControlText;
    }

    public ProductsControlText$$Parcelable(ProductsControlText productsControlText) {
        this.productsControlText = productsControlText;
    }

    /**
     * Reads the parcel layout made by write: an identity int, 14 strings, then ProuctsID and ID as
     * ints, then UpdateName.
     */
    public static ProductsControlText read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        // A known id means this object was already read in this parcel; returning the cached
        // instance keeps shared references shared.
        if (identityMap.containsKey(id)) {
            // Known but not yet built means the object refers back to itself while it is still
            // being constructed.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductsControlText) identityMap.get(id));
        } else {
            int key = identityMap.reserve();
            ProductsControlText productAlert = new ProductsControlText();
            // Registering before reading the fields is what lets the identity map mark the object
            // as known.
            identityMap.put(key, productAlert);
            productAlert.Status = (((String) in.readString()));
            productAlert.ChangeTextHTML = (((String) in.readString()));
            productAlert.ControlName = (((String) in.readString()));
            productAlert.ChangeText = (((String) in.readString()));
            productAlert.ControlVersion = (((String) in.readString()));
            productAlert.ControlText = (((String) in.readString()));
            productAlert.ControlTextHTML = (((String) in.readString()));
            productAlert.UpdateID = (((String) in.readString()));
            productAlert.CreateID = (((String) in.readString()));
            productAlert.CreateName = (((String) in.readString()));
            productAlert.CreateDate = (((String) in.readString()));
            productAlert.UpdateDate = (((String) in.readString()));
            productAlert.VersionFlag = (((String) in.readString()));
            // The two ints come last, just before UpdateName; moving them in only one of read or
            // write shifts every later field.
            productAlert.ProuctsID = (((int) in.readInt()));
            productAlert.ID = (((int) in.readInt()));
            productAlert.UpdateName = (((String) in.readString()));
            return productAlert;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each top-level parcel starts a new identity map, so ids from another parcel never
        // collide with these.
        write(productsControlText, out, flags, new IdentityCollection());
    }

    public static void write(ProductsControlText productAlert, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means the object has not been seen in this parcel, so it is assigned an id and
        // written in full.
        int existingId = identityMap.getKey(productAlert);
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            // The assigned id is written first so that read can register the instance before its
            // fields.
            out.writeInt(identityMap.put(productAlert));
            out.writeString(productAlert.Status);
            out.writeString(productAlert.ChangeTextHTML);
            out.writeString(productAlert.ControlName);
            out.writeString(productAlert.ChangeText);
            out.writeString(productAlert.ControlVersion);
            out.writeString(productAlert.ControlText);
            out.writeString(productAlert.ControlTextHTML);
            out.writeString(productAlert.UpdateID);
            out.writeString(productAlert.CreateID);
            out.writeString(productAlert.CreateName);
            out.writeString(productAlert.CreateDate);
            out.writeString(productAlert.UpdateDate);
            out.writeString(productAlert.VersionFlag);
            // These stay writeInt to match the readInt calls in read; a change on only one side
            // would corrupt the rest of the parcel.
            out.writeInt(productAlert.ProuctsID);
            out.writeInt(productAlert.ID);
            out.writeString(productAlert.UpdateName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProductsControlTextCreator implements Parcelable.Creator<ProductsControlText$$Parcelable> {
        @Override
        public ProductsControlText$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductsControlText$$Parcelable(ProductsControlText$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductsControlText$$Parcelable[] newArray(int size) {
            return new ProductsControlText$$Parcelable[size];
        }
    }

}
