/*
 * Writes a Retail into an Android Parcel as an identity id followed by its thirteen strings and
 * one int, and reads it back in the identical order. The static write and read share an
 * IdentityCollection with any caller, so a Retail reached twice in one pass is written in full
 * once and afterwards only by id. The wrapper instance, CREATOR and writeToParcel handle a lone
 * Retail with a fresh map per call.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Retail$$Parcelable implements Parcelable, ParcelWrapper<Retail> {
    private Retail retail$$0;
    public static final Parcelable.Creator<Retail$$Parcelable> CREATOR = new Parcelable.Creator<Retail$$Parcelable>() {
        @Override
        public Retail$$Parcelable createFromParcel(Parcel parcel) {
            return new Retail$$Parcelable(Retail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Retail$$Parcelable[] newArray(int i) {
            return new Retail$$Parcelable[i];
        }
    };

    public static void write(Retail retail, Parcel parcel, int i, IdentityCollection identityMap) {
        // write and read must list the fields in the same order. Moving zoom, the only int, in
        // just one of them would make read take string data as an int and shift everything after
        // it.
        int mapId = identityMap.getKey(retail);
        if (mapId == -1) {
            parcel.writeInt(identityMap.put(retail));
            parcel.writeString(retail.RetailNameEN);
            parcel.writeString(retail.Address);
            parcel.writeString(retail.lng);
            parcel.writeString(retail.RetailNameTW);
            parcel.writeInt(retail.zoom);
            parcel.writeString(retail.addrRemark);
            parcel.writeString(retail.RetailNameCN);
            parcel.writeString(retail._Tel);
            parcel.writeString(retail.RetailNo);
            parcel.writeString(retail.openedTime);
            // Fields are written directly rather than through getTel or getFax, so Tel and Fax
            // keep any trailing hyphen, and a null value is carried as a null string.
            parcel.writeString(retail.Tel);
            parcel.writeString(retail.Fax);
            parcel.writeString(retail.lat);
            parcel.writeString(retail.Distance);
            return;
        }
        parcel.writeInt(mapId);
    }

    public static Retail read(Parcel parcel, IdentityCollection identityMap) {
        Retail retail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            boolean isReserved = identityMap.isReserved(identity);
            if (!isReserved) {
                retail = identityMap.get(identity);
                return retail;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityMap.reserve();
        // Created with new Retail(), so the field initializers run first; every field, _Tel
        // included, is then overwritten from the parcel.
        retail = new Retail();
        // Registered under its reserved id before any field is read, so a later reference to the
        // same id resolves to this object.
        identityMap.put(reservation, retail);
        retail.RetailNameEN = parcel.readString();
        retail.Address = parcel.readString();
        retail.lng = parcel.readString();
        retail.RetailNameTW = parcel.readString();
        retail.zoom = parcel.readInt();
        retail.addrRemark = parcel.readString();
        retail.RetailNameCN = parcel.readString();
        retail._Tel = parcel.readString();
        retail.RetailNo = parcel.readString();
        retail.openedTime = parcel.readString();
        retail.Tel = parcel.readString();
        retail.Fax = parcel.readString();
        retail.lat = parcel.readString();
        retail.Distance = parcel.readString();
        return retail;
    }

    public Retail$$Parcelable(Retail retail) {
        this.retail$$0 = retail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Retail$$Parcelable.write(this.retail$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public Retail getParcel() {
        return this.retail$$0;
    }
}
