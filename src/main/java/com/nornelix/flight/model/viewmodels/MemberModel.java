/*
 * Holds member data for the app: the member itself, a list of geographic info, an order-sale
 * string, a message-account string and a read flag for the e-ticket. It is annotated with
 * Parceler's @Parcel, and MemberModel$$Parcelable sets these package-private fields directly.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.datamodels.Member;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MemberModel {
    String Account_for_message;
    /**
     * A new instance starts as false, but the field can still hold null through the setter or
     * after a parcel read of a null value, so callers should not unbox it without checking.
     */
    Boolean IsreadETkt = false;
    Member MemberData;

    /**
     * The getter returns this list reference itself, so edits through it change the model.
     */
    ArrayList<GeoInfo> geoInfoList;
    String OrderSaleData;

    public String getOrderSaleData() {
        return OrderSaleData;
    }

    public void setOrderSaleData(String orderSaleData) {
        OrderSaleData = orderSaleData;
    }

    public String getAccount_for_message() {
        return Account_for_message;
    }

    public void setAccount_for_message(String account_for_message) {
        Account_for_message = account_for_message;
    }

    public Member getMemberData() {
        return MemberData;
    }

    public void setMemberData(Member memberData) {
        MemberData = memberData;
    }

    public ArrayList<GeoInfo> getGeoInfoList() {
        return geoInfoList;
    }

    public void setGeoInfoList(ArrayList<GeoInfo> geoInfoList) {
        this.geoInfoList = geoInfoList;
    }

    public Boolean getIsreadETkt() {
        return IsreadETkt;
    }

    public void setIsreadETkt(Boolean isreadETkt) {
        IsreadETkt = isreadETkt;
    }
}
