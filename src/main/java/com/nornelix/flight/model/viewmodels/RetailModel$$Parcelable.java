/*
 * Serializes a RetailModel, including its Retail and RetailAreaClass children, into a Parcel and
 * rebuilds it. write emits the model's identity key, then RetailData via Retail$$Parcelable, then
 * four lists in a fixed order: RetailAreaList, RetailNearbyList, Retails24Hr and RetailList. Child
 * writers receive the same IdentityCollection, so a Retail object shared by several lists is
 * written in full once and referenced by key afterwards. read consumes the same sequence and must
 * stay in step with write whenever a field is added or reordered.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class RetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.RetailModel> {
  /**
   * The model being wrapped; getParcel returns this same reference.
   */
  private com.nornelix.flight.model.viewmodels.RetailModel retailModel;

  public RetailModel$$Parcelable(com.nornelix.flight.model.viewmodels.RetailModel retailModel$$2) {
    retailModel = retailModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write means keys are only meaningful within one
    // parcel.
    write(retailModel, parcel, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.viewmodels.RetailModel retailModel$$3, android.os.Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
    int identity$$1 = identityCollection$$1.getKey(retailModel$$3);
    // -1 from getKey means the model has not been written through this collection yet; otherwise
    // only the existing key is emitted.
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityCollection$$1.put(retailModel$$3));
      com.nornelix.flight.model.datamodels.Retail$$Parcelable.write(retailModel$$3.RetailData, parcel$$2, flags, identityCollection$$1);
      // A null list is encoded as size -1, distinct from size 0 for an empty list, so read can
      // restore either case exactly.
      if (retailModel$$3.RetailAreaList == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(retailModel$$3.RetailAreaList.size());
        // Each element goes through the shared identity collection, so the same RetailAreaClass
        // appearing twice costs one full write plus one key.
        for (com.nornelix.flight.model.viewmodels.RetailAreaClass retailAreaClass : retailModel$$3.RetailAreaList) {
          com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable.write(retailAreaClass, parcel$$2, flags, identityCollection$$1);
        }
      }
      if (retailModel$$3.RetailNearbyList == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(retailModel$$3.RetailNearbyList.size());
        for (com.nornelix.flight.model.datamodels.Retail retail : retailModel$$3.RetailNearbyList) {
          com.nornelix.flight.model.datamodels.Retail$$Parcelable.write(retail, parcel$$2, flags, identityCollection$$1);
        }
      }
      if (retailModel$$3.Retails24Hr == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(retailModel$$3.Retails24Hr.size());
        for (com.nornelix.flight.model.datamodels.Retail retail : retailModel$$3.Retails24Hr) {
          com.nornelix.flight.model.datamodels.Retail$$Parcelable.write(retail, parcel$$2, flags, identityCollection$$1);
        }
      }
      if (retailModel$$3.RetailList == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(retailModel$$3.RetailList.size());
        for (com.nornelix.flight.model.datamodels.Retail retail : retailModel$$3.RetailList) {
          com.nornelix.flight.model.datamodels.Retail$$Parcelable.write(retail, parcel$$2, flags, identityCollection$$1);
        }
      }
    }
  }

  @Override
  public com.nornelix.flight.model.viewmodels.RetailModel getParcel() {
    return retailModel;
  }

  public static final Parcelable.Creator<com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable> CREATOR = new Parcelable.Creator<com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable>() {
    @Override
    public com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // createFromParcel pairs with writeToParcel by starting its own empty IdentityCollection.
      return new com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable[] newArray(int size) {
      return new com.nornelix.flight.model.viewmodels.RetailModel$$Parcelable[size];
    }
  };

  public static com.nornelix.flight.model.viewmodels.RetailModel read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    if (identityCollection$$2.containsKey(identity$$2)) {
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$2.get(identity$$2);
    } else {
      int key$$3 = identityCollection$$2.reserve();
      com.nornelix.flight.model.viewmodels.RetailModel retailModel$$4 = new com.nornelix.flight.model.viewmodels.RetailModel();
      // Registering the new model under its reserved key before reading children lets any later
      // back-reference to this key resolve to this object.
      identityCollection$$2.put(key$$3, retailModel$$4);
      // RetailData is read first to match the write order; reading the lists before it would
      // misalign every later value.
      retailModel$$4.RetailData = com.nornelix.flight.model.datamodels.Retail$$Parcelable.read(parcel$$4, identityCollection$$2);
      int size$$6 = parcel$$4.readInt();
      // A negative size restores null: a written -1 yields a null list and the loop runs zero
      // times, while a written 0 yields an empty ArrayList.
      java.util.ArrayList<com.nornelix.flight.model.viewmodels.RetailAreaClass> list$$3 = size$$6 < 0 ? null : new java.util.ArrayList<com.nornelix.flight.model.viewmodels.RetailAreaClass>(size$$6);
      for (int i$$3 = 0; i$$3 < size$$6; i$$3++) {
        list$$3.add(com.nornelix.flight.model.viewmodels.RetailAreaClass$$Parcelable.read(parcel$$4, identityCollection$$2));
      }
      // This assignment replaces the empty list set by the RetailModel field initializer, so a
      // model written with a null RetailAreaList reads back with null, and the same holds for
      // RetailList below.
      retailModel$$4.RetailAreaList = list$$3;
      int size$$7 = parcel$$4.readInt();
      java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail> list$$4 = size$$7 < 0 ? null : new java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail>(size$$7);
      for (int i$$4 = 0; i$$4 < size$$7; i$$4++) {
        list$$4.add(com.nornelix.flight.model.datamodels.Retail$$Parcelable.read(parcel$$4, identityCollection$$2));
      }
      retailModel$$4.RetailNearbyList = list$$4;
      int size$$8 = parcel$$4.readInt();
      java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail> list$$5 = size$$8 < 0 ? null : new java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail>(size$$8);
      for (int i$$5 = 0; i$$5 < size$$8; i$$5++) {
        list$$5.add(com.nornelix.flight.model.datamodels.Retail$$Parcelable.read(parcel$$4, identityCollection$$2));
      }
      retailModel$$4.Retails24Hr = list$$5;
      int size$$9 = parcel$$4.readInt();
      java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail> list$$6 = size$$9 < 0 ? null : new java.util.ArrayList<com.nornelix.flight.model.datamodels.Retail>(size$$9);
      for (int i$$6 = 0; i$$6 < size$$9; i$$6++) {
        list$$6.add(com.nornelix.flight.model.datamodels.Retail$$Parcelable.read(parcel$$4, identityCollection$$2));
      }
      retailModel$$4.RetailList = list$$6;
      return retailModel$$4;
    }
  }
}
