/*
 * Flattens an AirLineModel into an Android Parcel and rebuilds it from one. writeToParcel and the
 * Creator each start a fresh IdentityCollection, which the static write and read then share with
 * AirLine$$Parcelable for each nested airline, so an object met twice in one pass is stored once
 * and afterwards only by its key. write and read must walk the same order: identity, AirLineName,
 * the airline list, then the check flag.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.AirLine;
import com.nornelix.flight.model.datamodels.AirLine$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirLineModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.AirLineModel>
{

    /**
     * The wrapped model, set once by the constructor and handed back by getParcel.
     */
    private com.nornelix.flight.model.viewmodels.AirLineModel airLineModel$$0;

    public AirLineModel$$Parcelable(com.nornelix.flight.model.viewmodels.AirLineModel airLineModel$$2)
    {
        airLineModel$$0 = airLineModel$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(airLineModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.nornelix.flight.model.viewmodels.AirLineModel airLineModel$$2, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written in this pass; any other result means
        // only that key is written, so repeated references end here instead of writing the model
        // again.
        int identity = identityCollection.getKey(airLineModel$$2);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(airLineModel$$2));
        parcel.writeString(airLineModel$$2.AirLineName);
        if(airLineModel$$2.data == null)
        {
            // -1 marks a null list so read can restore null; an empty list writes 0 and reads back
            // as an empty list, not null.
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(airLineModel$$2.data.size());
            for(Iterator iterator = airLineModel$$2.data.iterator(); iterator.hasNext(); AirLine$$Parcelable.write((AirLine)iterator.next(), parcel, i, identityCollection));
        }
        // The flag travels as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(airLineModel$$2.check ? 1 : 0);
    }

    public int describeContents()
    {
        return 0;
    }

    public com.nornelix.flight.model.viewmodels.AirLineModel getParcel()
    {
        return airLineModel$$0;
    }

    public static com.nornelix.flight.model.viewmodels.AirLineModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A key that is reserved but not yet filled has no finished instance to return, so the
            // read stops with ParcelerRuntimeException.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityCollection.get(identity);
        } else
        {
            // The new model is put under its reserved key before any field is read, so a later
            // record carrying this key resolves to this same instance.
            int reservation = identityCollection.reserve();
            com.nornelix.flight.model.viewmodels.AirLineModel airLineModel$$2 = new com.nornelix.flight.model.viewmodels.AirLineModel();
            identityCollection.put(reservation, airLineModel$$2);
            airLineModel$$2.AirLineName = parcel.readString();
            int size = parcel.readInt();
            ArrayList dataList;
            if(size < 0)
            {
                dataList = null;
            } else
            {
                dataList = new ArrayList(size);
                for(int index = 0; index < size; index++)
                    dataList.add(AirLine$$Parcelable.read(parcel, identityCollection));

            }
            airLineModel$$2.data = dataList;
            airLineModel$$2.check = parcel.readInt() == 1;
            return airLineModel$$2;
        }
    }


    /**
     * Android uses this through CREATOR to rebuild the wrapper, and each call decodes with a new
     * IdentityCollection.
     */
    public static final class AirLineModelCreator
        implements android.os.Parcelable.Creator<com.nornelix.flight.model.viewmodels.AirLineModel$$Parcelable>
    {

        public com.nornelix.flight.model.viewmodels.AirLineModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.nornelix.flight.model.viewmodels.AirLineModel$$Parcelable(AirLineModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.nornelix.flight.model.viewmodels.AirLineModel$$Parcelable[] newArray(int i)
        {
            return new com.nornelix.flight.model.viewmodels.AirLineModel$$Parcelable[i];
        }

        public AirLineModelCreator()
        {
        }
    }


    /**
     * Android looks up this public static CREATOR field by name to unparcel the class.
     */
    public static final AirLineModelCreator CREATOR = new AirLineModelCreator();

}
