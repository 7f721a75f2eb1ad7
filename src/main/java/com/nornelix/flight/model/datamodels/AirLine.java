package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class AirLine {
    String code;
    String eName;
    String name;
    /**
     * orderBy has no accessor here; the generated parcel classes reach it directly, so it survives
     * parceling.
     */
    double orderBy;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
