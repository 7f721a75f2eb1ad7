/*
 * Parcels a PromoteEventModel whose fields are declared in PromoteEvent in another package,
 * reaching each one through PromoteEvent$$PackageHelper ($FG$ to get, $FS$ to set). write emits an
 * identity key, then strings, ints, a boolean as 0 or 1, two size-prefixed lists and a nested
 * ButtonStatus. read must consume these in exactly that order. Participator and Descriptions
 * entries and the ButtonStatus go through their own wrappers with the same IdentityCollection. A
 * model already written in that collection goes out, and comes back, as its key alone.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.ButtonStatus$$Parcelable;
import com.nornelix.flight.model.datamodels.ParticipatorList;
import com.nornelix.flight.model.datamodels.ParticipatorList$$Parcelable;
import com.nornelix.flight.model.datamodels.PromoteDescription;
import com.nornelix.flight.model.datamodels.PromoteDescription$$Parcelable;
import com.nornelix.flight.model.datamodels.PromoteEvent$$PackageHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoteEventModel$$Parcelable
    implements Parcelable, ParcelWrapper<PromoteEventModel>
{

    private PromoteEventModel promoteEventModel$$0;
    public static final PromoteEventModelParcelableCreator CREATOR = new PromoteEventModelParcelableCreator();

    public PromoteEventModel$$Parcelable(PromoteEventModel promoteeventmodel)
    {
        promoteEventModel$$0 = promoteeventmodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public PromoteEventModel getParcel()
    {
        return promoteEventModel$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write gets a fresh IdentityCollection.
        write(promoteEventModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PromoteEventModel promoteeventmodel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(promoteeventmodel);
        if(identity == -1)
        {
            // Field order from here: start time, status, participators, ID, valid end, prize list,
            // valid start, product number, descriptions, type, name, note, participated flag, end
            // time, state, banner URL; read follows the same sequence.
            parcel.writeInt(identityMap.put(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PromotionStartTime(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Status(promoteeventmodel));
            // A null participator list is sent as -1; otherwise its size goes first and then one
            // record per entry, e.g. 3 followed by three ParticipatorList records.
            if(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Participator(promoteeventmodel) == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Participator(promoteeventmodel).size());
                ParticipatorList participatorlist;
                for(Iterator iterator = PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Participator(promoteeventmodel).iterator(); iterator.hasNext(); ParticipatorList$$Parcelable.write(participatorlist, parcel, flags, identityMap))
                    participatorlist = (ParticipatorList)iterator.next();

            }
            // PromotionID is an int, so the reader must call readInt at this position.
            parcel.writeInt(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PromotionID(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$ValidEndTime(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PrizeList(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$ValidStartTime(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$ProductNo(promoteeventmodel));
            // Same size-prefix scheme as the participators: -1 for null, 0 for an empty list.
            if(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Descriptions(promoteeventmodel) == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Descriptions(promoteeventmodel).size());
                PromoteDescription promotedescription;
                for(Iterator descriptionIterator = PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Descriptions(promoteeventmodel).iterator(); descriptionIterator.hasNext(); PromoteDescription$$Parcelable.write(promotedescription, parcel, flags, identityMap))
                    promotedescription = (PromoteDescription)descriptionIterator.next();

            }
            parcel.writeInt(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$Type(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PromotionName(promoteeventmodel));
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$ImportantNote(promoteeventmodel));
            // The participated flag is written as 1 for true and 0 for false.
            int isParticipatedValue;
            if(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$IsParticipated(promoteeventmodel))
                isParticipatedValue = 1;
            else
                isParticipatedValue = 0;
            parcel.writeInt(isParticipatedValue);
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PromotionEndTime(promoteeventmodel));
            // The nested state is written by its own wrapper, using the same identityMap as the
            // rest of this write.
            ButtonStatus$$Parcelable.write(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$PromotionState(promoteeventmodel), parcel, flags, identityMap);
            parcel.writeString(PromoteEvent$$PackageHelper.accessPromoteEvent$FG$BannerImageURL(promoteeventmodel));
        } else
        {
            // Already written in this pass, so only the key goes out.
            parcel.writeInt(identity);
        }
    }

    public static PromoteEventModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        PromoteEventModel promoteeventmodel;
        // A known key returns the instance rebuilt earlier; a key that is only reserved means a
        // cycle that cannot be resolved, and read throws.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            promoteeventmodel = identityMap.get(identity);
        } else
        {
            // The empty model is stored under its reserved key before any field is read, so nested
            // records that refer back receive this same object.
            int reservation = identityMap.reserve();
            PromoteEventModel created = new PromoteEventModel();
            identityMap.put(reservation, created);
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PromotionStartTime(created, parcel.readString());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$Status(created, parcel.readString());
            // A negative size restores null; otherwise the list is presized and filled with that
            // many entries, so -1 gives null and 0 gives an empty list.
            int participatorSize = parcel.readInt();
            ArrayList participators;
            if(participatorSize < 0)
            {
                participators = null;
            } else
            {
                participators = new ArrayList(participatorSize);
                for(int index = 0; index < participatorSize; index++)
                    participators.add(ParticipatorList$$Parcelable.read(parcel, identityMap));

            }
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$Participator(created, participators);
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PromotionID(created, parcel.readInt());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$ValidEndTime(created, parcel.readString());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PrizeList(created, parcel.readString());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$ValidStartTime(created, parcel.readString());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$ProductNo(created, parcel.readString());
            // Uses the same -1 rule as the participators; starting from null and filling only for
            // sizes of 0 or more has the same effect as the participator branch.
            int descriptionSize = parcel.readInt();
            ArrayList descriptions = null;
            if(descriptionSize >= 0)
            {
                descriptions = new ArrayList(descriptionSize);
                for(int index = 0; index < descriptionSize; index++)
                    descriptions.add(PromoteDescription$$Parcelable.read(parcel, identityMap));

            }
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$Descriptions(created, descriptions);
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$Type(created, parcel.readInt());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PromotionName(created, parcel.readString());
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$ImportantNote(created, parcel.readString());
            boolean isParticipated;
            // Only 1 reads as true; any other int gives false.
            if(parcel.readInt() == 1)
                isParticipated = true;
            else
                isParticipated = false;
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$IsParticipated(created, isParticipated);
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PromotionEndTime(created, parcel.readString());
            // ButtonStatus is read at the same position where it was written, just before the
            // banner URL.
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$PromotionState(created, ButtonStatus$$Parcelable.read(parcel, identityMap));
            PromoteEvent$$PackageHelper.accessPromoteEvent$FS$BannerImageURL(created, parcel.readString());
            promoteeventmodel = created;
        }
        return promoteeventmodel;
    }


    public static final class PromoteEventModelParcelableCreator
        implements Parcelable.Creator<PromoteEventModel$$Parcelable>
    {

        public PromoteEventModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Top-level reads use a fresh IdentityCollection.
            return new PromoteEventModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PromoteEventModel$$Parcelable[] newArray(int size)
        {
            // Parcelable.Creator array factory; the entries start as null.
            return new PromoteEventModel$$Parcelable[size];
        }
    }

}
