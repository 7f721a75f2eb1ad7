/*
 * Writes an AirportModel to an Android Parcel and reads it back for the AirportModel$$Parcelable
 * wrapper and its CREATOR. The static write and read share one IdentityCollection per pass with
 * CityLine$$Parcelable, so a CityLine held both in the data list and as cityLineData is stored
 * once, later only by key, and comes back as one shared instance. The record order is identity,
 * the CityLine list, cityLineData, then the line name strings, and read must consume it in exactly
 * that order.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.CityLine;
import com.nornelix.flight.model.datamodels.CityLine$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirportModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.AirportModel>
{

    private com.nornelix.flight.model.viewmodels.AirportModel airportModel$$0;

    public AirportModel$$Parcelable(com.nornelix.flight.model.viewmodels.AirportModel airportModel$$2)
    {
        airportModel$$0 = airportModel$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(airportModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.nornelix.flight.model.viewmodels.AirportModel airportModel$$2, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // -1 means this model hasn't been written in this pass; a model already seen writes only
        // its key and stops.
        int identity = identityCollection.getKey(airportModel$$2);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(airportModel$$2));
        if(airportModel$$2.data == null)
        {
            // -1 stands for a null list; AirportModel has no initializers, so a model whose
            // setters were never called writes -1 for both lists.
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(airportModel$$2.data.size());
            for(Iterator iterator = airportModel$$2.data.iterator(); iterator.hasNext(); CityLine$$Parcelable.write((CityLine)iterator.next(), parcel, i, identityCollection));
        }
        // The single cityLineData goes through the same CityLine writer and IdentityCollection as
        // the list entries, so sharing is kept across both.
        CityLine$$Parcelable.write(airportModel$$2.cityLineData, parcel, i, identityCollection);
        if(airportModel$$2.LineNamedata == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(airportModel$$2.LineNamedata.size());
            // Names are plain strings with no identity key, so two equal names are each written in
            // full.
            for(Iterator nameIterator = airportModel$$2.LineNamedata.iterator(); nameIterator.hasNext(); parcel.writeString((String)nameIterator.next()));
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.nornelix.flight.model.viewmodels.AirportModel getParcel()
    {
        return airportModel$$0;
    }

    public static com.nornelix.flight.model.viewmodels.AirportModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        ArrayList lineNameList = null;
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityCollection.get(identity);
        } else
        {
            // The reserved key is filled with the empty model before any field is read, matching
            // the key that write assigned at the same point.
            int reservation = identityCollection.reserve();
            com.nornelix.flight.model.viewmodels.AirportModel airportModel$$2 = new com.nornelix.flight.model.viewmodels.AirportModel();
            identityCollection.put(reservation, airportModel$$2);
            int size = parcel.readInt();
            ArrayList dataList;
            // Example: a length of 3 reads three CityLine records, 0 gives an empty list and -1
            // gives null.
            if(size < 0)
            {
                dataList = null;
            } else
            {
                dataList = new ArrayList(size);
                for(int index = 0; index < size; index++)
                    dataList.add(CityLine$$Parcelable.read(parcel, identityCollection));

            }
            airportModel$$2.data = dataList;
            airportModel$$2.cityLineData = CityLine$$Parcelable.read(parcel, identityCollection);
            int lineNameSize = parcel.readInt();
            // Same length rule as the CityLine list: a negative length yields null, so the -1
            // written for a null list round-trips.
            if(lineNameSize < 0)
            {
                lineNameList = null;
            } else
            {
                lineNameList = new ArrayList(lineNameSize);
                for(int index = 0; index < lineNameSize; index++)
                    lineNameList.add(parcel.readString());

            }
            airportModel$$2.LineNamedata = lineNameList;
            return airportModel$$2;
        }
    }


    /**
     * Android calls createFromParcel with a fresh IdentityCollection for each top-level read, so
     * keys never carry over between parcels.
     */
    public static final class AirportModelCreator
        implements android.os.Parcelable.Creator<com.nornelix.flight.model.viewmodels.AirportModel$$Parcelable>
    {

        public com.nornelix.flight.model.viewmodels.AirportModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.nornelix.flight.model.viewmodels.AirportModel$$Parcelable(AirportModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.nornelix.flight.model.viewmodels.AirportModel$$Parcelable[] newArray(int i)
        {
            return new com.nornelix.flight.model.viewmodels.AirportModel$$Parcelable[i];
        }

        public AirportModelCreator()
        {
        }
    }


    public static final AirportModelCreator CREATOR = new AirportModelCreator();

}
