/*
 * Converts a TicketRule to and from an Android Parcel and wraps the rule so it fits the Parcelable
 * contract. write pushes the rule's fields one at a time in a fixed order, and read pulls them
 * back in that same order into a new TicketRule. A Parcel carries no field names, so the two
 * sequences must match exactly. Both methods pass one IdentityCollection down to the nested
 * Tkpd50Desc, Tktb50Desc, Tkpd60Desc and Tkpd30Desc readers and writers. An object met twice in
 * one pass is therefore stored once and restored as a single shared instance.
 */
package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TicketRule$$Parcelable implements Parcelable, ParcelWrapper<TicketRule> {
  /**
   * Holds the rule to be sent, or the one just rebuilt by createFromParcel; getParcel hands it
   * back.
   */
  private TicketRule ticketRule;

  /**
   * Only keeps the reference; nothing is read or written until writeToParcel runs.
   */
  public TicketRule$$Parcelable(TicketRule ticketRule) {
    this.ticketRule = ticketRule;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection on each call limits reference sharing to this one write. This
    // matches the fresh collection that createFromParcel uses on the reading side.
    TicketRule$$Parcelable.write(ticketRule, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or the full rule, and in both cases the first int is a key from
   * identitySet. If the rule was already written in this pass, getKey finds it and only that key
   * goes out. Otherwise put assigns a new key, which is written ahead of the fields. Example: a
   * rule reached twice in one pass writes its whole field list the first time and a single int the
   * second time.
   */
  public static void write(TicketRule ticketRule, Parcel parcel, int flags, IdentityCollection identitySet) {
    int identity = identitySet.getKey(ticketRule);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identitySet.put(ticketRule));
      // From here on the order of writes is the wire format. read consumes the same fields in
      // exactly this sequence, so inserting, removing or reordering a line here without the
      // matching change in read shifts every later value into the wrong field.
      parcel.writeInt(ticketRule.pd00_stop2);
      parcel.writeInt(ticketRule.pd00_stop1);
      parcel.writeString(ticketRule.tktype3Name);
      parcel.writeString(ticketRule.pr00_carr);
      parcel.writeString(ticketRule.pr00_tdate);
      parcel.writeString(ticketRule.pd00_otdate);
      parcel.writeString(ticketRule.pr00_rtidseq);
      // The nested object goes through its own writer with the same identitySet and flags, so its
      // keys live in the same collection as this rule's key.
      Tkpd50Desc$$Parcelable.write(ticketRule.Tkpd50Desc, parcel, flags, identitySet);
      parcel.writeString(ticketRule.pd00_open_kind);
      parcel.writeString(ticketRule.pd00_tkproj2);
      parcel.writeString(ticketRule.bg00_tcity);
      parcel.writeString(ticketRule.bg00_fcountry);
      parcel.writeString(ticketRule.pd00_bkind);
      parcel.writeString(ticketRule.pd00_card);
      // Booleans travel as ints: true is written as 1 and false as 0.
      parcel.writeInt(ticketRule.pr00_tkpriod_kind ? 1 : 0);
      parcel.writeString(ticketRule.bg00_trancountry);
      // Each list is prefixed by its length, and -1 marks null so that read can tell a null list
      // from an empty one. Example: null writes just -1, an empty list writes 0, and a list of two
      // strings writes 2 followed by both strings.
      if (ticketRule.Tkpd40Desc == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ticketRule.Tkpd40Desc.size());
        for (String element : ticketRule.Tkpd40Desc) {
          parcel.writeString(element);
        }
      }
      parcel.writeString(ticketRule.bg00_fcountry2);
      parcel.writeInt(ticketRule.pd00_days);
      parcel.writeString(ticketRule.pd00_btdate);
      parcel.writeString(ticketRule.Tktb502Desc);
      parcel.writeInt(ticketRule.pd00_stop_all);
      parcel.writeString(ticketRule.bg00_fcity2);
      parcel.writeInt(ticketRule.pd00_stop_free ? 1 : 0);
      parcel.writeString(ticketRule.pd00_oftime);
      parcel.writeString(ticketRule.pd00_tkproj);
      parcel.writeString(ticketRule.pd00_cls_type);
      parcel.writeString(ticketRule.pd00_ofdate);
      parcel.writeInt(ticketRule.pd00_foc);
      parcel.writeString(ticketRule.pd00_bttime);
      if (ticketRule.Tktb50Desc == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ticketRule.Tktb50Desc.size());
        // Each element goes through its own class's writer with the shared identitySet, so an
        // element object that repeats is written in full once and as a key afterwards.
        for (Tktb50Desc element : ticketRule.Tktb50Desc) {
          Tktb50Desc$$Parcelable.write(element, parcel, flags, identitySet);
        }
      }
      parcel.writeString(ticketRule.bg00_trancity6);
      parcel.writeString(ticketRule.carr_name);
      parcel.writeString(ticketRule.bg00_trancity4);
      parcel.writeString(ticketRule.tb90_name);
      parcel.writeString(ticketRule.bg00_trancity5);
      parcel.writeString(ticketRule.bg00_trancity2);
      parcel.writeString(ticketRule.bg00_trancity3);
      parcel.writeString(ticketRule.bg00_tcountry);
      parcel.writeString(ticketRule.pd00_cls_kind);
      parcel.writeString(ticketRule.pd00_open);
      // Parcel has no BigDecimal writer, so the amount goes through Java serialization; read casts
      // it back.
      parcel.writeSerializable(ticketRule.pd00_etkt_amt);
      parcel.writeInt(ticketRule.pd00_booking_days);
      parcel.writeString(ticketRule.pd00_bfdate);
      parcel.writeString(ticketRule.pd00_ottime);
      parcel.writeString(ticketRule.bg00_fcity);
      if (ticketRule.Tkpd60Desc == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ticketRule.Tkpd60Desc.size());
        for (Tkpd60Desc element : ticketRule.Tkpd60Desc) {
          Tkpd60Desc$$Parcelable.write(element, parcel, flags, identitySet);
        }
      }
      parcel.writeString(ticketRule.pd00_mixcls5);
      parcel.writeInt(ticketRule.pr00_tkpriod);
      parcel.writeString(ticketRule.pd00_tktype2);
      parcel.writeInt(ticketRule.pd00_act);
      parcel.writeString(ticketRule.pd00_tktype3);
      parcel.writeString(ticketRule.bg00_rtow);
      if (ticketRule.Tkpd30Desc == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ticketRule.Tkpd30Desc.size());
        for (Tkpd30Desc element : ticketRule.Tkpd30Desc) {
          Tkpd30Desc$$Parcelable.write(element, parcel, flags, identitySet);
        }
      }
      parcel.writeInt(ticketRule.pd00_open_days);
      parcel.writeString(ticketRule.pd00_mixcls1);
      parcel.writeString(ticketRule.bg00_trancity);
      parcel.writeString(ticketRule.pr00_fdate);
      parcel.writeString(ticketRule.tktype2Name);
      parcel.writeString(ticketRule.pd00_act_kind);
      parcel.writeString(ticketRule.pr00_issuetype);
      parcel.writeString(ticketRule.bg00_trancountry5);
      parcel.writeString(ticketRule.pd00_cls);
      parcel.writeString(ticketRule.bg00_trancountry6);
      parcel.writeString(ticketRule.bg00_trancountry3);
      parcel.writeString(ticketRule.bg00_trancountry4);
      parcel.writeString(ticketRule.pd00_bftime);
      parcel.writeString(ticketRule.bg00_trancountry2);
      if (ticketRule.Optb90Desc == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ticketRule.Optb90Desc.size());
        for (String element : ticketRule.Optb90Desc) {
          parcel.writeString(element);
        }
      }
      // This is the final field, and it must also stay the final read in read.
      parcel.writeString(ticketRule.pd00_curr);
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public TicketRule getParcel() {
    // Returns the wrapped rule unchanged, whether it came in through the constructor or was
    // rebuilt from a parcel.
    return ticketRule;
  }

  /**
   * Android finds this public static field by the name CREATOR when it rebuilds the wrapper, so
   * the name and modifiers must stay as they are.
   */
  public static final TicketRuleCreator CREATOR = new TicketRuleCreator();

  public static final class TicketRuleCreator implements Parcelable.Creator<TicketRule$$Parcelable> {
    @Override
    public TicketRule$$Parcelable createFromParcel(Parcel parcel) {
      // Starts a fresh IdentityCollection, mirroring writeToParcel, so keys in the stream map only
      // to instances created during this one read.
      return new TicketRule$$Parcelable(TicketRule$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TicketRule$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as the Creator contract
      // expects.
      return new TicketRule$$Parcelable[size];
    }
  }

  /**
   * Reverses write. The first int is a key: if the collection already holds it, this rule was read
   * earlier in the same pass and that instance is returned. Otherwise a new rule is built and
   * filled field by field in the writer's order.
   */
  public static TicketRule read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    if (identitySet.containsKey(identity)) {
      // A key that is reserved but has no instance yet belongs to an object still under
      // construction. It cannot be returned, so reading stops with an exception.
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identitySet.get(identity);
    } else {
      // The new rule is stored under its key before any field is read, so a nested object that
      // refers back to it gets this partly filled instance. This step needs TicketRule's
      // no-argument constructor.
      int key = identitySet.reserve();
      TicketRule ticketRule = new TicketRule();
      identitySet.put(key, ticketRule);
      ticketRule.pd00_stop2 = parcel.readInt();
      ticketRule.pd00_stop1 = parcel.readInt();
      ticketRule.tktype3Name = parcel.readString();
      ticketRule.pr00_carr = parcel.readString();
      ticketRule.pr00_tdate = parcel.readString();
      ticketRule.pd00_otdate = parcel.readString();
      ticketRule.pr00_rtidseq = parcel.readString();
      ticketRule.Tkpd50Desc = Tkpd50Desc$$Parcelable.read(parcel, identitySet);
      ticketRule.pd00_open_kind = parcel.readString();
      ticketRule.pd00_tkproj2 = parcel.readString();
      ticketRule.bg00_tcity = parcel.readString();
      ticketRule.bg00_fcountry = parcel.readString();
      ticketRule.pd00_bkind = parcel.readString();
      ticketRule.pd00_card = parcel.readString();
      // Only exactly 1 reads as true; any other int, such as 2, gives false.
      ticketRule.pr00_tkpriod_kind = parcel.readInt() == 1;
      ticketRule.bg00_trancountry = parcel.readString();
      // A negative size restores null; write uses -1 for this. A size of 0 gives an empty list,
      // and a size of n reads n strings into a list pre-sized to n.
      int tkpd40Size = parcel.readInt();
      ArrayList<String> tkpd40List;
      if (tkpd40Size < 0) {
        tkpd40List = null;
      } else {
        tkpd40List = new ArrayList<String>(tkpd40Size);
        for (int i = 0; i < tkpd40Size; i++) {
          String value;
          value = parcel.readString();
          tkpd40List.add(value);
        }
      }
      ticketRule.Tkpd40Desc = tkpd40List;
      ticketRule.bg00_fcountry2 = parcel.readString();
      ticketRule.pd00_days = parcel.readInt();
      ticketRule.pd00_btdate = parcel.readString();
      ticketRule.Tktb502Desc = parcel.readString();
      ticketRule.pd00_stop_all = parcel.readInt();
      ticketRule.bg00_fcity2 = parcel.readString();
      ticketRule.pd00_stop_free = parcel.readInt() == 1;
      ticketRule.pd00_oftime = parcel.readString();
      ticketRule.pd00_tkproj = parcel.readString();
      ticketRule.pd00_cls_type = parcel.readString();
      ticketRule.pd00_ofdate = parcel.readString();
      ticketRule.pd00_foc = parcel.readInt();
      ticketRule.pd00_bttime = parcel.readString();
      int tktb50Size = parcel.readInt();
      ArrayList<Tktb50Desc> tktb50List;
      if (tktb50Size < 0) {
        tktb50List = null;
      } else {
        tktb50List = new ArrayList<Tktb50Desc>(tktb50Size);
        for (int i = 0; i < tktb50Size; i++) {
          Tktb50Desc value;
          // Each element comes from its nested reader with the shared identitySet, so an element
          // written as a back-reference returns the instance already built.
          value = Tktb50Desc$$Parcelable.read(parcel, identitySet);
          tktb50List.add(value);
        }
      }
      ticketRule.Tktb50Desc = tktb50List;
      ticketRule.bg00_trancity6 = parcel.readString();
      ticketRule.carr_name = parcel.readString();
      ticketRule.bg00_trancity4 = parcel.readString();
      ticketRule.tb90_name = parcel.readString();
      ticketRule.bg00_trancity5 = parcel.readString();
      ticketRule.bg00_trancity2 = parcel.readString();
      ticketRule.bg00_trancity3 = parcel.readString();
      ticketRule.bg00_tcountry = parcel.readString();
      ticketRule.pd00_cls_kind = parcel.readString();
      ticketRule.pd00_open = parcel.readString();
      // The cast expects the serialized object to be the BigDecimal that write stored at this
      // position.
      ticketRule.pd00_etkt_amt = (BigDecimal) parcel.readSerializable();
      ticketRule.pd00_booking_days = parcel.readInt();
      ticketRule.pd00_bfdate = parcel.readString();
      ticketRule.pd00_ottime = parcel.readString();
      ticketRule.bg00_fcity = parcel.readString();
      int tkpd60Size = parcel.readInt();
      ArrayList<Tkpd60Desc> tkpd60List;
      if (tkpd60Size < 0) {
        tkpd60List = null;
      } else {
        tkpd60List = new ArrayList<Tkpd60Desc>(tkpd60Size);
        for (int i = 0; i < tkpd60Size; i++) {
          Tkpd60Desc value;
          value = Tkpd60Desc$$Parcelable.read(parcel, identitySet);
          tkpd60List.add(value);
        }
      }
      ticketRule.Tkpd60Desc = tkpd60List;
      ticketRule.pd00_mixcls5 = parcel.readString();
      ticketRule.pr00_tkpriod = parcel.readInt();
      ticketRule.pd00_tktype2 = parcel.readString();
      ticketRule.pd00_act = parcel.readInt();
      ticketRule.pd00_tktype3 = parcel.readString();
      ticketRule.bg00_rtow = parcel.readString();
      int tkpd30Size = parcel.readInt();
      ArrayList<Tkpd30Desc> tkpd30List;
      if (tkpd30Size < 0) {
        tkpd30List = null;
      } else {
        tkpd30List = new ArrayList<Tkpd30Desc>(tkpd30Size);
        for (int i = 0; i < tkpd30Size; i++) {
          Tkpd30Desc value;
          value = Tkpd30Desc$$Parcelable.read(parcel, identitySet);
          tkpd30List.add(value);
        }
      }
      ticketRule.Tkpd30Desc = tkpd30List;
      ticketRule.pd00_open_days = parcel.readInt();
      ticketRule.pd00_mixcls1 = parcel.readString();
      ticketRule.bg00_trancity = parcel.readString();
      ticketRule.pr00_fdate = parcel.readString();
      ticketRule.tktype2Name = parcel.readString();
      ticketRule.pd00_act_kind = parcel.readString();
      ticketRule.pr00_issuetype = parcel.readString();
      ticketRule.bg00_trancountry5 = parcel.readString();
      ticketRule.pd00_cls = parcel.readString();
      ticketRule.bg00_trancountry6 = parcel.readString();
      ticketRule.bg00_trancountry3 = parcel.readString();
      ticketRule.bg00_trancountry4 = parcel.readString();
      ticketRule.pd00_bftime = parcel.readString();
      ticketRule.bg00_trancountry2 = parcel.readString();
      int optb90Size = parcel.readInt();
      ArrayList<String> optb90List;
      if (optb90Size < 0) {
        optb90List = null;
      } else {
        optb90List = new ArrayList<String>(optb90Size);
        for (int i = 0; i < optb90Size; i++) {
          String value;
          value = parcel.readString();
          optb90List.add(value);
        }
      }
      ticketRule.Optb90Desc = optb90List;
      ticketRule.pd00_curr = parcel.readString();
      // Returned after the final field, which leaves the parcel positioned at whatever was written
      // after this rule.
      return ticketRule;
    }
  }
}
