package com.nornelix.flight.model.datamodels;

/**
 * Generic response envelope; Data carries the payload of type T.
 */
public class ReponseBase<T> {

    public String RCode; // 回傳訊息代碼
    public boolean IsSuccess; // 是否執行成功
    public String Msg; // 訊息
    public T Data; // 回傳資料
}
