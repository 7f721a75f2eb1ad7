/*
 * Static accessors that read and write each of City's four package-level fields, country, code,
 * name and orderBy, with the instance passed in. orderBy is a boxed Double, so its getter can
 * return null and its setter accepts null. City has no accessor of its own for that field.
 */
package com.nornelix.flight.model.datamodels;

/**
 * Auto-generated class for accessing package-protected or private members in Parcel classes.
 */
public class City$$PackageHelper {
    public static String accessCity$FG$country(City instance) {
        return instance.country;
    }

    public static String accessCity$FG$code(City instance) {
        return instance.code;
    }

    public static String accessCity$FG$name(City instance) {
        return instance.name;
    }

    public static Double accessCity$FG$orderBy(City instance) {
        return instance.orderBy;
    }

    public static void accessCity$FS$country(City instance, String value) {
        instance.country = value;
    }

    public static void accessCity$FS$code(City instance, String value) {
        instance.code = value;
    }

    public static void accessCity$FS$name(City instance, String value) {
        instance.name = value;
    }

    public static void accessCity$FS$orderBy(City instance, Double value) {
        instance.orderBy = value;
    }
}
