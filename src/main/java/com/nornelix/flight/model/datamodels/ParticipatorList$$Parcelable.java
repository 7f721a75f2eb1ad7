/*
 * Carries a ParticipatorList across an Android Parcel by writing an identity key and then two
 * strings, ParticipateID followed by ParticipateDateTime. The instance methods and CREATOR handle
 * a single top-level object, each with its own IdentityCollection. The static write and read
 * accept a shared collection, so a containing wrapper can reuse one across the whole graph. read
 * mirrors the field order of write, and swapping either side would cross the two values.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ParticipatorList$$Parcelable
    implements Parcelable, ParcelWrapper<ParticipatorList>
{

    public ParticipatorList$$Parcelable(ParticipatorList participatorList)
    {
        participatorList$$0 = participatorList;
    }

    public int describeContents()
    {
        return 0;
    }

    public ParticipatorList getParcel()
    {
        return participatorList$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(participatorList$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ParticipatorList participatorList, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // an instance written before is stored only as its id
        int identity = identityCollection.getKey(participatorList);
        // getKey yields -1 for an instance not yet seen, so any other value is a back-reference to
        // one already written.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityCollection.put(participatorList));
            parcel.writeString(participatorList.ParticipateID);
            parcel.writeString(participatorList.ParticipateDateTime);
        }
    }

    public static ParticipatorList read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A known key means the object was already built, or is still being built if its slot is
        // only reserved; the second case throws rather than hand back an unfinished object.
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
        int reservation = identityCollection.reserve();
        ParticipatorList participatorList = new ParticipatorList();
        identityCollection.put(reservation, participatorList);
        // ParticipateID is read first because write emits it first, even though the class declares
        // ParticipateDateTime first.
        participatorList.ParticipateID = parcel.readString();
        participatorList.ParticipateDateTime = parcel.readString();
        return participatorList;
    }

    private ParticipatorList participatorList$$0;
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final ParticipatorListCreator CREATOR = new ParticipatorListCreator();

    public static final class ParticipatorListCreator
        implements android.os.Parcelable.Creator<ParticipatorList$$Parcelable>
    {

        public ParticipatorList$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ParticipatorList$$Parcelable(ParticipatorList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ParticipatorList$$Parcelable[] newArray(int i)
        {
            return new ParticipatorList$$Parcelable[i];
        }
    }

}
