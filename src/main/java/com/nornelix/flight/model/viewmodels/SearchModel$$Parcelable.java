/*
 * Writes a SearchModel into a Parcel and restores it, field by field in one fixed order. Strings,
 * ints and the StartTime Date go straight to the Parcel, with the Date going through Java
 * serialization. City, CityLine, AirLine and ChooseAirLineModel values are delegated to their own
 * wrappers' static write and read, all sharing one IdentityCollection so an object referenced from
 * several fields is written once. The two lists use a size prefix with -1 for null, and read must
 * mirror write exactly since the Parcel carries no field names.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SearchModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornelix.flight.model.viewmodels.SearchModel> {
  /**
   * The wrapped search model; getParcel returns it as is.
   */
  private com.nornelix.flight.model.viewmodels.SearchModel searchModel;

  public SearchModel$$Parcelable(com.nornelix.flight.model.viewmodels.SearchModel searchModel$$2) {
    searchModel = searchModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchModel, parcel, flags, new IdentityCollection());
  }

  public static void write(com.nornelix.flight.model.viewmodels.SearchModel searchModel$$3, android.os.Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
    int identity$$1 = identityCollection$$1.getKey(searchModel$$3);
    // A key other than -1 means this SearchModel was already written through the same collection,
    // so only the key is emitted.
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      // From here the order is ReturnDepTime, SheetsAdult, GoDepTime, the airline filter list,
      // StartTime, SheetsChild, ReturnDepDate, the four city values, the time filter list, then
      // the remaining ints, strings and airlines; read follows the same order.
      parcel$$2.writeInt(identityCollection$$1.put(searchModel$$3));
      parcel$$2.writeString(searchModel$$3.ReturnDepTime);
      parcel$$2.writeInt(searchModel$$3.SheetsAdult);
      parcel$$2.writeString(searchModel$$3.GoDepTime);
      // Null is written as size -1 so read can tell it apart from an empty list of size 0.
      if (searchModel$$3.TicketFilter_AirLine == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(searchModel$$3.TicketFilter_AirLine.size());
        for (com.nornelix.flight.model.viewmodels.ChooseAirLineModel chooseAirLineModel : searchModel$$3.TicketFilter_AirLine) {
          com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable.write(chooseAirLineModel, parcel$$2, flags, identityCollection$$1);
        }
      }
      // writeSerializable stores the Date through Java serialization, and read casts the result
      // back to java.util.Date.
      parcel$$2.writeSerializable(searchModel$$3.StartTime);
      parcel$$2.writeInt(searchModel$$3.SheetsChild);
      parcel$$2.writeString(searchModel$$3.ReturnDepDate);
      // Nested City, CityLine and AirLine objects receive the same IdentityCollection, so if
      // goCityLine and arrCityLine are one City instance, the second write is only its key and
      // read returns one shared instance for both fields.
      com.nornelix.flight.model.datamodels.City$$Parcelable.write(searchModel$$3.cityData, parcel$$2, flags, identityCollection$$1);
      com.nornelix.flight.model.datamodels.CityLine$$Parcelable.write(searchModel$$3.cityLineList, parcel$$2, flags, identityCollection$$1);
      com.nornelix.flight.model.datamodels.City$$Parcelable.write(searchModel$$3.arrCityLine, parcel$$2, flags, identityCollection$$1);
      com.nornelix.flight.model.datamodels.City$$Parcelable.write(searchModel$$3.goCityLine, parcel$$2, flags, identityCollection$$1);
      if (searchModel$$3.TicketFilter_Time == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(searchModel$$3.TicketFilter_Time.size());
        // Each filter string is written separately after its count; the five default entries, for
        // example, produce size 5 followed by five strings.
        for (String string : searchModel$$3.TicketFilter_Time) {
          parcel$$2.writeString(string);
        }
      }
      parcel$$2.writeInt(searchModel$$3.TransAirportType);
      parcel$$2.writeString(searchModel$$3.FlightSegmentDate);
      parcel$$2.writeInt(searchModel$$3.FlightType);
      com.nornelix.flight.model.datamodels.AirLine$$Parcelable.write(searchModel$$3.TicketAirLineData, parcel$$2, flags, identityCollection$$1);
      parcel$$2.writeString(searchModel$$3.GoDepDate);
      com.nornelix.flight.model.datamodels.AirLine$$Parcelable.write(searchModel$$3.AirLineData, parcel$$2, flags, identityCollection$$1);
      com.nornelix.flight.model.datamodels.AirLine$$Parcelable.write(searchModel$$3.FlightAirLineData, parcel$$2, flags, identityCollection$$1);
    }
  }

  @Override
  public com.nornelix.flight.model.viewmodels.SearchModel getParcel() {
    return searchModel;
  }

  public static final Parcelable.Creator<com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable> CREATOR = new Parcelable.Creator<com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable>() {
    @Override
    public com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // createFromParcel pairs with writeToParcel by starting its own empty IdentityCollection.
      return new com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable[] newArray(int size) {
      return new com.nornelix.flight.model.viewmodels.SearchModel$$Parcelable[size];
    }
  };

  public static com.nornelix.flight.model.viewmodels.SearchModel read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    if (identityCollection$$2.containsKey(identity$$2)) {
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$2.get(identity$$2);
    } else {
      int key$$3 = identityCollection$$2.reserve();
      com.nornelix.flight.model.viewmodels.SearchModel searchModel$$4 = new com.nornelix.flight.model.viewmodels.SearchModel();
      // The model is registered under its reserved key before any nested object is read, so later
      // back-references in this parcel resolve to it.
      identityCollection$$2.put(key$$3, searchModel$$4);
      searchModel$$4.ReturnDepTime = parcel$$4.readString();
      searchModel$$4.SheetsAdult = parcel$$4.readInt();
      searchModel$$4.GoDepTime = parcel$$4.readString();
      int size$$2 = parcel$$4.readInt();
      java.util.ArrayList<com.nornelix.flight.model.viewmodels.ChooseAirLineModel> list$$3 = size$$2 < 0 ? null : new java.util.ArrayList<com.nornelix.flight.model.viewmodels.ChooseAirLineModel>(size$$2);
      for (int i$$3 = 0; i$$3 < size$$2; i$$3++) {
        list$$3.add(com.nornelix.flight.model.viewmodels.ChooseAirLineModel$$Parcelable.read(parcel$$4, identityCollection$$2));
      }
      searchModel$$4.TicketFilter_AirLine = list$$3;
      // The cast matches the Date written by writeSerializable; any other Serializable in that
      // slot would throw ClassCastException.
      searchModel$$4.StartTime = (java.util.Date)parcel$$4.readSerializable();
      searchModel$$4.SheetsChild = parcel$$4.readInt();
      searchModel$$4.ReturnDepDate = parcel$$4.readString();
      // These assignments replace the City and AirLine instances created by the SearchModel
      // constructor with the ones read from the parcel.
      searchModel$$4.cityData = com.nornelix.flight.model.datamodels.City$$Parcelable.read(parcel$$4, identityCollection$$2);
      searchModel$$4.cityLineList = com.nornelix.flight.model.datamodels.CityLine$$Parcelable.read(parcel$$4, identityCollection$$2);
      searchModel$$4.arrCityLine = com.nornelix.flight.model.datamodels.City$$Parcelable.read(parcel$$4, identityCollection$$2);
      searchModel$$4.goCityLine = com.nornelix.flight.model.datamodels.City$$Parcelable.read(parcel$$4, identityCollection$$2);
      int size$$3 = parcel$$4.readInt();
      // A size of -1 restores a null list; otherwise the strings are read back in their written
      // order.
      java.util.ArrayList<String> list$$4 = size$$3 < 0 ? null : new java.util.ArrayList<String>(size$$3);
      for (int i$$4 = 0; i$$4 < size$$3; i$$4++) {
        list$$4.add(parcel$$4.readString());
      }
      // This replaces the five entries the SearchModel constructor adds, so the deserialized list
      // is exactly what was written.
      searchModel$$4.TicketFilter_Time = list$$4;
      searchModel$$4.TransAirportType = parcel$$4.readInt();
      searchModel$$4.FlightSegmentDate = parcel$$4.readString();
      searchModel$$4.FlightType = parcel$$4.readInt();
      searchModel$$4.TicketAirLineData = com.nornelix.flight.model.datamodels.AirLine$$Parcelable.read(parcel$$4, identityCollection$$2);
      searchModel$$4.GoDepDate = parcel$$4.readString();
      searchModel$$4.AirLineData = com.nornelix.flight.model.datamodels.AirLine$$Parcelable.read(parcel$$4, identityCollection$$2);
      searchModel$$4.FlightAirLineData = com.nornelix.flight.model.datamodels.AirLine$$Parcelable.read(parcel$$4, identityCollection$$2);
      return searchModel$$4;
    }
  }
}
