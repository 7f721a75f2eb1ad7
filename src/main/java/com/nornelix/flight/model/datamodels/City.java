/*
 * Parceler city record whose package-level fields the City wrappers read and write directly.
 * orderBy is a boxed Double, so it can be null and is parceled with a marker.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class City {
    String country;
    String code;
    String name;
    Double orderBy;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
