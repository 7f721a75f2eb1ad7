/*
 * Holds three strings with plain getters and setters. The fields are package-private so
 * PromoteDescription$$Parcelable can assign them directly, and it builds instances through the
 * implicit no-argument constructor.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class PromoteDescription {
    String Description;
    String InnerURL;
    String EmbededURL;

    public String getEmbededURL() {
        return EmbededURL;
    }

    public void setEmbededURL(String embededURL) {
        EmbededURL = embededURL;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getInnerURL() {
        return InnerURL;
    }

    public void setInnerURL(String innerURL) {
        InnerURL = innerURL;
    }
}
