/*
 * Lets a ButtonStatus travel through an Android Parcel by copying its four string fields in a
 * fixed order. Parceler's IdentityCollection tracks which instances have already been handled
 * during one pass. writeToParcel calls write with a fresh collection. write emits an identity int
 * and, the first time an object appears, its fields. CREATOR.createFromParcel calls read with a
 * fresh collection, which reads that int and either returns an instance already built or builds
 * and fills a new one. read and write must keep the same field order.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ButtonStatus$$Parcelable
    implements Parcelable, ParcelWrapper<ButtonStatus>
{

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final ButtonStatusParcelCreator CREATOR = new ButtonStatusParcelCreator();
    private ButtonStatus buttonStatus$$0;

    public ButtonStatus$$Parcelable(ButtonStatus buttonStatus)
    {
        buttonStatus$$0 = buttonStatus;
    }

    public static ButtonStatus read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is the identity key that write placed in front of the fields.
        int identity = parcel.readInt();
        // A known key that is still only reserved means the object is referring back to itself
        // while being built, so reading stops. Otherwise the already-built instance is shared.
        if (identityMap.containsKey(identity))
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        // The slot is reserved and then filled with the new object before its fields are read.
        int reservation = identityMap.reserve();
        ButtonStatus buttonstatus = new ButtonStatus();
        identityMap.put(reservation, buttonstatus);
        // The order Finished, CanParticipate, NotStart, HasParticipated must match write. It
        // differs from the declaration order in ButtonStatus.
        buttonstatus.Finished = parcel.readString();
        buttonstatus.CanParticipate = parcel.readString();
        buttonstatus.NotStart = parcel.readString();
        buttonstatus.HasParticipated = parcel.readString();
        return buttonstatus;
    }

    public static void write(ButtonStatus buttonstatus, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written. If the same ButtonStatus is written twice
        // in one pass, its fields go out once and the second time only its key.
        int identity = identityMap.getKey(buttonstatus);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the object and returns its new key. The key is written before the
            // fields, so read meets it first.
            parcel.writeInt(identityMap.put(buttonstatus));
            parcel.writeString(buttonstatus.Finished);
            parcel.writeString(buttonstatus.CanParticipate);
            parcel.writeString(buttonstatus.NotStart);
            parcel.writeString(buttonstatus.HasParticipated);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ButtonStatus getParcel()
    {
        return buttonStatus$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per call means shared instances are only detected within this one
        // write.
        write(buttonStatus$$0, parcel, i, new IdentityCollection());
    }


    public static final class ButtonStatusParcelCreator
        implements Parcelable.Creator<ButtonStatus$$Parcelable>
    {

        @Override
        public ButtonStatus$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ButtonStatus$$Parcelable(ButtonStatus$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ButtonStatus$$Parcelable[] newArray(int i)
        {
            return new ButtonStatus$$Parcelable[i];
        }

        ButtonStatusParcelCreator()
        {
            super();
        }
    }

}
