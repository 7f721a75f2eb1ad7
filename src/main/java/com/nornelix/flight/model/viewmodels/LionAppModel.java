/*
 * Holds app-level status for the flight app: whether the app is the latest version, a break notice
 * and a product alert. Parceler's @Parcel marks it, and LionAppModel$$Parcelable in the same
 * package reads and writes these package-private fields directly.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.BreakNotice;
import com.nornelix.flight.model.datamodels.ProductAlert;

import org.parceler.Parcel;

@Parcel
public class LionAppModel {
    //是否為最後版本
    boolean IsLastestVersion;
    /**
     * These fields are package-private so the parcel wrapper can set them without the setters.
     */
    BreakNotice BreakNoticeData;
    ProductAlert productAlertData;

    public ProductAlert getProductAlertData() {
        return productAlertData;
    }

    public void setProductAlertData(ProductAlert productAlertData) {
        this.productAlertData = productAlertData;
    }

    public boolean isLastestVersion() {
        return IsLastestVersion;
    }

    /**
     * Sets the same field that the existing comment describes. The wrapper writes it as 1 or 0.
     */
    public void setLastestVersion(boolean lastestVersion) {
        IsLastestVersion = lastestVersion;
    }

    public BreakNotice getBreakNoticeData() {
        return BreakNoticeData;
    }

    public void setBreakNoticeData(BreakNotice breakNoticeData) {
        BreakNoticeData = breakNoticeData;
    }

}
