/*
 * Lets an AddAmt travel inside an Android Parcel. writeToParcel hands the wrapped instance to
 * write, which emits an identity handle and then CHDAmt and ADTAmt. CREATOR.createFromParcel runs
 * read, which consumes the same sequence, rebuilds an AddAmt and wraps it again. Both static
 * methods take an IdentityCollection, so an instance already seen in the same pass travels as a
 * handle alone.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class AddAmt$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.datamodels.AddAmt>
{

  private com.nornelix.flight.model.datamodels.AddAmt addAmt$$0;
  public static final Parcelable.Creator<com.nornelix.flight.model.datamodels.AddAmt$$Parcelable> CREATOR
      = new Parcelable.Creator<com.nornelix.flight.model.datamodels.AddAmt$$Parcelable>() {


    @Override
    public com.nornelix.flight.model.datamodels.AddAmt$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new com.nornelix.flight.model.datamodels.AddAmt$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.datamodels.AddAmt$$Parcelable[] newArray(int size) {
      return new AddAmt$$Parcelable[size];
    }
  };

  public AddAmt$$Parcelable(com.nornelix.flight.model.datamodels.AddAmt addAmt$$2) {
    addAmt$$0 = addAmt$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // Each top-level write starts with a new IdentityCollection, so handles are not shared
    // between separate writeToParcel calls.
    write(addAmt$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.datamodels.AddAmt addAmt$$3, android.os.Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an object not yet in this collection. Any other value means it was
    // written earlier in this pass, so only that handle is emitted and no fields follow.
    int handle$$0 = identityMap$$0.getKey(addAmt$$3);
    if (handle$$0 != -1) {
      parcel$$2.writeInt(handle$$0);
      return;
    }
    parcel$$2.writeInt(identityMap$$0.put(addAmt$$3));
    // A null amount survives the trip, because writeSerializable writes a null marker that
    // readSerializable turns back into null.
    parcel$$2.writeSerializable(addAmt$$3.CHDAmt);
    parcel$$2.writeSerializable(addAmt$$3.ADTAmt);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.nornelix.flight.model.datamodels.AddAmt getParcel() {
    return addAmt$$0;
  }

  public static com.nornelix.flight.model.datamodels.AddAmt read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$3.readInt();
    // A known id that is still reserved belongs to an instance whose fields are being read right
    // now, so the code throws rather than hand back a half-built object.
    if (identityMap$$1.containsKey(id$$0)) {
      if (identityMap$$1.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(id$$0);
    }
    int localId$$0 = identityMap$$1.reserve();
    com.nornelix.flight.model.datamodels.AddAmt addAmt$$1 = new com.nornelix.flight.model.datamodels.AddAmt();
    identityMap$$1.put(localId$$0, addAmt$$1);
    // These reads must follow write's order, CHDAmt then ADTAmt. Swapping one side only would put
    // each amount in the other's field.
    addAmt$$1.CHDAmt = (java.math.BigDecimal) parcel$$3.readSerializable();
    addAmt$$1.ADTAmt = (java.math.BigDecimal) parcel$$3.readSerializable();
    return addAmt$$1;
  }

}
