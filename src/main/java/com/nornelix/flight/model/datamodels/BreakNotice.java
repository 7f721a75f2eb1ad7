/*
 * Holds four strings (ConfirmURL, Message, StartDateTime, EndDateTime), the ints BreakNoticeType
 * and ID, and the HasBreakNotice flag, with a getter and setter for each. BreakNotice$$Parcelable
 * reads and writes these package-private fields directly and builds instances through the implicit
 * no-argument constructor.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

/*
* 異常斷航警訊
* */
@Parcel
public class BreakNotice {
    String ConfirmURL; // 警訊連結
    int BreakNoticeType;
    String Message; // 警訊內容
    /**
     * Start and end times are kept as strings; nothing here parses them or checks their order.
     */
    String EndDateTime; // 警訊結束時間
    String StartDateTime; // 警訊開始時間
    int ID; // 警訊序號
    boolean HasBreakNotice; // 是否有異常斷航警訊

    /**
     * A new BreakNotice reports false here, and 0 for BreakNoticeType and ID, until they are set.
     */
    public boolean isHasBreakNotice() {
        return HasBreakNotice;
    }

    public void setHasBreakNotice(boolean hasBreakNotice) {
        this.HasBreakNotice = hasBreakNotice;
    }

    public String getConfirmURL() {
        return ConfirmURL;
    }

    public void setConfirmURL(String confirmURL) {
        this.ConfirmURL = confirmURL;
    }

    public int getBreakNoticeType() {
        return BreakNoticeType;
    }

    public void setBreakNoticeType(int breakNoticeType) {
        this.BreakNoticeType = breakNoticeType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.EndDateTime = endDateTime;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.StartDateTime = startDateTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
