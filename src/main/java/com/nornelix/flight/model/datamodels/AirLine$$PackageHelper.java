/*
 * Static accessors that read and write each of AirLine's four package-level fields, with the
 * instance passed in. There is one getter and one setter per field. Being in AirLine's package is
 * what lets them touch those fields. orderBy, which AirLine gives no getter or setter, can be read
 * and set through the last pair.
 */
package com.nornelix.flight.model.datamodels;

/**
 * Auto-generated class for accessing package-protected or private members in Parcel classes.
 */
public class AirLine$$PackageHelper {
    public static String accessAirLine$FG$code(AirLine instance) {
        return instance.code;
    }

    public static String accessAirLine$FG$eName(AirLine instance) {
        return instance.eName;
    }

    public static String accessAirLine$FG$name(AirLine instance) {
        return instance.name;
    }

    public static double accessAirLine$FG$orderBy(AirLine instance) {
        return instance.orderBy;
    }

    public static void accessAirLine$FS$code(AirLine instance, String value) {
        instance.code = value;
    }

    public static void accessAirLine$FS$eName(AirLine instance, String value) {
        instance.eName = value;
    }

    public static void accessAirLine$FS$name(AirLine instance, String value) {
        instance.name = value;
    }

    public static void accessAirLine$FS$orderBy(AirLine instance, double value) {
        instance.orderBy = value;
    }
}
