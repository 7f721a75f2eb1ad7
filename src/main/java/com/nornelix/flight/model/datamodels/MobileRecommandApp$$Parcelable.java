/*
 * Parcels a MobileRecommandApp as an identity key followed by its thirteen fields, and reads them
 * back in the identical order. The two booleans travel as ints, and the remaining fields as ints
 * and strings. Within one write or read call, an instance met again goes out as only its key and
 * comes back as the same object.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileRecommandApp$$Parcelable
    implements Parcelable, ParcelWrapper<MobileRecommandApp>
{

    public static final MobileRecommandAppCreator CREATOR = new MobileRecommandAppCreator();
    private MobileRecommandApp mobileRecommandApp;

    public MobileRecommandApp$$Parcelable(MobileRecommandApp mobileRecommandApp)
    {
        this.mobileRecommandApp = mobileRecommandApp;
    }

    public static MobileRecommandApp read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            MobileRecommandApp app = new MobileRecommandApp();
            // The app is registered under its reservation before its fields are read, so any later
            // occurrence of this key in the same read returns this instance.
            identityMap.put(reservation, app);
            boolean staple;
            // Write emits 1 for true and 0 for false, and this check treats any value other than 1
            // as false. For example, a stored 2 would come back as false.
            if(parcel.readInt() == 1)
                staple = true;
            else
                staple = false;
            app.IsStaple = staple;
            app.VersionNo = parcel.readString();
            // Ints and strings are interleaved here (string, int, string, string, int), and read
            // must follow exactly the type sequence that write produced.
            app.ProductID = parcel.readInt();
            app.ProductNumber = parcel.readString();
            app.VersionList = parcel.readString();
            app.SuggestAppsID = parcel.readInt();
            app.IconURL = parcel.readString();
            app.ChineseName = parcel.readString();
            boolean share;
            if(parcel.readInt() == 1)
                share = true;
            else
                share = false;
            app.IsShare = share;
            app.AppID = parcel.readInt();
            app.Plateform = parcel.readInt();
            app.AppStoreURL = parcel.readString();
            app.CommentURL = parcel.readString();
            return app;
        }
    }

    public static void write(MobileRecommandApp app, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A result of -1 means this app has not yet been written in the current call.
        int key = identityMap.getKey(app);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(app));
            // The field order mirrors read(): IsStaple comes first, then VersionNo, and IsShare
            // sits between ChineseName and AppID. Any mismatch misaligns every later field.
            parcel.writeInt(app.IsStaple ? 1 : 0);
            parcel.writeString(app.VersionNo);
            parcel.writeInt(app.ProductID);
            parcel.writeString(app.ProductNumber);
            parcel.writeString(app.VersionList);
            parcel.writeInt(app.SuggestAppsID);
            parcel.writeString(app.IconURL);
            parcel.writeString(app.ChineseName);
            parcel.writeInt(app.IsShare ? 1 : 0);
            parcel.writeInt(app.AppID);
            parcel.writeInt(app.Plateform);
            parcel.writeString(app.AppStoreURL);
            parcel.writeString(app.CommentURL);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public MobileRecommandApp getParcel()
    {
        return mobileRecommandApp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(mobileRecommandApp, parcel, i, new IdentityCollection());
    }

    public static final class MobileRecommandAppCreator
        implements Parcelable.Creator<MobileRecommandApp$$Parcelable>
    {

        @Override
        public MobileRecommandApp$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MobileRecommandApp$$Parcelable(MobileRecommandApp$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MobileRecommandApp$$Parcelable[] newArray(int size)
        {
            return new MobileRecommandApp$$Parcelable[size];
        }
    }
}
