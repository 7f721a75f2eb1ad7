/*
 * Flattens a PromoteEvent into an Android Parcel and rebuilds it, including its lists of
 * ParticipatorList and PromoteDescription entries and its ButtonStatus. write emits an identity id
 * and then the sixteen fields in a fixed order. It hands list elements and the state to the nested
 * classes' static write together with the same IdentityCollection, and read consumes exactly that
 * sequence. Any field added, removed or moved in one method must change identically in the other,
 * or every later value is read from the wrong slot. CREATOR and writeToParcel start a fresh
 * IdentityCollection per top-level call.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoteEvent$$Parcelable implements Parcelable, ParcelWrapper<PromoteEvent> {
    /**
     * The event being carried, set once by the constructor and returned by getParcel.
     */
    private PromoteEvent promoteEvent$$0;
    public static final Parcelable.Creator<PromoteEvent$$Parcelable> CREATOR = new Parcelable.Creator<PromoteEvent$$Parcelable>() {
        @Override
        public PromoteEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new PromoteEvent$$Parcelable(PromoteEvent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PromoteEvent$$Parcelable[] newArray(int i) {
            return new PromoteEvent$$Parcelable[i];
        }
    };

    public static void write(PromoteEvent promoteEvent, Parcel parcel, int i, IdentityCollection identityMap) {
        // An id of -1 means this event has not appeared earlier in the current pass. Otherwise
        // only its id is written, and read returns the object it already built.
        int mapId = identityMap.getKey(promoteEvent);
        if (mapId == -1) {
            parcel.writeInt(identityMap.put(promoteEvent));
            parcel.writeString(promoteEvent.PromotionStartTime);
            parcel.writeString(promoteEvent.Status);
            // Lists are prefixed by a count, with -1 marking null. For example, two participants
            // write 2 followed by two ParticipatorList records, while an empty list writes 0 and
            // nothing else.
            if (promoteEvent.Participator == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(promoteEvent.Participator.size());
                Iterator participator$$LOOP0 = promoteEvent.Participator.iterator();
                while (participator$$LOOP0.hasNext()) {
                    ParticipatorList participatorList = (ParticipatorList)participator$$LOOP0.next();
                    // Passing the shared identityMap means a participator that appears more than
                    // once in this event is written in full only once.
                    ParticipatorList$$Parcelable.write(participatorList, parcel, i, identityMap);
                }
            }
            parcel.writeInt(promoteEvent.PromotionID);
            parcel.writeString(promoteEvent.ValidEndTime);
            parcel.writeString(promoteEvent.PrizeList);
            parcel.writeString(promoteEvent.ValidStartTime);
            parcel.writeString(promoteEvent.ProductNo);
            if (promoteEvent.Descriptions == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(promoteEvent.Descriptions.size());
                Iterator descriptions$$LOOP0 = promoteEvent.Descriptions.iterator();
                while (descriptions$$LOOP0.hasNext()) {
                    PromoteDescription promoteDescription = (PromoteDescription)descriptions$$LOOP0.next();
                    PromoteDescription$$Parcelable.write(promoteDescription, parcel, i, identityMap);
                }
            }
            parcel.writeInt(promoteEvent.Type);
            parcel.writeString(promoteEvent.PromotionName);
            parcel.writeString(promoteEvent.ImportantNote);
            // The boolean travels as an int: 1 for true, 0 for false.
            parcel.writeInt(promoteEvent.IsParticipated ? 1 : 0);
            parcel.writeString(promoteEvent.PromotionEndTime);
            // The state is delegated to ButtonStatus$$Parcelable with the same identity map, so
            // its data sits between PromotionEndTime and BannerImageURL.
            ButtonStatus$$Parcelable.write(promoteEvent.PromotionState, parcel, i, identityMap);
            parcel.writeString(promoteEvent.BannerImageURL);
            return;
        }
        parcel.writeInt(mapId);
    }

    public static PromoteEvent read(Parcel parcel, IdentityCollection identityMap) {
        PromoteEvent promoteEvent;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            boolean isReserved = identityMap.isReserved(identity);
            if (!isReserved) {
                promoteEvent = identityMap.get(identity);
                return promoteEvent;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservation = identityMap.reserve();
        promoteEvent = new PromoteEvent();
        // Registering the new event before its fields are read means a later id referring to it
        // resolves to this object.
        identityMap.put(reservation, promoteEvent);
        promoteEvent.PromotionStartTime = parcel.readString();
        promoteEvent.Status = parcel.readString();
        int int$ParticipatorSize = parcel.readInt();
        java.util.ArrayList<ParticipatorList> participator;
        // A negative count restores null, which keeps null and empty lists distinct: -1 gives
        // null, and 0 gives an empty ArrayList.
        if (int$ParticipatorSize < 0) {
            participator = null;
        }
        else {
            // Capacity is taken from the count just read, and exactly that many element records
            // are consumed so reading stays aligned with write.
            participator = new java.util.ArrayList<ParticipatorList>(int$ParticipatorSize);
            for (int participatorIndex = 0; participatorIndex < int$ParticipatorSize; ++participatorIndex) {
                ParticipatorList participatorList = ParticipatorList$$Parcelable.read(parcel, identityMap);
                participator.add(participatorList);
            }
        }
        promoteEvent.Participator = participator;
        promoteEvent.PromotionID = parcel.readInt();
        promoteEvent.ValidEndTime = parcel.readString();
        promoteEvent.PrizeList = parcel.readString();
        promoteEvent.ValidStartTime = parcel.readString();
        promoteEvent.ProductNo = parcel.readString();
        int descriptions$$Size = parcel.readInt();
        java.util.ArrayList<PromoteDescription> descriptions;
        if (descriptions$$Size < 0) {
            descriptions = null;
        }
        else {
            descriptions = new java.util.ArrayList<PromoteDescription>(descriptions$$Size);
            for (int descriptionsIndex = 0; descriptionsIndex < descriptions$$Size; ++descriptionsIndex) {
                PromoteDescription descriptionsElement = PromoteDescription$$Parcelable.read(parcel, identityMap);
                descriptions.add(descriptionsElement);
            }
        }
        promoteEvent.Descriptions = descriptions;
        promoteEvent.Type = parcel.readInt();
        promoteEvent.PromotionName = parcel.readString();
        promoteEvent.ImportantNote = parcel.readString();
        boolean isParticipated;
        // Only the value 1 yields true; any other int read here becomes false.
        if (parcel.readInt() == 1) {
            isParticipated = true;
        }
        else {
            isParticipated = false;
        }
        promoteEvent.IsParticipated = isParticipated;
        promoteEvent.PromotionEndTime = parcel.readString();
        // Must be read at this point, after PromotionEndTime, because write emitted the state
        // there.
        promoteEvent.PromotionState = ButtonStatus$$Parcelable.read(parcel, identityMap);
        promoteEvent.BannerImageURL = parcel.readString();
        return promoteEvent;
    }

    public PromoteEvent$$Parcelable(PromoteEvent promoteEvent) {
        this.promoteEvent$$0 = promoteEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PromoteEvent$$Parcelable.write(this.promoteEvent$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public PromoteEvent getParcel() {
        return this.promoteEvent$$0;
    }
}
