/*
 * Converts a FlightSegInfo to and from an Android Parcel, including its list of flight segments.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it through the
 * static write and read methods. The same collection also goes to Segment$$Parcelable, so an
 * object met twice in one pass is written once and read back as one instance. read must take
 * values in exactly the order write emits them; adding, removing or reordering a field in only one
 * of them shifts every later value.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightSegInfo$$Parcelable
    implements Parcelable, ParcelWrapper<FlightSegInfo>
{

    private FlightSegInfo flightSegInfo;
    /**
     * Android looks up this public static field by name to rebuild the wrapper when unparcelling.
     */
    public static final FlightSegInfoParcelCreator CREATOR = new FlightSegInfoParcelCreator();

    @Override
    public FlightSegInfo getParcel() {
        return flightSegInfo;
    }

    public static final class FlightSegInfoParcelCreator
        implements android.os.Parcelable.Creator<FlightSegInfo$$Parcelable>
    {


        @Override
        public FlightSegInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so shared references are
            // rebuilt only within this one parcel.
            return new FlightSegInfo$$Parcelable(FlightSegInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FlightSegInfo$$Parcelable[] newArray(int size) {
            return new FlightSegInfo$$Parcelable[size];
        }

    }


    public FlightSegInfo$$Parcelable(FlightSegInfo flightSegInfo) {
        this.flightSegInfo = flightSegInfo;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(flightSegInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Each object starts with one int. An instance already written in this pass gets only its key.
     * A new one gets the key returned by put, followed by all its fields.
     */
    public static void write(FlightSegInfo flightSegInfo, Parcel parcel, int flags, IdentityCollection parcelableHelper) {
        int identity = parcelableHelper.getKey(flightSegInfo);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelableHelper.put(flightSegInfo));
            parcel.writeString(flightSegInfo.ReturnArrDate);
            // A null list is written as size -1 and an empty list as 0, so read can tell them
            // apart. For example, three segments give 3 followed by three Segment records.
            if (flightSegInfo.FlightSegList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(flightSegInfo.FlightSegList.size());
                for (Segment segment : flightSegInfo.FlightSegList) {
                    Segment$$Parcelable.write(segment, parcel, flags, parcelableHelper);
                }
            }
            parcel.writeString(flightSegInfo.ReturnArrCity);
            parcel.writeString(flightSegInfo.ReturnDepTime);
            parcel.writeString(flightSegInfo.GoDepTime);
            parcel.writeString(flightSegInfo.GoArrCity);
            parcel.writeString(flightSegInfo.GoArrDate);
            parcel.writeInt(flightSegInfo.TransAirportCount);
            parcel.writeString(flightSegInfo.FlightSegDesc);
            parcel.writeString(flightSegInfo.ReturnDepDate);
            parcel.writeString(flightSegInfo.ReturnDepCity);
            parcel.writeString(flightSegInfo.GoArrTime);
            parcel.writeString(flightSegInfo.ReturnArrTime);
            parcel.writeString(flightSegInfo.GoDepCity);
            parcel.writeString(flightSegInfo.GoDepDate);
        }
    }

    /**
     * Returns the instance already built for a key seen earlier in this pass, or builds a new one
     * from the fields in write order.
     */
    public static FlightSegInfo read(Parcel parcel, IdentityCollection parcelableHelper) {
        int identity = parcel.readInt();
        if (parcelableHelper.containsKey(identity)) {
            // A key that is reserved but has no finished instance cannot be returned, so reading
            // stops with an exception.
            if (parcelableHelper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return parcelableHelper.get(identity);
            }
        } else {
            FlightSegInfo flightSegInfo = new FlightSegInfo();
            // The new instance is registered under its reserved key before any field is read, so a
            // key for this object met while its fields are still being read resolves to it through
            // get.
            int reservation = parcelableHelper.reserve();
            parcelableHelper.put(reservation, flightSegInfo);
            flightSegInfo.ReturnArrDate = parcel.readString();
            int arraySize_FlightSegList = parcel.readInt();
            // Size -1 restores a null list; 0 yields an empty list and skips the loop.
            ArrayList<Segment> FlightSegList = arraySize_FlightSegList < 0 ? null : new ArrayList<Segment>(arraySize_FlightSegList);
            for (int i_FlightSegList = 0; i_FlightSegList < arraySize_FlightSegList; i_FlightSegList++) {
                FlightSegList.add(Segment$$Parcelable.read(parcel, parcelableHelper));
            }
            flightSegInfo.FlightSegList = FlightSegList;
            flightSegInfo.ReturnArrCity = parcel.readString();
            flightSegInfo.ReturnDepTime = parcel.readString();
            flightSegInfo.GoDepTime = parcel.readString();
            flightSegInfo.GoArrCity = parcel.readString();
            flightSegInfo.GoArrDate = parcel.readString();
            flightSegInfo.TransAirportCount = parcel.readInt();
            flightSegInfo.FlightSegDesc = parcel.readString();
            flightSegInfo.ReturnDepDate = parcel.readString();
            flightSegInfo.ReturnDepCity = parcel.readString();
            flightSegInfo.GoArrTime = parcel.readString();
            flightSegInfo.ReturnArrTime = parcel.readString();
            flightSegInfo.GoDepCity = parcel.readString();
            flightSegInfo.GoDepDate = parcel.readString();
            return flightSegInfo;
        }
    }

}
