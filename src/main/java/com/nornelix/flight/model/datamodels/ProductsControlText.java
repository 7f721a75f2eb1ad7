/*
 * Holds one control-text record as fourteen strings and two ints, with a getter and setter for
 * each. The fields are package-visible, so ProductsControlText$$Parcelable reads and writes them
 * directly and builds instances with the no-argument constructor Java supplies. Strings start as
 * null and ints as 0.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ProductsControlText {
    /**
     * Declaration order does not fix the parcel layout; the wrapper's write and read lists set it,
     * so a new field needs a matching entry at the same spot in both.
     */
    String Status;
    /**
     * ChangeTextHTML and ChangeText, like ControlTextHTML and ControlText, are stored separately;
     * nothing here derives one from the other.
     */
    String ChangeTextHTML;
    String ControlName;
    String ChangeText;
    /**
     * ControlVersion and VersionFlag are both plain strings; this class neither compares them nor
     * checks their format.
     */
    String ControlVersion;
    String ControlText;
    String ControlTextHTML;
    String UpdateID;
    String CreateID;
    String CreateName;
    String CreateDate;
    String UpdateDate;
    String VersionFlag;
    /**
     * An int, so an unset ProuctsID reads as 0 rather than null.
     */
    int ProuctsID;
    /**
     * ID is also a primitive int with a default of 0.
     */
    int ID;
    String UpdateName;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getUpdateName() {
        return UpdateName;
    }

    public void setUpdateName(String updateName) {
        UpdateName = updateName;
    }

    public String getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(String updateID) {
        UpdateID = updateID;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateID() {
        return CreateID;
    }

    public void setCreateID(String createID) {
        CreateID = createID;
    }

    public String getChangeTextHTML() {
        return ChangeTextHTML;
    }

    public void setChangeTextHTML(String changeTextHTML) {
        ChangeTextHTML = changeTextHTML;
    }

    public String getChangeText() {
        return ChangeText;
    }

    public void setChangeText(String changeText) {
        ChangeText = changeText;
    }

    public String getControlTextHTML() {
        return ControlTextHTML;
    }

    public void setControlTextHTML(String controlTextHTML) {
        ControlTextHTML = controlTextHTML;
    }

    public String getControlText() {
        return ControlText;
    }

    public void setControlText(String controlText) {
        ControlText = controlText;
    }

    public String getControlName() {
        return ControlName;
    }

    public void setControlName(String controlName) {
        ControlName = controlName;
    }

    public String getControlVersion() {
        return ControlVersion;
    }

    public void setControlVersion(String controlVersion) {
        ControlVersion = controlVersion;
    }

    public String getVersionFlag() {
        return VersionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        VersionFlag = versionFlag;
    }

    /**
     * Returns the ProuctsID field unchanged; the name is used as it stands in the field and both
     * accessors.
     */
    public int getProuctsID() {
        return ProuctsID;
    }

    public void setProuctsID(int prouctsID) {
        ProuctsID = prouctsID;
    }

    public int getID() {
        return ID;
    }

    /**
     * Uses this. because the parameter shares the field's name.
     */
    public void setID(int ID) {
        this.ID = ID;
    }
}
