/*
 * Holds one product alert as five strings, an int ID and a HasPopAlert flag, with a getter and
 * setter for each. The fields are package-visible, so ProductAlert$$Parcelable and
 * ProductAlert$$PackageHelper use them directly. Until set they hold null, 0 and false.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ProductAlert {
    String UpdateAlertTxt;
    String UpdateAlertUrl;
    int ID;
    String ShowDate;
    boolean HasPopAlert;
    String UpdateAlertType;
    String UpdateAlertTxtHTML;

    /**
     * Uses the is prefix because the field is a boolean; it returns HasPopAlert unchanged.
     */
    public boolean isHasPopAlert() {
        return HasPopAlert;
    }

    public void setHasPopAlert(boolean hasPopAlert) {
        HasPopAlert = hasPopAlert;
    }

    public String getUpdateAlertTxtHTML() {
        return UpdateAlertTxtHTML;
    }

    public void setUpdateAlertTxtHTML(String updateAlertTxtHTML) {
        UpdateAlertTxtHTML = updateAlertTxtHTML;
    }

    public String getUpdateAlertUrl() {
        return UpdateAlertUrl;
    }

    public void setUpdateAlertUrl(String updateAlertUrl) {
        UpdateAlertUrl = updateAlertUrl;
    }

    public String getUpdateAlertTxt() {
        return UpdateAlertTxt;
    }

    public void setUpdateAlertTxt(String updateAlertTxt) {
        UpdateAlertTxt = updateAlertTxt;
    }

    public String getUpdateAlertType() {
        return UpdateAlertType;
    }

    public void setUpdateAlertType(String updateAlertType) {
        UpdateAlertType = updateAlertType;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
