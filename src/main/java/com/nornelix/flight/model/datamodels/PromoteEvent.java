/*
 * Data record for one promotion: names, time strings, status, product number, type and id, a
 * participant list, a description list, a participation flag and a ButtonStatus. The fields are
 * package-private and are read or assigned directly by PromoteEvent$$Parcelable and
 * PromoteEvent$$PackageHelper. The getters and setters pass values through unchanged.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * PromoteEvent$$Parcelable.read builds instances with new PromoteEvent(), so the class must keep a
 * no-argument constructor. Adding any other constructor would require an explicit empty one as
 * well.
 */
@Parcel
public class PromoteEvent {
    String PromotionStartTime;
    String Status;
    /**
     * Parceling keeps null and empty apart, so code reading this list must handle both.
     */
    ArrayList<ParticipatorList> Participator;
    int PromotionID;
    String ValidEndTime;
    String PrizeList;
    String ValidStartTime;
    String ProductNo;
    ArrayList<PromoteDescription> Descriptions;
    int Type;
    String PromotionName;
    String ImportantNote;
    /**
     * Exposed through isParticipated and setParticipated, whose names do not match the field name.
     */
    boolean IsParticipated;
    String PromotionEndTime;
    /**
     * Parceled by delegating to ButtonStatus$$Parcelable rather than field by field inside the
     * event record.
     */
    ButtonStatus PromotionState;
    String BannerImageURL;

    public ButtonStatus getPromotionState() {
        return PromotionState;
    }

    public void setPromotionState(ButtonStatus promotionState) {
        PromotionState = promotionState;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this event.
     */
    public ArrayList<ParticipatorList> getParticipator() {
        return Participator;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setParticipator(ArrayList<ParticipatorList> participator) {
        Participator = participator;
    }

    public boolean isParticipated() {
        return IsParticipated;
    }

    public void setParticipated(boolean participated) {
        IsParticipated = participated;
    }

    public String getPrizeList() {
        return PrizeList;
    }

    public void setPrizeList(String prizeList) {
        PrizeList = prizeList;
    }

    public String getImportantNote() {
        return ImportantNote;
    }

    public void setImportantNote(String importantNote) {
        ImportantNote = importantNote;
    }

    public String getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        ValidEndTime = validEndTime;
    }

    public String getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        ValidStartTime = validStartTime;
    }

    public String getPromotionEndTime() {
        return PromotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        PromotionEndTime = promotionEndTime;
    }

    public String getPromotionStartTime() {
        return PromotionStartTime;
    }

    public void setPromotionStartTime(String promotionStartTime) {
        PromotionStartTime = promotionStartTime;
    }

    public String getBannerImageURL() {
        return BannerImageURL;
    }

    public void setBannerImageURL(String bannerImageURL) {
        BannerImageURL = bannerImageURL;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public String getProductNo() {
        return ProductNo;
    }

    public void setProductNo(String productNo) {
        ProductNo = productNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(int promotionID) {
        PromotionID = promotionID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<PromoteDescription> getDescriptions() {
        return Descriptions;
    }

    public void setDescriptions(ArrayList<PromoteDescription> descriptions) {
        Descriptions = descriptions;
    }
}
