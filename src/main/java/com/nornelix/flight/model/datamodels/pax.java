/*
 * Holds one passenger record as thirty strings, with a getter and setter per field that only store
 * or return the value. The fields are package-private, so pax$$Parcelable copies them straight
 * into and out of a Parcel without these methods, and logic added to a setter will not run on
 * unparceling. Every value, amounts and dates included, is text and defaults to null, so callers
 * must handle null and parse before any arithmetic.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class pax {


    /**
     * The blank lines only group the fields visually; no code links the fields of a group or
     * checks that any is present.
     */
    String seq;
    String ename;
    String enamel;
    String cname;


    String sex;
    String birth;
    String email;
    String mtel;
    String pssprt;


    String ssr1;
    String ssrName;
    String ssr2;
    String ssr2Name;
    String country;
    /**
     * amount, tax and save are plain strings; nothing in this class keeps them consistent with one
     * another.
     */
    String amount;
    String tax;
    String save;


    String carr1;
    String carr2;
    String alCard1;
    String alCard2;
    String alCarr1Name;
    String alCarr2Name;
    /**
     * totalamount is stored as given and is not computed from amount, tax, addamount1 to
     * addamount3 or discount, so whoever sets these must keep them in agreement.
     */
    String totalamount;
    String addamount1;
    String addamount2;
    String addamount3;
    String discount;
    String world;
    String etit;


    /**
     * Each accessor pair reads or writes exactly one field, with no validation, trimming or
     * copying.
     */
    public String getSave() {
        return save;
    }

    public void setSave(String save) {
        this.save = save;
    }


    public String getTotalamount() {
        return totalamount;
    }

    /**
     * Passing null clears the value. An empty string is kept as it is and stays distinct from null
     * when parceled.
     */
    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAddamount3() {
        return addamount3;
    }

    public void setAddamount3(String addamount3) {
        this.addamount3 = addamount3;
    }

    public String getAddamount2() {
        return addamount2;
    }

    public void setAddamount2(String addamount2) {
        this.addamount2 = addamount2;
    }

    public String getAddamount1() {
        return addamount1;
    }

    public void setAddamount1(String addamount1) {
        this.addamount1 = addamount1;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }


    public String getAlCarr2Name() {
        return alCarr2Name;
    }

    public void setAlCarr2Name(String alCarr2Name) {
        this.alCarr2Name = alCarr2Name;
    }

    public String getAlCard2() {
        return alCard2;
    }

    public void setAlCard2(String alCard2) {
        this.alCard2 = alCard2;
    }

    public String getCarr2() {
        return carr2;
    }

    public void setCarr2(String carr2) {
        this.carr2 = carr2;
    }


    public String getAlCarr1Name() {
        return alCarr1Name;
    }

    public void setAlCarr1Name(String alCarr1Name) {
        this.alCarr1Name = alCarr1Name;
    }

    public String getAlCard1() {
        return alCard1;
    }

    public void setAlCard1(String alCard1) {
        this.alCard1 = alCard1;
    }

    public String getCarr1() {
        return carr1;
    }

    public void setCarr1(String carr1) {
        this.carr1 = carr1;
    }


    public String getSsr2() {
        return ssr2;
    }

    public void setSsr2(String ssr2) {
        this.ssr2 = ssr2;
    }

    public String getSsr1() {
        return ssr1;
    }

    public void setSsr1(String ssr1) {
        this.ssr1 = ssr1;
    }


    public String getEmail() {
        return email;
    }

    /**
     * The email and mtel setters accept any string; any format check has to happen before they are
     * called.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getMtel() {
        return mtel;
    }

    public void setMtel(String mtel) {
        this.mtel = mtel;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEtit() {
        return etit;
    }

    public void setEtit(String etit) {
        this.etit = etit;
    }

    public String getSsr2Name() {
        return ssr2Name;
    }

    public void setSsr2Name(String ssr2Name) {
        this.ssr2Name = ssr2Name;
    }


    public String getSsrName() {
        return ssrName;
    }

    public void setSsrName(String ssrName) {
        this.ssrName = ssrName;
    }


    public String getBirth() {
        return birth;
    }

    /**
     * birth is a string with no format enforced here, so comparing two values as text may not
     * follow date order.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getPssprt() {
        return pssprt;
    }

    public void setPssprt(String pssprt) {
        this.pssprt = pssprt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getWorld() {
        return world;
    }

    public void setWorld(String world) {
        this.world = world;
    }

    public String getEnamel() {
        return enamel;
    }

    public void setEnamel(String enamel) {
        this.enamel = enamel;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * seq is a string, so ordering passengers by it compares text; for example "10" sorts before
     * "9".
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }
}
