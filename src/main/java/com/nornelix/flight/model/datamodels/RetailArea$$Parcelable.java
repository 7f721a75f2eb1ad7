/*
 * Carries a RetailArea through an Android Parcel: writeToParcel passes it to the static write, and
 * CREATOR.createFromParcel passes the parcel to the static read, which builds a new RetailArea.
 * Both sides use the same positional format: an int id, then AreaName and AreaNo, but only the
 * first time an instance is seen. The IdentityCollection lets repeat references to one object be
 * written as just their id and read back as that same object.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Auto-generated class supporting Android Parcelable serialization.
 */
public class RetailArea$$Parcelable implements Parcelable, ParcelWrapper<RetailArea> {

  private RetailArea retailArea;

  public RetailArea$$Parcelable(RetailArea retailArea) {
    this.retailArea = retailArea;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write means shared references are collapsed only
    // within this one parcel.
    write(retailArea, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an instance not yet in this map. Any other value means it was already
   * written, so only its id goes out.
   */
  public static void write(RetailArea retailArea, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(retailArea);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(retailArea));
        // The order must match read exactly, AreaName then AreaNo. Swapping one side only would
        // load each value into the other field.
        parcel.writeString(retailArea.AreaName);
        parcel.writeString(retailArea.AreaNo);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RetailArea getParcel() {
    return retailArea;
  }

  public static RetailArea read(Parcel parcel, IdentityCollection identityMap) {
    RetailArea retailArea;
    int identity = parcel.readInt();
    // A known id that is still only reserved belongs to an instance being built, so reusing it
    // would be a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      retailArea = identityMap.get(identity);
    } else {
      // The id is reserved and bound to the new object before any field is read, keeping this map
      // in step with the ids the writer assigned.
      int reservation = identityMap.reserve();
      retailArea = new RetailArea();
      identityMap.put(reservation, retailArea);
      retailArea.AreaName = parcel.readString();
      retailArea.AreaNo = parcel.readString();
    }
    return retailArea;
  }

    @SuppressWarnings("UnusedDeclaration")
  public static final RetailAreaParcelCreator CREATOR = new RetailAreaParcelCreator();

  public static final class RetailAreaParcelCreator implements Parcelable.Creator<RetailArea$$Parcelable> {

    @Override
    public RetailArea$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read uses its own IdentityCollection, mirroring writeToParcel.
      return new RetailArea$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RetailArea$$Parcelable[] newArray(int size) {
      return new RetailArea$$Parcelable[size];
    }

  }
}
