/*
 * Wraps an OrderSale so Android can move it through a Parcel, writing an integer identity key and
 * then its two string fields. writeToParcel and the CREATOR each start a fresh IdentityCollection.
 * The static write and read take a collection passed in, so callers can share one across a nested
 * object graph. read must consume values in the order write emits them: key, then d, then rCode.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderSale$$Parcelable
    implements Parcelable, ParcelWrapper<OrderSale>
{

    /**
     * Keeps a reference to the given instance, which getParcel hands back unchanged.
     */
    public OrderSale$$Parcelable(OrderSale orderSale)
    {
        orderSale$$0 = orderSale;
    }

    public int describeContents()
    {
        return 0;
    }

    public OrderSale getParcel()
    {
        return orderSale$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(orderSale$$0, parcel, i, new IdentityCollection());
    }

    public static void write(OrderSale orderSale, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // an instance written before is stored only as its id
        int identity = identityCollection.getKey(orderSale);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the instance and returns its new key, written ahead of the fields so
            // read can tell a first appearance from a repeat.
            parcel.writeInt(identityCollection.put(orderSale));
            parcel.writeString(orderSale.d);
            parcel.writeString(orderSale.rCode);
        }
    }

    public static OrderSale read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return identityCollection.get(identity);
            }
        }
        // Binding the new instance to the reserved slot before its fields are read lets later
        // references to it resolve through get instead of building a second copy.
        int reservation = identityCollection.reserve();
        OrderSale orderSale = new OrderSale();
        identityCollection.put(reservation, orderSale);
        orderSale.d = parcel.readString();
        orderSale.rCode = parcel.readString();
        return orderSale;
    }

    private OrderSale orderSale$$0;
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final OrderSaleCreator CREATOR = new OrderSaleCreator();

    public static final class OrderSaleCreator
        implements android.os.Parcelable.Creator<OrderSale$$Parcelable>
    {

        public OrderSale$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets its own IdentityCollection, matching the fresh one that
            // writeToParcel starts with.
            return new OrderSale$$Parcelable(OrderSale$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderSale$$Parcelable[] newArray(int i)
        {
            // The array comes back filled with nulls for the caller to populate.
            return new OrderSale$$Parcelable[i];
        }
    }

}
