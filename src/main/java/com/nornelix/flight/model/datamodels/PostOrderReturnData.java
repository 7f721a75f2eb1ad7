/*
 * Holds four strings as a Parceler-annotated data object with package-private fields, which the
 * same-package serializer accesses directly. Its plain accessors store and return values with no
 * checks, and the implicit no-argument constructor is what the serializer's read uses.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class PostOrderReturnData {
    String sOrdr;
    String sYear;
    String url;
    String sWebpayurl;
    public String getsOrdr() {
        return sOrdr;
    }

    public void setsOrdr(String sOrdr) {
        this.sOrdr = sOrdr;
    }

    public String getsYear() {
        return sYear;
    }

    public void setsYear(String sYear) {
        this.sYear = sYear;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getsWebpayurl() {
        return sWebpayurl;
    }

    public void setsWebpayurl(String sWebpayurl) {
        this.sWebpayurl = sWebpayurl;
    }


}
