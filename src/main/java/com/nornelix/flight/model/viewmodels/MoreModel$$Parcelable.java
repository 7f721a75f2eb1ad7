/*
 * Copies a MoreModel into an Android Parcel and rebuilds it. writeToParcel and the CREATOR each
 * start a new IdentityCollection for the static write and read methods, which pass it to the
 * InquiryType and MobileRecommandApp wrappers. After the identity int come two lists,
 * inquiryTypeList and then MobileRecommandAppList. Each list is a count followed by that many
 * elements, with -1 standing for a null list. read must take the two lists in the same order write
 * puts them, or the second list's count would be read from the first list's data.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.InquiryType;
import com.nornelix.flight.model.datamodels.InquiryType$$Parcelable;
import com.nornelix.flight.model.datamodels.MobileRecommandApp;
import com.nornelix.flight.model.datamodels.MobileRecommandApp$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MoreModel$$Parcelable
    implements Parcelable, ParcelWrapper<MoreModel>
{

    public MoreModel$$Parcelable(MoreModel moremodel)
    {
        moreModel = moremodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public MoreModel getParcel()
    {
        return moreModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(moreModel, parcel, i, new IdentityCollection());
    }

    private MoreModel moreModel;
    public static final MoreModelCreator CREATOR = new MoreModelCreator();

    public static final class MoreModelCreator
        implements android.os.Parcelable.Creator<MoreModel$$Parcelable>
    {

        public MoreModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MoreModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MoreModel$$Parcelable[] newArray(int i)
        {
            return new MoreModel$$Parcelable[i];
        }

    }


    /**
     * A known identity returns the instance built earlier and reads nothing else. A reserved key
     * with no object yet means a construction loop and raises an exception. A new key builds the
     * model and reads both lists.
     */
    public static MoreModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        MoreModel moremodel;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            moremodel = identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            moremodel = new MoreModel();
            // The instance is stored under its reserved key before the lists are read, so any
            // element that refers back to this model gets the same object.
            identityMap.put(reservation, moremodel);
            ArrayList<InquiryType> inquiryTypeList;
            int count;
            int index;
            // A negative count yields null and zero yields an empty list. For example, the ints 0,
            // -1 give an empty inquiry list and a null app list.
            if((count = parcel.readInt()) < 0)
            {
                inquiryTypeList = null;
            } else
            {
                inquiryTypeList = new ArrayList<InquiryType>(count);
                for(index = 0; index < count; index++)
                    inquiryTypeList.add(InquiryType$$Parcelable.read(parcel, identityMap));

            }
            moremodel.inquiryTypeList = inquiryTypeList;
            ArrayList<MobileRecommandApp> appList;
            int appCount;
            if((appCount = parcel.readInt()) < 0)
            {
                appList = null;
            } else
            {
                appList = new ArrayList<MobileRecommandApp>(appCount);
                for(int appIndex = 0; appIndex < appCount; appIndex++)
                    appList.add(MobileRecommandApp$$Parcelable.read(parcel, identityMap));

            }
            moremodel.MobileRecommandAppList = appList;
        }
        return moremodel;
    }

    /**
     * Writes only the key for a model already seen in this pass. Otherwise put gives a new key,
     * which goes out first, followed by both lists.
     */
    public static void write(MoreModel moremodel, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(moremodel);
        if(identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(identityMap.put(moremodel));
            if(moremodel.inquiryTypeList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(moremodel.inquiryTypeList.size());
                ArrayList<InquiryType> inquiryTypeList = moremodel.inquiryTypeList;
                int size = inquiryTypeList.size();
                int index = 0;
                // n counts iterations and index picks the element. They advance together, so
                // elements are written in list order, once each.
                for(int n = 0; n < size; n++)
                    InquiryType$$Parcelable.write(inquiryTypeList.get(index++), parcel, i, identityMap);

            }
            // This list is written after the inquiry list, matching the order in read.
            if(moremodel.MobileRecommandAppList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(moremodel.MobileRecommandAppList.size());
                ArrayList<MobileRecommandApp> appList = moremodel.MobileRecommandAppList;
                int size = appList.size();
                int index = 0;
                for(int n = 0; n < size; n++)
                    MobileRecommandApp$$Parcelable.write(appList.get(index++), parcel, i, identityMap);

            }
        }
    }



}
