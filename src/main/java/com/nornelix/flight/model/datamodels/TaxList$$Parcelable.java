/*
 * Carries a TaxList through an Android Parcel. writeToParcel and CREATOR.createFromParcel delegate
 * to the static write and read with a fresh IdentityCollection. The format is an int identity,
 * then, for a first occurrence only, three serialized BigDecimals (TaxType, TaxAmount,
 * TaxDecimail) and the currency code string. A repeat occurrence is reduced to its id alone and
 * resolves to the same object on read.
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
public class TaxList$$Parcelable implements Parcelable, ParcelWrapper<TaxList> {

  private TaxList taxList;

  public TaxList$$Parcelable(TaxList taxList) {
    this.taxList = taxList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(taxList, parcel, flags, new IdentityCollection());
  }

  public static void write(TaxList taxList, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result other than -1 means this instance is already in the parcel, so only its id is
    // written.
    int identity = identityMap.getKey(taxList);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(taxList));
        // The three BigDecimals go out with writeSerializable in the order TaxType, TaxAmount,
        // TaxDecimail. Read casts them back in that same order, so reordering either side alone
        // would swap amounts.
        parcel.writeSerializable(taxList.TaxType);
        parcel.writeSerializable(taxList.TaxAmount);
        parcel.writeSerializable(taxList.TaxDecimail);
        // The currency code is a String and is written last. Read takes it with readString after
        // the third serializable.
        parcel.writeString(taxList.TaxCurrencyCode);
    }
  }

  public int describeContents() {
    return 0;
  }

  public TaxList getParcel() {
    return taxList;
  }

  /**
   * Mirrors write: the id decides between reusing a known instance and building a new one from the
   * next four slots.
   */
  public static TaxList read(Parcel parcel, IdentityCollection identityMap) {
    TaxList taxList;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A known id that is still only reserved means a loop, so reading throws rather than
      // returning a half-built object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      taxList = identityMap.get(identity);
    } else {
      // Reserving and binding the new TaxList before its fields are read keeps the id sequence
      // aligned with the writer's.
      int reservation = identityMap.reserve();
      taxList = new TaxList();
      identityMap.put(reservation, taxList);
      taxList.TaxType = (BigDecimal) parcel.readSerializable();
      taxList.TaxAmount = (BigDecimal) parcel.readSerializable();
      taxList.TaxDecimail = (BigDecimal) parcel.readSerializable();
      taxList.TaxCurrencyCode = parcel.readString();
    }
    return taxList;
  }

    @SuppressWarnings("UnusedDeclaration")
  public static final TaxListParcelCreator CREATOR = new TaxListParcelCreator();

  public static final class TaxListParcelCreator implements Parcelable.Creator<TaxList$$Parcelable> {

    @Override
    public TaxList$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read keeps ids scoped to this one parcel.
      return new TaxList$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TaxList$$Parcelable[] newArray(int size) {
      return new TaxList$$Parcelable[size];
    }

  }
}
