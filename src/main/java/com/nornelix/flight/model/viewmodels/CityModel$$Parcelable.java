/*
 * Parcels a CityModel: its own line string, then the country, code, name and orderBy fields
 * inherited from City, reached through City$$PackageHelper accessors. orderBy can be null, so it
 * is written behind a presence flag that read checks before deciding whether a double follows. As
 * in the other wrappers, one IdentityCollection per pass stores a repeated model once and then
 * only by key, and write and read must keep the same order.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.City$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CityModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.CityModel>
{

    private com.nornelix.flight.model.viewmodels.CityModel cityModel$$0;

    public CityModel$$Parcelable(com.nornelix.flight.model.viewmodels.CityModel citymodel$$2)
    {
        cityModel$$0 = citymodel$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(cityModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.nornelix.flight.model.viewmodels.CityModel citymodel$$2, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // A model already written in this pass is replaced by its key alone.
        int identity = identityCollection.getKey(citymodel$$2);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(citymodel$$2));
        parcel.writeString(citymodel$$2.line);
        parcel.writeString(City$$PackageHelper.accessCity$FG$country(citymodel$$2));
        parcel.writeString(City$$PackageHelper.accessCity$FG$code(citymodel$$2));
        parcel.writeString(City$$PackageHelper.accessCity$FG$name(citymodel$$2));
        // Example: orderBy 2.5 writes 1 then 2.5; null writes -1 and no double, so the reader must
        // not read one either.
        if(City$$PackageHelper.accessCity$FG$orderBy(citymodel$$2) == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeDouble(City$$PackageHelper.accessCity$FG$orderBy(citymodel$$2).doubleValue());
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.nornelix.flight.model.viewmodels.CityModel getParcel()
    {
        return cityModel$$0;
    }

    public static com.nornelix.flight.model.viewmodels.CityModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A reserved but unfilled key has no instance to return, so the read stops with
            // ParcelerRuntimeException.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityCollection.get(identity);
        } else
        {
            int reservation = identityCollection.reserve();
            com.nornelix.flight.model.viewmodels.CityModel citymodel$$2 = new com.nornelix.flight.model.viewmodels.CityModel();
            // The model is registered under its key before its fields are read, matching the key
            // order write used.
            identityCollection.put(reservation, citymodel$$2);
            // line is read first because write puts it ahead of the City fields.
            citymodel$$2.line = parcel.readString();
            City$$PackageHelper.accessCity$FS$country(citymodel$$2, parcel.readString());
            City$$PackageHelper.accessCity$FS$code(citymodel$$2, parcel.readString());
            City$$PackageHelper.accessCity$FS$name(citymodel$$2, parcel.readString());
            Double orderBy;
            // Only a negative flag means null; any other value is followed by a double, which
            // Double.valueOf boxes for the setter.
            if(parcel.readInt() < 0)
                orderBy = null;
            else
                orderBy = Double.valueOf(parcel.readDouble());
            City$$PackageHelper.accessCity$FS$orderBy(citymodel$$2, orderBy);
            return citymodel$$2;
        }
    }


    /**
     * Rebuilds the wrapper from a parcel using a fresh IdentityCollection for each call.
     */
    public static final class CityModelCreator
        implements android.os.Parcelable.Creator<com.nornelix.flight.model.viewmodels.CityModel$$Parcelable>
    {

        public com.nornelix.flight.model.viewmodels.CityModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new com.nornelix.flight.model.viewmodels.CityModel$$Parcelable(CityModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.nornelix.flight.model.viewmodels.CityModel$$Parcelable[] newArray(int i)
        {
            return new com.nornelix.flight.model.viewmodels.CityModel$$Parcelable[i];
        }

        public CityModelCreator()
        {
        }
    }


    public static final CityModelCreator CREATOR = new CityModelCreator();

}
