/*
 * Carries an AutoTran through an Android Parcel. write puts an identity handle, then IsSuccess as
 * an int, then OrdrOrdr and OrdrYear, and read takes them back in that order into a new AutoTran.
 * For example, IsSuccess true with OrdrOrdr "A" and OrdrYear null becomes handle, 1, "A", null
 * string, and reads back as the same three values.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class AutoTran$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.datamodels.AutoTran>
{

  private com.nornelix.flight.model.datamodels.AutoTran autoTran$$0;
  public static final Parcelable.Creator<com.nornelix.flight.model.datamodels.AutoTran$$Parcelable> CREATOR
      = new Parcelable.Creator<com.nornelix.flight.model.datamodels.AutoTran$$Parcelable>() {


    @Override
    public com.nornelix.flight.model.datamodels.AutoTran$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new com.nornelix.flight.model.datamodels.AutoTran$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.datamodels.AutoTran$$Parcelable[] newArray(int size) {
      return new AutoTran$$Parcelable[size];
    }
  };

  public AutoTran$$Parcelable(com.nornelix.flight.model.datamodels.AutoTran autoTran$$2) {
    autoTran$$0 = autoTran$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
    // A new IdentityCollection per call means handles only refer to objects inside this one write.
    write(autoTran$$0, parcel$$6, flags, new IdentityCollection());
  }

  /**
   * An object whose key is already known (not -1) is written as its handle only, and read then
   * returns the instance it built for that id.
   */
  public static void write(com.nornelix.flight.model.datamodels.AutoTran autoTran$$3, android.os.Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$0) {
    int handle$$0 = identityMap$$0.getKey(autoTran$$3);
    if (handle$$0 != -1) {
      parcel$$7.writeInt(handle$$0);
      return;
    }
    parcel$$7.writeInt(identityMap$$0.put(autoTran$$3));
    // Booleans travel as ints: 1 for true, 0 for false.
    parcel$$7.writeInt(autoTran$$3.IsSuccess ? 1 : 0);
    parcel$$7.writeString(autoTran$$3.OrdrOrdr);
    parcel$$7.writeString(autoTran$$3.OrdrYear);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.nornelix.flight.model.datamodels.AutoTran getParcel() {
    return autoTran$$0;
  }

  public static com.nornelix.flight.model.datamodels.AutoTran read(android.os.Parcel parcel$$8, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$8.readInt();
    if (identityMap$$1.containsKey(id$$0)) {
      if (identityMap$$1.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(id$$0);
    }
    // The instance is registered before its fields are read, so a repeat handle later in this
    // parcel resolves to this same object.
    int localId$$0 = identityMap$$1.reserve();
    com.nornelix.flight.model.datamodels.AutoTran autoTran$$1 = new com.nornelix.flight.model.datamodels.AutoTran();
    identityMap$$1.put(localId$$0, autoTran$$1);
    // Only the value 1 decodes as true; 0 or any other int read here becomes false.
    autoTran$$1.IsSuccess =
        parcel$$8.readInt() == 1 ? true : false
    ;
    autoTran$$1.OrdrOrdr = parcel$$8.readString();
    autoTran$$1.OrdrYear = parcel$$8.readString();
    return autoTran$$1;
  }

}
