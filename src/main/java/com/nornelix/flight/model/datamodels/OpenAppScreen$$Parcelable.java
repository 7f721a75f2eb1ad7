/*
 * Parcels an OpenAppScreen as an identity key followed by the ScreenID and Data strings, and
 * rebuilds it by reading the same three values in order. Within one write or read call, an
 * IdentityCollection maps each instance to a key, so a repeated reference becomes just its key and
 * comes back as the same object.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenAppScreen$$Parcelable
    implements Parcelable, ParcelWrapper<OpenAppScreen>
{

    public static final OpenAppScreenCreator CREATOR = new OpenAppScreenCreator();
    private OpenAppScreen openAppScreen;

    public OpenAppScreen$$Parcelable(OpenAppScreen openAppScreen)
    {
        this.openAppScreen = openAppScreen;
    }

    public static OpenAppScreen read(Parcel parcel, IdentityCollection identityMap)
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
            OpenAppScreen screen = new OpenAppScreen();
            identityMap.put(reservation, screen);
            // ScreenID must be read before Data because write emits them in that order, and
            // parceled strings carry no field names.
            screen.ScreenID = parcel.readString();
            screen.Data = parcel.readString();
            return screen;
        }
    }

    public static void write(OpenAppScreen screen, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(screen);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns and returns the key that read consumes as its first int.
            parcel.writeInt(identityMap.put(screen));
            parcel.writeString(screen.ScreenID);
            parcel.writeString(screen.Data);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public OpenAppScreen getParcel()
    {
        return openAppScreen;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a fresh IdentityCollection, so keys are never shared between
        // separate parcels.
        write(openAppScreen, parcel, i, new IdentityCollection());
    }

    public static final class OpenAppScreenCreator
        implements Parcelable.Creator<OpenAppScreen$$Parcelable>
    {

        @Override
        public OpenAppScreen$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OpenAppScreen$$Parcelable(OpenAppScreen$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenAppScreen$$Parcelable[] newArray(int size)
        {
            return new OpenAppScreen$$Parcelable[size];
        }
    }
}
