/*
 * Flattens an OrderModel into an Android Parcel and rebuilds it from one. The instance wrapper
 * serves writeToParcel. The static write and read do the actual work, and enclosing wrappers can
 * also call them with their own IdentityCollection. write emits an identity key and then each
 * nested part through that part's own wrapper, and read must consume the same values in the same
 * order. An object already recorded in the collection is written as its key alone and read back as
 * the same instance.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.AddAmt$$Parcelable;
import com.nornelix.flight.model.datamodels.FlightSegment$$Parcelable;
import com.nornelix.flight.model.datamodels.Order$$Parcelable;
import com.nornelix.flight.model.datamodels.PassengerFareInfo$$Parcelable;
import com.nornelix.flight.model.datamodels.PassengerTaxInfoList$$Parcelable;
import com.nornelix.flight.model.datamodels.PostOrder$$Parcelable;
import com.nornelix.flight.model.datamodels.PreOrder$$Parcelable;
import com.nornelix.flight.model.datamodels.pax;
import com.nornelix.flight.model.datamodels.pax$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderModel$$Parcelable
    implements Parcelable, ParcelWrapper<OrderModel>
{

    /**
     * The wrapped model, handed back unchanged by getParcel and written by writeToParcel.
     */
    private OrderModel orderModel$$0;
    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the wrapper.
     */
    public static final OrderModelParcelableCreator CREATOR = new OrderModelParcelableCreator();

    public OrderModel$$Parcelable(OrderModel orderModel)
    {
        orderModel$$0 = orderModel;
    }

    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public OrderModel getParcel()
    {
        return orderModel$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection for each top-level write means shared references are collapsed
        // only within this one parcel.
        write(orderModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderModel orderModel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass; otherwise it gives the key
        // from its first write.
        int identity = identityMap.getKey(orderModel);
        if(identity == -1)
        {
            // put registers the model and returns its new key, which is written first so read can
            // tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(orderModel));
            // The fields below follow a fixed order that read mirrors exactly; adding, removing or
            // reordering one here without the same change in read shifts every later value.
            Order$$Parcelable.write(orderModel.Order, parcel, flags, identityMap);
            PassengerFareInfo$$Parcelable.write(orderModel.PassengerFareInfoData, parcel, flags, identityMap);
            // A null list is encoded as size -1 so read can restore null rather than an empty
            // list, and an empty list writes 0; for two passengers the parcel holds 2 followed by
            // two pax records.
            if(orderModel.PaxList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(orderModel.PaxList.size());
                pax passenger;
                for(Iterator iterator = orderModel.PaxList.iterator(); iterator.hasNext(); pax$$Parcelable.write(passenger, parcel, flags, identityMap))
                    passenger = (pax)iterator.next();

            }
            PassengerTaxInfoList$$Parcelable.write(orderModel.PassengerTaxInfoListData, parcel, flags, identityMap);
            PostOrder$$Parcelable.write(orderModel.PostOrderData, parcel, flags, identityMap);
            pax$$Parcelable.write(orderModel.paxData, parcel, flags, identityMap);
            AddAmt$$Parcelable.write(orderModel.addAmtData, parcel, flags, identityMap);
            PreOrder$$Parcelable.write(orderModel.PreOrderData, parcel, flags, identityMap);
            FlightSegment$$Parcelable.write(orderModel.flightSegmentData, parcel, flags, identityMap);
        } else
        {
            // A repeat of the same model within this pass writes only its earlier key and none of
            // its fields.
            parcel.writeInt(identity);
        }
    }

    public static OrderModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        OrderModel orderModel;
        // A key already in the map is a back-reference to an instance met earlier in this read.
        if(identityMap.containsKey(identity))
        {
            // A key that is still only reserved has no usable instance to hand back, so read stops
            // with an exception.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            orderModel = identityMap.get(identity);
        } else
        {
            // The key is reserved and the empty model is stored under it before any field is read,
            // so a nested record that refers back to this model receives this same, partly filled
            // instance.
            int reservation = identityMap.reserve();
            OrderModel created = new OrderModel();
            identityMap.put(reservation, created);
            created.Order = Order$$Parcelable.read(parcel, identityMap);
            created.PassengerFareInfoData = PassengerFareInfo$$Parcelable.read(parcel, identityMap);
            // Mirrors the size prefix from write: a negative size gives null, 0 gives an empty
            // list, and 2 reads two pax records.
            int size = parcel.readInt();
            ArrayList paxList;
            if(size < 0)
            {
                paxList = null;
            } else
            {
                paxList = new ArrayList(size);
                for(int index = 0; index < size; index++)
                    paxList.add(pax$$Parcelable.read(parcel, identityMap));

            }
            created.PaxList = paxList;
            created.PassengerTaxInfoListData = PassengerTaxInfoList$$Parcelable.read(parcel, identityMap);
            created.PostOrderData = PostOrder$$Parcelable.read(parcel, identityMap);
            created.paxData = pax$$Parcelable.read(parcel, identityMap);
            created.addAmtData = AddAmt$$Parcelable.read(parcel, identityMap);
            created.PreOrderData = PreOrder$$Parcelable.read(parcel, identityMap);
            created.flightSegmentData = FlightSegment$$Parcelable.read(parcel, identityMap);
            orderModel = created;
        }
        return orderModel;
    }


    public static final class OrderModelParcelableCreator
        implements Parcelable.Creator<OrderModel$$Parcelable>
    {

        public OrderModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Top-level reads start with a fresh IdentityCollection, matching writeToParcel.
            return new OrderModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderModel$$Parcelable[] newArray(int size)
        {
            // Required by Parcelable.Creator; the slots start as null.
            return new OrderModel$$Parcelable[size];
        }
    }

}
