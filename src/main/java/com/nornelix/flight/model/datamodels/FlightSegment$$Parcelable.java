/*
 * Writes a FlightSegment and the objects it holds into an Android Parcel and rebuilds them. The
 * FlightSegInfo, PassengerFareInfo and TaxInfo members go to their own wrappers, which all receive
 * the same IdentityCollection. Because that collection is shared through the whole pass, a nested
 * object referenced from two places is stored once and read back as one instance. Strings and
 * BigDecimal amounts are written inline and the flag as an int, and read repeats the exact order
 * of write.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightSegment$$Parcelable
    implements Parcelable, ParcelWrapper<FlightSegment>
{

    private FlightSegment flightSegment;
    /**
     * The public static CREATOR is the entry point Android uses to rebuild this wrapper from a
     * parcel.
     */
    public static final FlightSegmentParcelCreator CREATOR = new FlightSegmentParcelCreator();

    @Override
    public FlightSegment getParcel() {
        return flightSegment;
    }

    public static final class FlightSegmentParcelCreator
        implements android.os.Parcelable.Creator<FlightSegment$$Parcelable>
    {


        @Override
        public FlightSegment$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read keeps keys from one parcel separate
            // from any other.
            return new FlightSegment$$Parcelable(FlightSegment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FlightSegment$$Parcelable[] newArray(int size) {
            return new FlightSegment$$Parcelable[size];
        }

    }


    public FlightSegment$$Parcelable(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(flightSegment, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when this segment was already written in the pass; otherwise writes the
     * new key from put and then every field.
     */
    public static void write(FlightSegment flightSegment, Parcel parcel, int flags, IdentityCollection parcelableHelper) {
        int identity = parcelableHelper.getKey(flightSegment);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelableHelper.put(flightSegment));
            parcel.writeString(flightSegment.LastTktDate);
            // Nested objects go inline at this point in the stream, each starting with its own
            // key, so read must call the matching readers at the same point.
            FlightSegInfo$$Parcelable.write(flightSegment.FlightSegInfo, parcel, flags, parcelableHelper);
            PassengerFareInfo$$Parcelable.write(flightSegment.PassengerFareInfo, parcel, flags, parcelableHelper);
            parcel.writeString(flightSegment.ValidatingCarrier);
            parcel.writeString(flightSegment.ProdNo);
            TaxInfo$$Parcelable.write(flightSegment.TaxInfo, parcel, flags, parcelableHelper);
            // BigDecimal is Serializable, so the amounts use Java serialization inside the parcel,
            // and read casts them back.
            parcel.writeSerializable(flightSegment.TotalTaxAmount);
            parcel.writeSerializable(flightSegment.TotalQTaxAmount);
            // The boolean takes an int slot, with true as 1 and false as 0; read treats only 1 as
            // true.
            parcel.writeInt((flightSegment.isOrderFg) ? 1 : 0);
            parcel.writeSerializable(flightSegment.EquivFareAmount);
        }
    }

    public static FlightSegment read(Parcel parcel, IdentityCollection parcelableHelper) {
        int identity = parcel.readInt();
        if (parcelableHelper.containsKey(identity)) {
            if (parcelableHelper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return parcelableHelper.get(identity);
            }
        } else {
            FlightSegment flightSegment = new FlightSegment();
            int reservation = parcelableHelper.reserve();
            parcelableHelper.put(reservation, flightSegment);
            flightSegment.LastTktDate = parcel.readString();
            flightSegment.FlightSegInfo = FlightSegInfo$$Parcelable.read(parcel, parcelableHelper);
            flightSegment.PassengerFareInfo = PassengerFareInfo$$Parcelable.read(parcel, parcelableHelper);
            flightSegment.ValidatingCarrier = parcel.readString();
            flightSegment.ProdNo = parcel.readString();
            flightSegment.TaxInfo = TaxInfo$$Parcelable.read(parcel, parcelableHelper);
            flightSegment.TotalTaxAmount = (BigDecimal)parcel.readSerializable();
            flightSegment.TotalQTaxAmount = (BigDecimal)parcel.readSerializable();
            flightSegment.isOrderFg = parcel.readInt() == 1;
            flightSegment.EquivFareAmount = (BigDecimal)parcel.readSerializable();
            return flightSegment;
        }
    }

}
