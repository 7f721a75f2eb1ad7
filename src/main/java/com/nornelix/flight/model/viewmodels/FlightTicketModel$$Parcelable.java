/*
 * Copies a FlightTicketModel into an Android Parcel and rebuilds it from one. writeToParcel and
 * the CREATOR both start a new IdentityCollection and pass it to the static write and read
 * methods. Those methods share it with the element wrappers, so a repeated object is written once
 * and later appears only as its key. The stream is an identity int followed by flightSegmentList,
 * flightSegInfoList, the nested SegmentList, addAmtData, flightSegmentData and TicketRuleData, in
 * that order. read must take the fields back in exactly the order write puts them, or every later
 * value is read from the wrong place.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.AddAmt$$Parcelable;
import com.nornelix.flight.model.datamodels.FlightSegInfo;
import com.nornelix.flight.model.datamodels.FlightSegInfo$$Parcelable;
import com.nornelix.flight.model.datamodels.FlightSegment;
import com.nornelix.flight.model.datamodels.FlightSegment$$Parcelable;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.datamodels.Segment$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightTicketModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightTicketModel>
{

    public FlightTicketModel$$Parcelable(FlightTicketModel flightticketmodel)
    {
        flightTicketModel = flightticketmodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public FlightTicketModel getParcel()
    {
        return flightTicketModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per parcel means identity keys only have meaning within this
        // one write pass.
        write(flightTicketModel, parcel, i, new IdentityCollection());
    }

    private FlightTicketModel flightTicketModel;
    public static final FlightTicketModelCreator CREATOR = new FlightTicketModelCreator();

    public static final class FlightTicketModelCreator
        implements android.os.Parcelable.Creator<FlightTicketModel$$Parcelable>
    {

        public FlightTicketModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Uses a fresh IdentityCollection, which matches the one writeToParcel started, so key
            // numbering on the read side lines up with the keys written.
            return new FlightTicketModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FlightTicketModel$$Parcelable[] newArray(int i)
        {
            return new FlightTicketModel$$Parcelable[i];
        }

    }


    /**
     * Reads the identity int first. A key that is already known returns the instance built earlier
     * without reading any more bytes. An unknown key builds a new model and reads its six fields.
     * For example, if the same model appears twice in one parcel, the first read consumes all of
     * its fields and the second consumes only the key.
     */
    public static FlightTicketModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        FlightTicketModel flightticketmodel;
        if(identityMap.containsKey(identity))
        {
            // A key that is reserved but has no instance yet would mean a cycle back into an
            // object still under construction, so reading stops with an exception.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            flightticketmodel = identityMap.get(identity);
        } else
        {
            // The new instance is stored under the reserved key before its fields are read. Any
            // nested reference back to this model inside the lists then resolves to this same
            // object.
            int reservation = identityMap.reserve();
            flightticketmodel = new FlightTicketModel();
            identityMap.put(reservation, flightticketmodel);
            ArrayList<FlightSegInfo> segInfoList;
            ArrayList<FlightSegment> segmentList;
            int segInfoCount;
            int index;
            int segmentCount;
            // A negative count stands for a null list and a count of zero for an empty list. For
            // example, the bytes -1 give null, while 0 gives an empty ArrayList with no element
            // reads.
            if((segmentCount = parcel.readInt()) < 0)
            {
                segmentList = null;
            } else
            {
                segmentList = new ArrayList<FlightSegment>(segmentCount);
                for(index = 0; index < segmentCount; index++)
                    segmentList.add(FlightSegment$$Parcelable.read(parcel, identityMap));

            }
            flightticketmodel.flightSegmentList = segmentList;
            if((segInfoCount = parcel.readInt()) < 0)
            {
                segInfoList = null;
            } else
            {
                segInfoList = new ArrayList<FlightSegInfo>(segInfoCount);
                for(int infoIndex = 0; infoIndex < segInfoCount; infoIndex++)
                    segInfoList.add(FlightSegInfo$$Parcelable.read(parcel, identityMap));

            }
            flightticketmodel.flightSegInfoList = segInfoList;
            int outerCount;
            int outerIndex;
            ArrayList<Segment> innerList;
            ArrayList<ArrayList<Segment>> outerList;
            // The nested list is read as an outer count, then each inner list as its own count or
            // -1. For example, the ints 2, -1, 1 followed by one Segment give [null, [segment]].
            if((outerCount = parcel.readInt()) < 0)
            {
                outerList = null;
            } else
            {
                outerList = new ArrayList<ArrayList<Segment>>(outerCount);
                for(outerIndex = 0; outerIndex < outerCount; outerIndex++)
                {
                    int innerCount;
                    if((innerCount = parcel.readInt()) < 0)
                    {
                        innerList = null;
                    } else
                    {
                        innerList = new ArrayList<Segment>(innerCount);
                        for(int innerIndex = 0; innerIndex < innerCount; innerIndex++)
                            innerList.add(Segment$$Parcelable.read(parcel, identityMap));

                    }
                    outerList.add(innerList);
                }

            }
            flightticketmodel.SegmentList = outerList;
            // These two single objects come after all the lists, matching the order of the two
            // calls in write.
            flightticketmodel.addAmtData = AddAmt$$Parcelable.read(parcel, identityMap);
            flightticketmodel.flightSegmentData = FlightSegment$$Parcelable.read(parcel, identityMap);
            int ruleCount;
            ArrayList<TicketRuleModel> ruleList;
            if((ruleCount = parcel.readInt()) < 0)
            {
                ruleList = null;
            } else
            {
                ruleList = new ArrayList<TicketRuleModel>(ruleCount);
                for(int ruleIndex = 0; ruleIndex < ruleCount; ruleIndex++)
                    ruleList.add(TicketRuleModel$$Parcelable.read(parcel, identityMap));

            }
            flightticketmodel.TicketRuleData = ruleList;
        }
        return flightticketmodel;
    }

    /**
     * Writes only the identity key when this model was already written in this pass. Otherwise put
     * assigns and returns a new key, which is written before the fields so read can register the
     * instance before it reads them.
     */
    public static void write(FlightTicketModel flightticketmodel, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(flightticketmodel);
        if(identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(identityMap.put(flightticketmodel));
            if(flightticketmodel.flightSegmentList == null)
            {
                // -1 marks a null list. read turns any negative count back into null.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(flightticketmodel.flightSegmentList.size());
                ArrayList<FlightSegment> segmentList = flightticketmodel.flightSegmentList;
                int size = segmentList.size();
                int index = 0;
                // n only counts the iterations and index does the indexing. Both advance together,
                // so every element is written once, in list order.
                for(int n = 0; n < size; n++)
                    FlightSegment$$Parcelable.write(segmentList.get(index++), parcel, i, identityMap);

            }
            if(flightticketmodel.flightSegInfoList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(flightticketmodel.flightSegInfoList.size());
                ArrayList<FlightSegInfo> segInfoList = flightticketmodel.flightSegInfoList;
                int size = segInfoList.size();
                int index = 0;
                for(int n = 0; n < size; n++)
                    FlightSegInfo$$Parcelable.write(segInfoList.get(index++), parcel, i, identityMap);

            }
            if(flightticketmodel.SegmentList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(flightticketmodel.SegmentList.size());
                Iterator<ArrayList<Segment>> iterator = flightticketmodel.SegmentList.iterator();
                // The do/while with a break on !hasNext() behaves like a plain while loop over the
                // outer list. An empty outer list writes only its size, 0.
                do
                {
                    if(!iterator.hasNext())
                        break;
                    ArrayList<Segment> innerList = iterator.next();
                    // A null inner list is written as -1, so read puts null back into that outer
                    // slot instead of an empty list.
                    if(innerList == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(innerList.size());
                        Iterator<Segment> innerIterator = innerList.iterator();
                        while(innerIterator.hasNext()) 
                        {
                            Segment segment = innerIterator.next();
                            Segment$$Parcelable.write(segment, parcel, i, identityMap);
                        }
                    }
                } while(true);
            }
            AddAmt$$Parcelable.write(flightticketmodel.addAmtData, parcel, i, identityMap);
            FlightSegment$$Parcelable.write(flightticketmodel.flightSegmentData, parcel, i, identityMap);
            // The rule list goes last, using the same count-or-minus-one scheme as the other
            // lists.
            if(flightticketmodel.TicketRuleData == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(flightticketmodel.TicketRuleData.size());
                ArrayList<TicketRuleModel> ruleList = flightticketmodel.TicketRuleData;
                int size = ruleList.size();
                int index = 0;
                for(int n = 0; n < size; n++)
                    TicketRuleModel$$Parcelable.write(ruleList.get(index++), parcel, i, identityMap);

            }
        }
    }
}
