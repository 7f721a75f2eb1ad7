/*
 * Converts a RetailAreaClass to and from an Android Parcel using Parceler's identity scheme.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read methods. Other wrappers can call those static methods with a shared collection when a
 * RetailAreaClass is nested inside them. Each instance is written as an identity int and then, on
 * first sight only, as its TotalRetail, AreaName and AreaNo, and read must consume the same
 * sequence.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class RetailAreaClass$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.RetailAreaClass> {
  /**
   * The wrapped model is set by the constructor, serialized by writeToParcel and handed back
   * unchanged by getParcel.
   */
  private com.nornelix.flight.model.viewmodels.RetailAreaClass retailAreaClass;

  public RetailAreaClass$$Parcelable(com.nornelix.flight.model.viewmodels.RetailAreaClass retailAreaClass$$2) {
    retailAreaClass = retailAreaClass$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(retailAreaClass, parcel, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.viewmodels.RetailAreaClass retailAreaClass$$3, android.os.Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
    // getKey yields -1 for an instance this collection has not yet recorded; any other value means
    // it was already written, so only its key goes out as a back-reference.
    int identity$$1 = identityCollection$$1.getKey(retailAreaClass$$3);
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      // put assigns and returns the new key before the fields are written, so the key precedes the
      // data in the parcel.
      parcel$$2.writeInt(identityCollection$$1.put(retailAreaClass$$3));
      parcel$$2.writeInt(retailAreaClass$$3.TotalRetail);
      // AreaName and AreaNo belong to the superclass RetailArea in another package, so they are
      // fetched through its package helper rather than directly.
      parcel$$2.writeString(com.nornelix.flight.model.datamodels.RetailArea$$PackageHelper.accessRetailArea$FG$AreaName(retailAreaClass$$3));
      parcel$$2.writeString(com.nornelix.flight.model.datamodels.RetailArea$$PackageHelper.accessRetailArea$FG$AreaNo(retailAreaClass$$3));
    }
  }

  @Override
  public com.nornelix.flight.model.viewmodels.RetailAreaClass getParcel() {
    return retailAreaClass;
  }

  public static final Parcelable.Creator<com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable> CREATOR = new Parcelable.Creator<com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable>() {
    @Override
    public com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable[] newArray(int size) {
      return new com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable[size];
    }
  };

  public static com.nornelix.flight.model.viewmodels.RetailAreaClass read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    if (identityCollection$$2.containsKey(identity$$2)) {
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$2.get(identity$$2);
    } else {
      // The key is reserved and bound to the fresh object before any field is read, so a later
      // occurrence of this key in the same parcel returns this instance instead of being read
      // again.
      int key$$3 = identityCollection$$2.reserve();
      com.nornelix.flight.model.viewmodels.RetailAreaClass retailAreaClass$$4 = new com.nornelix.flight.model.viewmodels.RetailAreaClass();
      identityCollection$$2.put(key$$3, retailAreaClass$$4);
      // Fields come back in write order: TotalRetail, then AreaName, then AreaNo.
      retailAreaClass$$4.TotalRetail = parcel$$4.readInt();
      com.nornelix.flight.model.datamodels.RetailArea$$PackageHelper.accessRetailArea$FS$AreaName(retailAreaClass$$4, parcel$$4.readString());
      com.nornelix.flight.model.datamodels.RetailArea$$PackageHelper.accessRetailArea$FS$AreaNo(retailAreaClass$$4, parcel$$4.readString());
      return retailAreaClass$$4;
    }
  }
}
