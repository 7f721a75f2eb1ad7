/*
 * Holds ActivityName, AppName and a nested CustomBannerUrl in UrlParam, with accessors. The fields
 * are declared after the methods and are package-private, so OpenUrl$$Parcelable assigns them
 * directly.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class OpenUrl {

    public CustomBannerUrl getUrlParam() {
        return UrlParam;
    }

    public void setUrlParam(CustomBannerUrl urlParam) {
        UrlParam = urlParam;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public OpenUrl() {
    }

    CustomBannerUrl UrlParam;
    String AppName;
    String ActivityName;

}
