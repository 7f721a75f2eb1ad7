/*
 * Moves a Banner through an Android Parcel. writeToParcel starts write with a new
 * IdentityCollection. write emits an identity handle and then all 23 Banner fields, 21 strings and
 * 2 ints. read, called from CREATOR.createFromParcel, consumes that same sequence into a new
 * Banner. The wrapper holds the Banner by reference, so getParcel returns the very object passed
 * to the constructor.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Banner$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.datamodels.Banner>
{

  private com.nornelix.flight.model.datamodels.Banner banner$$0;
  public static final Parcelable.Creator<com.nornelix.flight.model.datamodels.Banner$$Parcelable> CREATOR
      = new Parcelable.Creator<com.nornelix.flight.model.datamodels.Banner$$Parcelable>() {


    @Override
    public com.nornelix.flight.model.datamodels.Banner$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      // Each unparcel starts with a new IdentityCollection, so ids from another parcel never apply.
      return new com.nornelix.flight.model.datamodels.Banner$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.datamodels.Banner$$Parcelable[] newArray(int size) {
      return new Banner$$Parcelable[size];
    }
  };

  public Banner$$Parcelable(com.nornelix.flight.model.datamodels.Banner banner$$2) {
    banner$$0 = banner$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(banner$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.datamodels.Banner banner$$3, android.os.Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$0) {
    // getKey returns -1 for a Banner not yet seen in this pass. Any other key means it was written
    // already, so only that int goes out and read will return its earlier instance.
    int handle$$0 = identityMap$$0.getKey(banner$$3);
    if (handle$$0 != -1) {
      parcel$$2.writeInt(handle$$0);
      return;
    }
    // put registers the Banner, and its key becomes the first int in the parcel, which read
    // consumes before any field.
    parcel$$2.writeInt(identityMap$$0.put(banner$$3));
    // This field order follows neither Banner's declarations nor its accessors, and read repeats
    // it line for line. A field added, removed or moved on one side only shifts every later value,
    // for example putting a string where readInt expects Type.
    parcel$$2.writeString(banner$$3.DisplayEndTime);
    parcel$$2.writeString(banner$$3.Status);
    parcel$$2.writeString(banner$$3.BannerSizeID);
    parcel$$2.writeString(banner$$3.DisplayStartTime);
    parcel$$2.writeString(banner$$3.PromotionID);
    parcel$$2.writeString(banner$$3.BannerName);
    parcel$$2.writeString(banner$$3.OpenURL);
    parcel$$2.writeString(banner$$3.ValidEndTime);
    parcel$$2.writeString(banner$$3.OrderIndex);
    parcel$$2.writeString(banner$$3.UpdateID);
    parcel$$2.writeString(banner$$3.CreateId);
    parcel$$2.writeString(banner$$3.CreateName);
    parcel$$2.writeString(banner$$3.ValidStartTime);
    parcel$$2.writeString(banner$$3.CreateDate);
    parcel$$2.writeString(banner$$3.ProductNo);
    parcel$$2.writeString(banner$$3.UpdateDate);
    // Type and BannerID use writeInt, so an unset one still sends 0 rather than a null marker.
    parcel$$2.writeInt(banner$$3.Type);
    parcel$$2.writeString(banner$$3.picFileName);
    parcel$$2.writeInt(banner$$3.BannerID);
    parcel$$2.writeString(banner$$3.OpenAppScreen);
    parcel$$2.writeString(banner$$3.BannerImageURL);
    parcel$$2.writeString(banner$$3.BannerTallImageURL);
    parcel$$2.writeString(banner$$3.UpdateName);
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel carries no file descriptors; every field written is a string or
    // an int.
    return 0;
  }

  @Override
  public com.nornelix.flight.model.datamodels.Banner getParcel() {
    return banner$$0;
  }

  public static com.nornelix.flight.model.datamodels.Banner read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(id$$0)) {
      // A reserved id is one whose Banner is still being filled in further up this read. Resolving
      // it would return a half-built object, so the code throws instead.
      if (identityMap$$1.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(id$$0);
    }
    int localId$$0 = identityMap$$1.reserve();
    // read depends on Banner keeping a no-argument constructor. The fields are then assigned
    // directly, bypassing Banner's setters.
    com.nornelix.flight.model.datamodels.Banner banner$$1 = new com.nornelix.flight.model.datamodels.Banner();
    identityMap$$1.put(localId$$0, banner$$1);
    banner$$1.DisplayEndTime = parcel$$3.readString();
    banner$$1.Status = parcel$$3.readString();
    banner$$1.BannerSizeID = parcel$$3.readString();
    banner$$1.DisplayStartTime = parcel$$3.readString();
    banner$$1.PromotionID = parcel$$3.readString();
    banner$$1.BannerName = parcel$$3.readString();
    banner$$1.OpenURL = parcel$$3.readString();
    banner$$1.ValidEndTime = parcel$$3.readString();
    banner$$1.OrderIndex = parcel$$3.readString();
    banner$$1.UpdateID = parcel$$3.readString();
    banner$$1.CreateId = parcel$$3.readString();
    banner$$1.CreateName = parcel$$3.readString();
    banner$$1.ValidStartTime = parcel$$3.readString();
    banner$$1.CreateDate = parcel$$3.readString();
    banner$$1.ProductNo = parcel$$3.readString();
    banner$$1.UpdateDate = parcel$$3.readString();
    banner$$1.Type = parcel$$3.readInt();
    banner$$1.picFileName = parcel$$3.readString();
    banner$$1.BannerID = parcel$$3.readInt();
    banner$$1.OpenAppScreen = parcel$$3.readString();
    banner$$1.BannerImageURL = parcel$$3.readString();
    banner$$1.BannerTallImageURL = parcel$$3.readString();
    banner$$1.UpdateName = parcel$$3.readString();
    return banner$$1;
  }

}
