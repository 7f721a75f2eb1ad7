/*
 * Moves a Token through an Android Parcel with Parceler's identity tracking. write sends an
 * identity key, then six strings and the nullable IsActive flag in a fixed order, and read repeats
 * that order exactly. writeToParcel and the Creator each start a fresh IdentityCollection, and a
 * Token already written in the same pass is written again as its key alone.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Token$$Parcelable
        implements Parcelable, ParcelWrapper<Token> {

	/**
	 * Android requires this field, named CREATOR, to turn parcel data back into a
	 * Token$$Parcelable.
	 */
	public static final Creator CREATOR = new Creator();
	private Token token;

	public Token$$Parcelable(Token token) {
		this.token = token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(token, parcel, flags, new IdentityCollection());
	}

	public static void write(Token token, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(token);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(token));
			parcel.writeString(token.TokenType);
			parcel.writeString(token.RefreshDateTime);
			// IsActive is a Boolean that may be null, so it is written with a presence int: -1 for
			// null, or 1 followed by 1 for true or 0 for false.
			if (token.IsActive == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(token.IsActive ? 1 : 0);
			}
			parcel.writeString(token.CreateDateTime);
			parcel.writeString(token.ExpireDateTime);
			parcel.writeString(token.ApplicationID);
			parcel.writeString(token.TokenValue);
		}
	}

	@Override
	public Token getParcel() {
		return token;
	}

	public static Token read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (!identityMap.containsKey(identity)) {
			int reservation = identityMap.reserve();
			Token token = new Token();
			// Storing the instance under its reservation before reading its fields means the map
			// holds a finished object under this key.
			identityMap.put(reservation, token);
			token.TokenType = parcel.readString();
			token.RefreshDateTime = parcel.readString();
			// The first readInt is the presence marker. Only when it is not negative is a second
			// int read as the value, so null takes one int and a set value takes two.
			token.IsActive =  parcel.readInt() < 0 ? null : parcel.readInt() == 1;
			token.CreateDateTime = parcel.readString();
			token.ExpireDateTime = parcel.readString();
			token.ApplicationID = parcel.readString();
			token.TokenValue =  parcel.readString();
			return token;
		}
		// A known key that is no longer only reserved maps to a finished Token, which is returned;
		// a still-reserved key ends in an exception.
		if (!identityMap.isReserved(identity))
			return identityMap.get(identity);
		throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
	}

	public static final class Creator
            implements android.os.Parcelable.Creator<Token$$Parcelable> {

		@Override
		public Token$$Parcelable createFromParcel(Parcel parcel) {
			return new Token$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Token$$Parcelable[] newArray(int size) {
			return new Token$$Parcelable[size];
		}
	}

}
