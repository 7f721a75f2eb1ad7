/*
 * Plain holder of nine values, six strings and three ints, each with a getter and setter that only
 * store or return it. The fields are package-private, so TktWebOrder$$Parcelable copies them
 * directly without calling these methods, and any logic added to a setter does not run when an
 * order is unparceled.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class TktWebOrder {
    String url;
    String sYear;
    String sOrdr;
    String sProdno;
    String sPrcno;
    /**
     * These ints start at 0 on a new instance and are always written, so a reader cannot tell an
     * unset value from an explicit 0.
     */
    int sAct1;
    int sAct2;
    int sAct3;
    String sWebpayurl;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setsYear(String sYear) {
        this.sYear = sYear;
    }

    public void setsOrdr(String sOrdr) {
        this.sOrdr = sOrdr;
    }

    public void setsProdno(String sProdno) {
        this.sProdno = sProdno;
    }

    public void setsPrcno(String sPrcno) {
        this.sPrcno = sPrcno;
    }

    public void setsAct1(int sAct1) {
        this.sAct1 = sAct1;
    }

    public void setsAct2(int sAct2) {
        this.sAct2 = sAct2;
    }

    public void setsAct3(int sAct3) {
        this.sAct3 = sAct3;
    }

    public void setsWebpayurl(String sWebpayurl) {
        this.sWebpayurl = sWebpayurl;
    }

    public String getUrl() {
        return url;
    }

    public String getsYear() {
        return sYear;
    }

    public String getsOrdr() {
        return sOrdr;
    }

    public String getsProdno() {
        return sProdno;
    }

    public String getsPrcno() {
        return sPrcno;
    }

    public int getsAct1() {
        return sAct1;
    }

    public int getsAct2() {
        return sAct2;
    }

    public int getsAct3() {
        return sAct3;
    }

    public String getsWebpayurl() {
        return sWebpayurl;
    }
}
