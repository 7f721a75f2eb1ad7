/*
 * Each test builds a model from JSON with Gson, wraps it with Parceler and writes it into a
 * Parcel, marshals that Parcel to bytes, rebuilds a second Parcel from the bytes and unwraps a
 * copy. The copy must be a different object whose Gson JSON equals the original's. Comparing JSON
 * checks every field Gson writes without relying on equals() in the models. Going through bytes
 * means the copy can only come from the serialized data.
 */
package com.nornelix.flight.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.model.viewmodels.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Models with nested objects and lists go through a marshalled Parcel and come back with every
 * field equal (compared as JSON).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {
    private final Gson gson = new Gson();

    private <T> void roundTrip(T model) {
        Parcel out = Parcel.obtain();
        out.writeParcelable(Parcels.wrap(model), 0);
        byte[] bytes = out.marshall();
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // After unmarshall the read position is at the end of the data, so it is reset to 0 before
        // reading the Parcelable back.
        in.setDataPosition(0);
        // The test class's loader is passed so readParcelable can find the Parceler-generated
        // Parcelable class.
        T copy = Parcels.unwrap(in.readParcelable(getClass().getClassLoader()));
        // Rules out the same reference being handed back instead of a rebuilt object.
        assertNotSame(model, copy);
        assertEquals(gson.toJson(model), gson.toJson(copy));
    }

    @Test
    public void searchModelKeepsCitiesAndAirlines() {
        // The JSON covers nested objects, a city list inside cityLineList, lists of airlines and
        // time strings, and double orderBy values. Some entries omit orderBy, so fields left at
        // their defaults must survive the trip too.
        roundTrip(gson.fromJson("""
                {"ReturnDepTime":"18:00","GoDepTime":"08:00","ReturnDepDate":"20240110","GoDepDate":"20240105",
                 "FlightSegmentDate":"20240106","SheetsAdult":2,"SheetsChild":1,"TransAirportType":3,"FlightType":4,
                 "cityLineList":{"line":"2","lineName":"東北亞","city":[{"country":"JP","code":"NRT","name":"東京","orderBy":1.5},
                   {"country":"KR","code":"ICN","name":"首爾"}]},
                 "TicketFilter_AirLine":[{"Choose":true,"code":"BR","eName":"EVA","name":"長榮","orderBy":3.5}],
                 "TicketFilter_Time":["不限","06:00-11:59"],
                 "goCityLine":{"country":"TW","code":"TPE","name":"台北","orderBy":2.0},
                 "arrCityLine":{"country":"JP","code":"KIX","name":"大阪"},
                 "cityData":{"country":"TW","code":"KHH","name":"高雄","orderBy":4.0},
                 "AirLineData":{"code":"CI","eName":"China","name":"中華","orderBy":1.0},
                 "TicketAirLineData":{"code":"JL","eName":"JAL","name":"日航","orderBy":2.5},
                 "FlightAirLineData":{"code":"NH","eName":"ANA","name":"全日空","orderBy":5.0}}""", SearchModel.class));
    }

    @Test
    public void orderModelKeepsOrderWithPaxsAndSegments() {
        // The Order is set after construction, so the round trip covers a model holding a nested
        // Order with its lists of paxs and segments, one segment with flyTime and one with
        // comback.
        OrderModel model = new OrderModel();
        model.setOrder(gson.fromJson("""
                {"wtYear":"2024","wtOrdr":"000123","name":"東京來回","fdate":"20240105","orderDate":"2024/01/01 10:00",
                 "flow":"1","totalamount":"12000","readETkt":"0","wpaySts":"02","canPayment":"1","isIssueTkt":"0",
                 "canIssueTkt":"1","canAutoTranLine8":"1","prodprof":"P1","pnr":"ABC123","chkdate":"20240102",
                 "chktime":"18:00","sales":"林","salesTel":"02123#45",
                 "paxs":[{"cname":"王小明","ename":"XIAOMING","enamel":"WANG","birth":"19900101","sex":"M"}],
                 "segments":[{"fcity":"TPE","tcity":"NRT","carr":"BR","flightno":"198","fdate":"20240105","flyTime":195},
                   {"fcity":"NRT","tcity":"TPE","carr":"BR","flightno":"197","fdate":"20240110","comback":true}]}""",
                Order.class));
        roundTrip(model);
    }
}
