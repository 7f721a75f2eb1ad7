/*
 * Moves a PostOrder, with its passenger list, into and out of an Android Parcel. Android calls
 * writeToParcel to flatten the wrapped order and later calls CREATOR.createFromParcel to rebuild
 * it. Both paths share a fresh IdentityCollection. The static write and read methods must handle
 * the same fields in the same order, because the parcel stores only values and no field names. The
 * same identity table is handed down to pax$$Parcelable, so an object written twice in one parcel
 * can be sent as a key after its first copy.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps exactly one PostOrder and holds no other state, so getParcel hands back the same object
 * that was passed in or rebuilt.
 */
public class PostOrder$$Parcelable
    implements Parcelable, ParcelWrapper<PostOrder>
{

    public PostOrder$$Parcelable(PostOrder postOrder)
    {
        this.postOrder=postOrder;
    }

    public int describeContents()
    {
        // Zero tells Android that the flattened data holds no file descriptors, which fits because
        // only ints and strings are written.
        return 0;
    }

    public PostOrder getParcel()
    {
        return postOrder;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a new identity table, so keys count up from scratch for
        // every parcel. This matches the new table that createFromParcel uses when reading it
        // back.
        write(postOrder, parcel, i, new IdentityCollection());
    }

    private PostOrder postOrder;

    /**
     * Android finds a Parcelable's public static CREATOR field when unmarshalling, so renaming or
     * removing it breaks reading this wrapper back.
     */
    public static final PostOrderParcelCreator CREATOR = new PostOrderParcelCreator();

    public static final class PostOrderParcelCreator
        implements Creator<PostOrder$$Parcelable>
    {

        public PostOrder$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reads the order with a new identity table and wraps the rebuilt object, mirroring
            // writeToParcel.
            return new PostOrder$$Parcelable(PostOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PostOrder$$Parcelable[] newArray(int size)
        {
            return new PostOrder$$Parcelable[size];
        }

    }

    public static void write(PostOrder postOrder, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet written in this parcel. Any other value is the
        // key from an earlier write of the same object, and only that int goes out.
        int identity=identityMap.getKey(postOrder);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            // put registers the order and returns its new key. The key is written before any field
            // so that read sees it first and can register the object before filling it in.
            parcel.writeInt(identityMap.put(postOrder));
            parcel.writeString(postOrder.wor00getTicket);
            parcel.writeString(postOrder.wor01DescZ);
            parcel.writeString(postOrder.logDate);
            parcel.writeString(postOrder.B2BCAgent);
            parcel.writeString(postOrder.wor00crs);
            parcel.writeString(postOrder.agnt_stfn);
            parcel.writeString(postOrder.wor01conPostcode);
            parcel.writeString(postOrder.webcity);
            parcel.writeString(postOrder.wor01IP);
            parcel.writeString(postOrder.wor00ordrin1);
            parcel.writeString(postOrder.wor00conTel);
            parcel.writeString(postOrder.wor00ordrin2);
            parcel.writeString(postOrder.InDoor);
            parcel.writeString(postOrder.log05SessionId);
            parcel.writeString(postOrder.B2bcAgent_eid);
            parcel.writeString(postOrder.wor00conFax);
            parcel.writeString(postOrder.wor00conTel2);
            // A null list is written as the marker -1, while an empty list is written as 0. For
            // example, two passengers write 2 and then two pax records, which read uses to size
            // its loop.
            if (postOrder.paxs == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(postOrder.paxs.size());
                for (pax pax : postOrder.paxs)
                    pax$$Parcelable.write(pax, parcel, flags, identityMap);
            }
            // The sequence of writes is the parcel layout. read consumes the strings in exactly
            // this order, so adding, removing or moving a field must change both methods at the
            // same position.
            parcel.writeString(postOrder.wor00conTel1);
            parcel.writeString(postOrder.wor00agent);
            parcel.writeString(postOrder.wor00conTel21);
            parcel.writeString(postOrder.wor01conAddr3);
            parcel.writeString(postOrder.wor00Fsts);
            parcel.writeString(postOrder.wor00conTel3);
            parcel.writeString(postOrder.wor00conEmail);
            parcel.writeString(postOrder.wor00Update);
            parcel.writeString(postOrder.wor01IoDesc);
            parcel.writeString(postOrder.wor00Webcode);
            parcel.writeString(postOrder.wor01desc);
            parcel.writeString(postOrder.wor01title);
            parcel.writeString(postOrder.webcountry);
            parcel.writeString(postOrder.wor00conMtel);
            parcel.writeString(postOrder.webcurr);
            parcel.writeString(postOrder.wor00pcc);
            parcel.writeString(postOrder.wor00conName);
            parcel.writeString(postOrder.wor00comp2);
            parcel.writeString(postOrder.wor00Sales);
            parcel.writeString(postOrder.wor01To);
            parcel.writeString(postOrder.wor01conTel);
            parcel.writeString(postOrder.wor01Invoice);
            parcel.writeString(postOrder.SessionID);
            parcel.writeString(postOrder.wor00Idno);
        }
    }

    public static PostOrder read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key means this object was already rebuilt earlier in the same parcel, so the
        // existing instance is returned instead of a copy.
        if (identityMap.containsKey(identity))
        {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished. Returning it would hand out an unfinished value, so reading stops with an
            // exception.
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return identityMap.get(identity);
        }
        else
        {
            // Reserving a key and storing the empty order under it before any field is read lets
            // nested pax reads that point back to this order resolve to this instance.
            int reservation = identityMap.reserve();
            PostOrder postOrder=new PostOrder();
            identityMap.put(reservation, postOrder);
            postOrder.wor00getTicket = parcel.readString();
            postOrder.wor01DescZ = parcel.readString();
            postOrder.logDate = parcel.readString();
            postOrder.B2BCAgent = parcel.readString();
            postOrder.wor00crs = parcel.readString();
            postOrder.agnt_stfn = parcel.readString();
            postOrder.wor01conPostcode = parcel.readString();
            postOrder.webcity = parcel.readString();
            postOrder.wor01IP = parcel.readString();
            postOrder.wor00ordrin1 = parcel.readString();
            postOrder.wor00conTel = parcel.readString();
            postOrder.wor00ordrin2 = parcel.readString();
            postOrder.InDoor = parcel.readString();
            postOrder.log05SessionId = parcel.readString();
            postOrder.B2bcAgent_eid = parcel.readString();
            postOrder.wor00conFax = parcel.readString();
            postOrder.wor00conTel2 = parcel.readString();
            int paxSize = parcel.readInt();
            ArrayList<pax> paxs;
            // A negative count restores null, replacing the empty list set by PostOrder's field
            // initializer, while a count of 0 gives an empty list.
            if (paxSize < 0)
                paxs = null;
            else
            {
                paxs = new ArrayList<>(paxSize);
                for (int i = 0; i < paxSize; i++)
                    paxs.add(pax$$Parcelable.read(parcel, identityMap));
            }
            // The list is assigned only after all its elements are read, because the strings that
            // follow sit after the pax records in the parcel.
            postOrder.paxs = paxs;
            postOrder.wor00conTel1 = parcel.readString();
            postOrder.wor00agent = parcel.readString();
            postOrder.wor00conTel21 = parcel.readString();
            postOrder.wor01conAddr3 = parcel.readString();
            postOrder.wor00Fsts = parcel.readString();
            postOrder.wor00conTel3 = parcel.readString();
            postOrder.wor00conEmail = parcel.readString();
            postOrder.wor00Update = parcel.readString();
            postOrder.wor01IoDesc = parcel.readString();
            postOrder.wor00Webcode = parcel.readString();
            postOrder.wor01desc = parcel.readString();
            postOrder.wor01title = parcel.readString();
            postOrder.webcountry = parcel.readString();
            postOrder.wor00conMtel = parcel.readString();
            postOrder.webcurr = parcel.readString();
            postOrder.wor00pcc = parcel.readString();
            postOrder.wor00conName = parcel.readString();
            postOrder.wor00comp2 = parcel.readString();
            postOrder.wor00Sales = parcel.readString();
            postOrder.wor01To = parcel.readString();
            postOrder.wor01conTel = parcel.readString();
            postOrder.wor01Invoice = parcel.readString();
            postOrder.SessionID = parcel.readString();
            postOrder.wor00Idno = parcel.readString();
            return postOrder;
        }
    }
}
