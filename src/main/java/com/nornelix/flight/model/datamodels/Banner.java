/*
 * Holds 23 package-private fields, 21 strings plus the ints BannerID and Type, with a getter and
 * setter for each. There are no defaults beyond Java's, so a new Banner has null strings and zero
 * ints until they are set. Banner$$Parcelable and Banner$$PackageHelper reach the fields directly
 * from the same package. Banner$$Parcelable builds instances through the implicit no-argument
 * constructor.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class Banner {

	int BannerID;
	String BannerImageURL;
	String BannerName;
	String BannerSizeID;
	String OpenAppScreen;
	String OpenURL;
	/**
	 * OrderIndex is text, so comparing two values as strings puts "10" before "9".
	 */
	String OrderIndex;
	/**
	 * The four display and validity times are plain strings. Nothing here parses them or checks
	 * that an end comes after its start.
	 */
	String DisplayEndTime;
	String DisplayStartTime;
	String ValidEndTime;
	String ValidStartTime;
	/**
	 * Type is an int with no set of allowed values here; any int, including the default 0, is
	 * stored as given.
	 */
	int Type;

	String Status;
	String CreateDate;
	String CreateName;
	String CreateId;
	String UpdateDate;
	String UpdateName;
	String UpdateID;
	String ProductNo;
	String PromotionID;
	/**
	 * picFileName is the only field beginning in lower case, but its getter and setter still use
	 * the capitalised forms getPicFileName and setPicFileName.
	 */
	String picFileName;
	String BannerTallImageURL;

	public String getPicFileName() {
		return picFileName;
	}

	public void setPicFileName(String picFileName) {
		this.picFileName = picFileName;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public String getBannerSizeID() {
		return BannerSizeID;
	}

	public void setBannerSizeID(String bannerSizeID) {
		this.BannerSizeID = bannerSizeID;
	}

	public String getPromotionID() {
		return PromotionID;
	}

	public void setPromotionID(String promotionID) {
		this.PromotionID = promotionID;
	}

	public String getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.UpdateDate = updateDate;
	}

	public String getUpdateName() {
		return UpdateName;
	}

	public void setUpdateName(String updateName) {
		this.UpdateName = updateName;
	}

	public String getUpdateID() {
		return UpdateID;
	}

	public void setUpdateID(String updateID) {
		this.UpdateID = updateID;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		this.CreateDate = createDate;
	}

	public String getCreateName() {
		return CreateName;
	}

	public void setCreateName(String createName) {
		this.CreateName = createName;
	}

	public String getCreateId() {
		return CreateId;
	}

	public void setCreateId(String createId) {
		this.CreateId = createId;
	}

	public String getBannerTallImageURL() {
		return BannerTallImageURL;
	}

	public void setBannerTallImageURL(String bannerTallImageURL) {
		// Assigning without "this." has the same effect as in the other setters, because the
		// parameter name differs from the field in case.
		BannerTallImageURL = bannerTallImageURL;
	}

	public String getProductNo() {
		return ProductNo;
	}

	public void setProductNo(String productNo) {
		this.ProductNo = productNo;
	}

	public String getValidEndTime() {
		return ValidEndTime;
	}

	public void setValidEndTime(String validEndTime) {
		this.ValidEndTime = validEndTime;
	}

	public String getValidStartTime() {
		return ValidStartTime;
	}

	public void setValidStartTime(String validStartTime) {
		this.ValidStartTime = validStartTime;
	}

	public String getDisplayEndTime() {
		return DisplayEndTime;
	}

	public void setDisplayEndTime(String displayEndTime) {
		this.DisplayEndTime = displayEndTime;
	}

	public String getDisplayStartTime() {
		return DisplayStartTime;
	}

	public void setDisplayStartTime(String displayStartTime) {
		this.DisplayStartTime = displayStartTime;
	}

	public String getOrderIndex() {
		return OrderIndex;
	}

	public void setOrderIndex(String orderIndex) {
		OrderIndex = orderIndex;
	}

	public String getBannerImageURL() {
		return BannerImageURL;
	}

	public void setBannerImageURL(String bannerImageURL) {
		BannerImageURL = bannerImageURL;
	}

	public String getOpenAppScreen() {
		return OpenAppScreen;
	}

	public void setOpenAppScreen(String openAppScreen) {
		OpenAppScreen = openAppScreen;
	}

	public String getOpenURL() {
		return OpenURL;
	}

	public void setOpenURL(String openURL) {
		OpenURL = openURL;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

	public String getBannerName() {
		return BannerName;
	}

	public void setBannerName(String bannerName) {
		BannerName = bannerName;
	}

	public int getBannerID() {
		return BannerID;
	}

	/**
	 * BannerID is an int, so an unset Banner reports 0 here rather than null.
	 */
	public void setBannerID(int bannerID) {
		BannerID = bannerID;
	}

}
