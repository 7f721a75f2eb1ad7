/*
 * Holds a token value with its type, application id, create, refresh and expire times, all as
 * strings, plus a nullable IsActive flag. The accessors only store or return. The times are text,
 * so any comparison needs parsing by the caller. The fields are package-private, which lets
 * Token$$Parcelable copy them directly.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class Token {
    String TokenValue;
    String TokenType;
    String ApplicationID;
    String CreateDateTime;
    String RefreshDateTime;
    String ExpireDateTime;
    /**
     * This is a boxed Boolean, so "not set" (null) stays distinct from false. getIsActive can
     * return null, and unboxing that in a condition throws a NullPointerException.
     */
    Boolean IsActive;


    public String getTokenValue() {
        return TokenValue;
    }

    public void setTokenValue(String value) {
        this.TokenValue = value;
    }


    public String getTokenType() {
        return TokenType;
    }

    public void setTokenType(String value) {
        this.TokenType = value;
    }


    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String value) {
        this.ApplicationID = value;
    }


    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String value) {
        this.CreateDateTime = value;
    }


    public String getRefreshDateTime() {
        return RefreshDateTime;
    }

    public void setRefreshDateTime(String value) {
        this.RefreshDateTime = value;
    }


    public String getExpireDateTime() {
        return ExpireDateTime;
    }

    public void setExpireDateTime(String value) {
        this.ExpireDateTime = value;
    }


    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean value) {
        this.IsActive = value;
    }
}
