/*
 * Carries a Segment through an Android Parcel. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and call the static write or read. Those methods move every
 * Segment field in one fixed order after an int identity. They use the raw fields, not the
 * getters, so the fallbacks in getTcity, getFcity, getfCityName and gettCityName are neither
 * applied nor lost. For example, tairport and tcity both survive a round trip separately. Adding a
 * field to Segment means adding a matching line at the same position in both write and read.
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
public class Segment$$Parcelable implements Parcelable, ParcelWrapper<Segment> {

  private Segment segment;

  public Segment$$Parcelable(Segment segment) {
    this.segment = segment;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(segment, parcel, flags, new IdentityCollection());
  }

  public static void write(Segment segment, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks a segment not yet written in this parcel. For any other result, only the id is
    // written and the fields are skipped.
    int identity = identityMap.getKey(segment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The id from put is written before the fields, because read needs it first to decide
      // between reusing an instance and building one.
      parcel.writeInt(identityMap.put(segment));
        parcel.writeString(segment.seatcount);
        // Parcel has no boolean write here, so comback goes out as 1 or 0 and read turns it back
        // with == 1.
        parcel.writeInt(segment.comback ? 1 : 0);
        parcel.writeString(segment.CodeShareCarrier);
        parcel.writeString(segment.equipment_type);
        parcel.writeString(segment.carrName);
        parcel.writeString(segment.tcity);
        parcel.writeString(segment.comeback);
        parcel.writeString(segment.tcityName);
        // stopquantity and flyTime are ints and use writeInt. In read they must be met with
        // readInt at the same positions, or every later string would be read from the wrong slot.
        parcel.writeInt(segment.stopquantity);
        parcel.writeString(segment.flightNum);
        parcel.writeString(segment.flightno);
        parcel.writeString(segment.fdate);
        parcel.writeString(segment.ttime);
        parcel.writeString(segment.fcity);
        parcel.writeString(segment.seq);
        parcel.writeString(segment.ftime);
        parcel.writeString(segment.equipment_Manufacturer);
        parcel.writeString(segment.tTerminal);
        parcel.writeString(segment.tairportName);
        parcel.writeString(segment.tcity2);
        parcel.writeString(segment.equipment);
        parcel.writeString(segment.cls);
        parcel.writeString(segment.carr);
        parcel.writeString(segment.flyday);
        parcel.writeString(segment.tdate);
        parcel.writeString(segment.sts);
        parcel.writeString(segment.fcity2);
        parcel.writeString(segment.fTerminal);
        parcel.writeString(segment.tCityName);
        parcel.writeInt(segment.flyTime);
        parcel.writeString(segment.carr_icon);
        parcel.writeString(segment.fairport);
        parcel.writeString(segment.fcityName);
        parcel.writeString(segment.tairport);
        // fCityName and fcityName are separate fields written at different positions. Read must
        // keep this exact pairing.
        parcel.writeString(segment.fCityName);
        parcel.writeString(segment.CodeShareFlightNum);
        parcel.writeString(segment.fairportName);
    }
  }

  public int describeContents() {
    return 0;
  }

  public Segment getParcel() {
    return segment;
  }

  /**
   * Mirrors write step for step. After the id, each read call consumes the slot the matching write
   * call produced.
   */
  public static Segment read(Parcel parcel, IdentityCollection identityMap) {
    Segment segment;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // An id that is known but only reserved points at a segment still being filled in, which
      // would be a reference loop. ParcelerRuntimeException stops the read.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      segment = identityMap.get(identity);
    } else {
      // The reservation is bound to the new Segment before its fields are read, so the id
      // numbering matches what write handed out.
      int reservation = identityMap.reserve();
      segment = new Segment();
      identityMap.put(reservation, segment);
      segment.seatcount = parcel.readString();
      // Any stored value other than 1 reads as false. Only the 1 that write uses for true restores
      // true.
      segment.comback = parcel.readInt() == 1;
      segment.CodeShareCarrier = parcel.readString();
      segment.equipment_type = parcel.readString();
      segment.carrName = parcel.readString();
      segment.tcity = parcel.readString();
      segment.comeback = parcel.readString();
      segment.tcityName = parcel.readString();
      segment.stopquantity = parcel.readInt();
      segment.flightNum = parcel.readString();
      segment.flightno = parcel.readString();
      segment.fdate = parcel.readString();
      segment.ttime = parcel.readString();
      segment.fcity = parcel.readString();
      segment.seq = parcel.readString();
      segment.ftime = parcel.readString();
      segment.equipment_Manufacturer = parcel.readString();
      segment.tTerminal = parcel.readString();
      segment.tairportName = parcel.readString();
      segment.tcity2 = parcel.readString();
      segment.equipment = parcel.readString();
      segment.cls = parcel.readString();
      segment.carr = parcel.readString();
      segment.flyday = parcel.readString();
      segment.tdate = parcel.readString();
      segment.sts = parcel.readString();
      segment.fcity2 = parcel.readString();
      segment.fTerminal = parcel.readString();
      segment.tCityName = parcel.readString();
      // This is the int written by writeInt(segment.flyTime), the second of the two int slots. It
      // sits between tCityName and carr_icon.
      segment.flyTime = parcel.readInt();
      segment.carr_icon = parcel.readString();
      segment.fairport = parcel.readString();
      segment.fcityName = parcel.readString();
      segment.tairport = parcel.readString();
      segment.fCityName = parcel.readString();
      segment.CodeShareFlightNum = parcel.readString();
      segment.fairportName = parcel.readString();
    }
    return segment;
  }

    @SuppressWarnings("UnusedDeclaration")
  public static final SegmentParcelCreator CREATOR = new SegmentParcelCreator();

  public static final class SegmentParcelCreator implements Parcelable.Creator<Segment$$Parcelable> {

    @Override
    public Segment$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets a fresh IdentityCollection, so ids from one parcel never resolve
      // against another.
      return new Segment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Segment$$Parcelable[] newArray(int size) {
      return new Segment$$Parcelable[size];
    }

  }
}
