/*
 * Carries a TaxInfo and its two BigDecimal amounts through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start their own IdentityCollection and delegate to the static
 * write and read. These write an int identity, then tax1 and tax2 in that order.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Auto-generated class supporting Android Parcelable serialization.
 */
public class TaxInfo$$Parcelable implements Parcelable, ParcelWrapper<TaxInfo> {

  private TaxInfo taxInfo;

  public TaxInfo$$Parcelable(TaxInfo taxInfo) {
    this.taxInfo = taxInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(taxInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(TaxInfo taxInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this TaxInfo has not been written in this parcel yet. Otherwise only its id is
    // written, so a shared instance is stored once.
    int identity = identityMap.getKey(taxInfo);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(taxInfo));
        // BigDecimal goes through writeSerializable, so read must cast what readSerializable
        // returns. tax1 precedes tax2 on both sides.
        parcel.writeSerializable(taxInfo.tax1);
        parcel.writeSerializable(taxInfo.tax2);
    }
  }

  public int describeContents() {
    return 0;
  }

  public TaxInfo getParcel() {
    return taxInfo;
  }

  /**
   * Reads the id first. A known id returns the earlier instance, and an unknown one reserves a
   * slot, binds a new TaxInfo to it, then fills tax1 and tax2.
   */
  public static TaxInfo read(Parcel parcel, IdentityCollection identityMap) {
    TaxInfo taxInfo;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved but unfilled id would mean the instance refers to itself while under
      // construction, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      taxInfo = identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      taxInfo = new TaxInfo();
      identityMap.put(reservation, taxInfo);
      taxInfo.tax1 = (BigDecimal) parcel.readSerializable();
      taxInfo.tax2 = (BigDecimal) parcel.readSerializable();
    }
    return taxInfo;
  }

    @SuppressWarnings("UnusedDeclaration")
  public static final TaxInfoParcelCreator CREATOR = new TaxInfoParcelCreator();

  public static final class TaxInfoParcelCreator implements Parcelable.Creator<TaxInfo$$Parcelable> {

    @Override
    public TaxInfo$$Parcelable createFromParcel(Parcel parcel) {
      // The fresh IdentityCollection keeps ids scoped to this one parcel.
      return new TaxInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TaxInfo$$Parcelable[] newArray(int size) {
      return new TaxInfo$$Parcelable[size];
    }

  }
}
