/*
 * Carries a ProductAlert across Android Parcels. The static write emits an int id followed by
 * seven field values, two of them ints, and the static read takes them back in the same order. An
 * IdentityCollection, created fresh by writeToParcel and by the creator, lets an alert met twice
 * in one parcel be written once and read back as one shared instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductAlert$$Parcelable implements Parcelable, ParcelWrapper<ProductAlert> {
    private ProductAlert productAlert;
    public static final ProductAlert$$Parcelable.ProductAlertCreator CREATOR = new ProductAlert$$Parcelable.ProductAlertCreator();

    @Override
    public ProductAlert getParcel() {
        return productAlert;
    }

    public ProductAlert$$Parcelable(ProductAlert productAlert) {
        this.productAlert = productAlert;
    }

    /**
     * Returns the instance already built for a known id, or builds a new one when the id is new.
     */
    public static ProductAlert read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id with no finished object means the record points back into an alert
            // still being built, so reading stops here.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        } else {
            // Registering the alert before its fields are read makes any later mention of the same
            // id resolve to this object.
            int key = identityMap.reserve();
            ProductAlert productAlert = new ProductAlert();
            identityMap.put(key, productAlert);
            productAlert.UpdateAlertTxt = in.readString();
            productAlert.UpdateAlertUrl = in.readString();
            productAlert.ID = in.readInt();
            productAlert.ShowDate = in.readString();
            // Only exactly 1 reads as true; any other int, such as 0 or 2, gives false.
            productAlert.HasPopAlert = (in.readInt() == 1);
            productAlert.UpdateAlertType = in.readString();
            productAlert.UpdateAlertTxtHTML = in.readString();
            return productAlert;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh map per call limits identity sharing to this one write.
        write(productAlert, out, flags, new IdentityCollection());
    }

    public static void write(ProductAlert productAlert, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 marks an alert not yet in this map; a known alert is written as its id alone.
        int existingId = identityMap.getKey(productAlert);
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            out.writeInt(identityMap.put(productAlert));
            out.writeString(productAlert.UpdateAlertTxt);
            out.writeString(productAlert.UpdateAlertUrl);
            // ID sits between the URL and ShowDate strings; moving it in write without moving it
            // in read shifts every later value.
            out.writeInt(productAlert.ID);
            out.writeString(productAlert.ShowDate);
            out.writeInt(productAlert.HasPopAlert ? 1 : 0);
            out.writeString(productAlert.UpdateAlertType);
            out.writeString(productAlert.UpdateAlertTxtHTML);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProductAlertCreator implements Parcelable.Creator<ProductAlert$$Parcelable> {
        @Override
        public ProductAlert$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts its own map, matching the fresh map used by
            // writeToParcel.
            return new ProductAlert$$Parcelable(ProductAlert$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductAlert$$Parcelable[] newArray(int size) {
            return new ProductAlert$$Parcelable[size];
        }
    }

}
