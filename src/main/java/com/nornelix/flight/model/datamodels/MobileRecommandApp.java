/*
 * A plain record of an app entry: int ids and a Plateform code, ChineseName, icon, store and
 * comment URLs, version strings, and two boolean flags. It is accessed through getters and setters
 * and parceled by MobileRecommandApp$$Parcelable.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class MobileRecommandApp {

    /**
     * The wrapper's read builds each instance through this no-argument constructor before it fills
     * in the fields.
     */
    public MobileRecommandApp(){}

    /**
     * The fields are package-private, so MobileRecommandApp$$Parcelable sets them directly. That
     * wrapper writes them in its own order, not in this declaration order.
     */
    int AppID;
    String ChineseName;
    int Plateform;
    String AppStoreURL;
    String CommentURL;
    int SuggestAppsID;
    int ProductID;
    /**
     * The boolean accessors drop the Is prefix: isStaple and setStaple serve IsStaple, and isShare
     * and setShare serve IsShare.
     */
    boolean IsStaple;
    boolean IsShare;
    String IconURL;
    String ProductNumber;
    String VersionList;
    String VersionNo;

    public int getSuggestAppsID() {
        return SuggestAppsID;
    }

    public void setSuggestAppsID(int suggestAppsID) {
        SuggestAppsID = suggestAppsID;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public boolean isStaple() {
        return IsStaple;
    }

    public void setStaple(boolean staple) {
        IsStaple = staple;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    public String getIconURL() {
        return IconURL;
    }

    public void setIconURL(String iconURL) {
        IconURL = iconURL;
    }

    public String getCommentURL() {
        return CommentURL;
    }

    public void setCommentURL(String commentURL) {
        CommentURL = commentURL;
    }


    public String getAppStoreURL() {
        return AppStoreURL;
    }

    public void setAppStoreURL(String appStoreURL) {
        AppStoreURL = appStoreURL;
    }

    public String getProductNumber() {
        return ProductNumber;
    }

    public void setProductNumber(String productNumber) {
        ProductNumber = productNumber;
    }

    public String getVersionList() {
        return VersionList;
    }

    public void setVersionList(String versionList) {
        VersionList = versionList;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public int getPlateform() {
        return Plateform;
    }

    public void setPlateform(int plateform) {
        Plateform = plateform;
    }

    public String getChineseName() {
        return ChineseName;
    }

    public void setChineseName(String chineseName) {
        ChineseName = chineseName;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }
}
