/*
 * Holds OrdrOrdr, OrdrYear and the IsSuccess flag behind plain accessors. AutoTran$$Parcelable
 * writes and reads these fields directly and creates instances with the implicit no-argument
 * constructor.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class AutoTran {
    String OrdrOrdr; //取票號碼：AutoTran.OrdrOrdr
    String OrdrYear; //取票代碼：AutoTran.OrdrYear
    boolean IsSuccess; //是否取票成功：AutoTran.IsSuccess

    public String getOrdrOrdr() {
        return OrdrOrdr;
    }

    public void setOrdrOrdr(String ordrOrdr) {
        this.OrdrOrdr = ordrOrdr;
    }

    public String getOrdrYear() {
        return OrdrYear;
    }

    public void setOrdrYear(String ordrYear) {
        this.OrdrYear = ordrYear;
    }

    /**
     * A fresh instance reports false until setSuccess is called.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }
}
