/*
 * Converts a PromoteDescription to and from an Android Parcel as an identity id followed by its
 * three strings. The static write and read can be called by enclosing records such as
 * PromoteEvent, which pass in a shared IdentityCollection. The wrapper instance, CREATOR,
 * writeToParcel and getParcel let a single description travel on its own. Both sides must keep the
 * order Description, InnerURL, EmbededURL; reordering one side without the other shifts every
 * later value read.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoteDescription$$Parcelable implements Parcelable, ParcelWrapper<PromoteDescription> {
    /**
     * The wrapped description: writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private PromoteDescription promoteDescription$$0;
    public static final Parcelable.Creator<PromoteDescription$$Parcelable> CREATOR = new Parcelable.Creator<PromoteDescription$$Parcelable>() {
        @Override
        public PromoteDescription$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity map, so shared references are
            // matched up only within this one parcel.
            return new PromoteDescription$$Parcelable(PromoteDescription$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PromoteDescription$$Parcelable[] newArray(int i) {
            return new PromoteDescription$$Parcelable[i];
        }
    };

    public static void write(PromoteDescription promoteDescription, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet written in this pass. A repeat reference writes
        // only its earlier id, so the same description listed twice costs one full record plus one
        // int.
        int mapId = identityMap.getKey(promoteDescription);
        if (mapId == -1) {
            parcel.writeInt(identityMap.put(promoteDescription));
            parcel.writeString(promoteDescription.Description);
            parcel.writeString(promoteDescription.InnerURL);
            parcel.writeString(promoteDescription.EmbededURL);
            return;
        }
        parcel.writeInt(mapId);
    }

    public static PromoteDescription read(Parcel parcel, IdentityCollection identityMap) {
        PromoteDescription promoteDescription;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            boolean isReserved = identityMap.isReserved(identity);
            if (!isReserved) {
                promoteDescription = identityMap.get(identity);
                return promoteDescription;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is registered under its reserved id before its strings are read, so a later
        // id pointing to it returns this same object.
        int reservation = identityMap.reserve();
        promoteDescription = new PromoteDescription();
        identityMap.put(reservation, promoteDescription);
        promoteDescription.Description = parcel.readString();
        promoteDescription.InnerURL = parcel.readString();
        promoteDescription.EmbededURL = parcel.readString();
        return promoteDescription;
    }

    public PromoteDescription$$Parcelable(PromoteDescription promoteDescription) {
        this.promoteDescription$$0 = promoteDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PromoteDescription$$Parcelable.write(this.promoteDescription$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public PromoteDescription getParcel() {
        return this.promoteDescription$$0;
    }
}
