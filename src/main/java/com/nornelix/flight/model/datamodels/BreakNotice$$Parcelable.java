/*
 * Passes a BreakNotice through an Android Parcel. write emits an identity handle, then
 * StartDateTime, Message, EndDateTime, BreakNoticeType, ConfirmURL, ID and HasBreakNotice. read,
 * reached through CREATOR.createFromParcel, takes them in the same order into a new BreakNotice,
 * which is then wrapped again. Both methods share the IdentityCollection given to them, so a
 * repeated instance is sent and resolved as a handle.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class BreakNotice$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.datamodels.BreakNotice>
{

  private com.nornelix.flight.model.datamodels.BreakNotice breakNotice$$0;
  public static final Parcelable.Creator<com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable> CREATOR
      = new Parcelable.Creator<com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable>() {


    @Override
    public com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.datamodels.BreakNotice$$Parcelable[] newArray(int size) {
      return new BreakNotice$$Parcelable[size];
    }
  };

  public BreakNotice$$Parcelable(com.nornelix.flight.model.datamodels.BreakNotice breakNotice$$2) {
    breakNotice$$0 = breakNotice$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // A new IdentityCollection for each top-level write keeps handles local to that one parcel.
    write(breakNotice$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.datamodels.BreakNotice breakNotice$$3, android.os.Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$0) {
    // A key other than -1 means this instance already went into the parcel during this pass.
    // Writing just the key lets read return the same object.
    int handle$$0 = identityMap$$0.getKey(breakNotice$$3);
    if (handle$$0 != -1) {
      parcel$$2.writeInt(handle$$0);
      return;
    }
    parcel$$2.writeInt(identityMap$$0.put(breakNotice$$3));
    parcel$$2.writeString(breakNotice$$3.StartDateTime);
    parcel$$2.writeString(breakNotice$$3.Message);
    parcel$$2.writeString(breakNotice$$3.EndDateTime);
    // BreakNoticeType and ID are ints, and HasBreakNotice is encoded as one, so three of the seven
    // field slots are ints. read must use readInt at exactly these positions.
    parcel$$2.writeInt(breakNotice$$3.BreakNoticeType);
    parcel$$2.writeString(breakNotice$$3.ConfirmURL);
    parcel$$2.writeInt(breakNotice$$3.ID);
    // For HasBreakNotice true this writes 1, for false 0.
    parcel$$2.writeInt(breakNotice$$3.HasBreakNotice ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.nornelix.flight.model.datamodels.BreakNotice getParcel() {
    return breakNotice$$0;
  }

  public static com.nornelix.flight.model.datamodels.BreakNotice read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(id$$0)) {
      // A reserved id means that notice is still being built earlier in this read. Returning it
      // would hand out a half-filled object, so the code throws.
      if (identityMap$$1.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(id$$0);
    }
    // Registering the new instance under the reserved id before reading its fields lets a later
    // handle in this parcel resolve to it.
    int localId$$0 = identityMap$$1.reserve();
    com.nornelix.flight.model.datamodels.BreakNotice breakNotice$$1 = new com.nornelix.flight.model.datamodels.BreakNotice();
    identityMap$$1.put(localId$$0, breakNotice$$1);
    breakNotice$$1.StartDateTime = parcel$$3.readString();
    breakNotice$$1.Message = parcel$$3.readString();
    breakNotice$$1.EndDateTime = parcel$$3.readString();
    breakNotice$$1.BreakNoticeType = parcel$$3.readInt();
    breakNotice$$1.ConfirmURL = parcel$$3.readString();
    breakNotice$$1.ID = parcel$$3.readInt();
    // Only 1 reads back as true; any other int, such as 0, gives false.
    breakNotice$$1.HasBreakNotice =
        parcel$$3.readInt() == 1 ? true : false
    ;
    return breakNotice$$1;
  }

}
