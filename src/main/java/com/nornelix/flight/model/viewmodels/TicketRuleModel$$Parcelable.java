/*
 * Wraps a TicketRuleModel so it can travel in an Android Parcel, using Parceler's identity keys to
 * write each instance once per parcel. writeToParcel and CREATOR open a fresh IdentityCollection
 * and call the static write and read, which other wrappers can call with a shared collection. An
 * instance is encoded as its key followed by the Content and Title strings.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class TicketRuleModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.TicketRuleModel> {
  /**
   * The wrapped model; getParcel returns this reference.
   */
  private com.nornelix.flight.model.viewmodels.TicketRuleModel ticketRuleModel;

  public TicketRuleModel$$Parcelable(com.nornelix.flight.model.viewmodels.TicketRuleModel ticketRuleModel$$2) {
    ticketRuleModel = ticketRuleModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write begins with an empty IdentityCollection, so keys never carry over
    // between parcels.
    write(ticketRuleModel, parcel, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.viewmodels.TicketRuleModel ticketRuleModel$$3, android.os.Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
    int identity$$1 = identityCollection$$1.getKey(ticketRuleModel$$3);
    // An instance already recorded in the collection is written as its key alone.
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityCollection$$1.put(ticketRuleModel$$3));
      // Content is written before Title, the reverse of their declaration order; read must take
      // them in the same order or the two strings swap.
      parcel$$2.writeString(ticketRuleModel$$3.Content);
      parcel$$2.writeString(ticketRuleModel$$3.Title);
    }
  }

  @Override
  public com.nornelix.flight.model.viewmodels.TicketRuleModel getParcel() {
    return ticketRuleModel;
  }

  public static final Parcelable.Creator<com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable> CREATOR = new Parcelable.Creator<com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable>() {
    @Override
    public com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable[] newArray(int size) {
      return new com.nornelix.flight.model.viewmodels.TicketRuleModel$$Parcelable[size];
    }
  };

  public static com.nornelix.flight.model.viewmodels.TicketRuleModel read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    // A known identity returns the instance that was already built. If that identity is still
    // under construction, a ParcelerRuntimeException is thrown.
    if (identityCollection$$2.containsKey(identity$$2)) {
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$2.get(identity$$2);
    } else {
      // The key is reserved and immediately bound to the new object, so a later occurrence of the
      // same key in this parcel returns this instance.
      int key$$3 = identityCollection$$2.reserve();
      com.nornelix.flight.model.viewmodels.TicketRuleModel ticketRuleModel$$4 = new com.nornelix.flight.model.viewmodels.TicketRuleModel();
      identityCollection$$2.put(key$$3, ticketRuleModel$$4);
      ticketRuleModel$$4.Content = parcel$$4.readString();
      ticketRuleModel$$4.Title = parcel$$4.readString();
      return ticketRuleModel$$4;
    }
  }
}
