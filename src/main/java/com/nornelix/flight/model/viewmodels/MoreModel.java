/*
 * Holds the lists behind a "more" screen: inquiry types and recommended apps. Parceler's @Parcel
 * marks it, and MoreModel$$Parcelable writes and reads the two package-private lists in
 * declaration order. Both getters return the stored list references.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.InquiryType;
import com.nornelix.flight.model.datamodels.MobileRecommandApp;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MoreModel {
    ArrayList<InquiryType> inquiryTypeList;

    public ArrayList<InquiryType> getInquiryTypeList() {
        return inquiryTypeList;
    }

    public void setInquiryTypeList(ArrayList<InquiryType> inquiryTypeList) {
        this.inquiryTypeList = inquiryTypeList;
    }

    /**
     * This field is package-private so the parcel wrapper can assign it directly during read.
     */
    ArrayList<MobileRecommandApp> MobileRecommandAppList;

    public ArrayList<MobileRecommandApp> getMobileRecommandAppList() {
        return MobileRecommandAppList;
    }

    public void setMobileRecommandAppList(ArrayList<MobileRecommandApp> mobileRecommandAppList) {
        MobileRecommandAppList = mobileRecommandAppList;
    }
}
