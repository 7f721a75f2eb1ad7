/*
 * Holds the data of one order: many string fields plus a list of pax passengers, with a plain
 * getter and setter for each. The class is annotated for Parceler. Its fields are package-private,
 * so PostOrder$$Parcelable in the same package reads and writes them directly rather than through
 * the accessors. The setters do no checks and the getters do no copying, so callers share and may
 * replace any value.
 */
package com.nornelix.flight.model.datamodels;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The serializer rebuilds orders with new PostOrder() and then sets the fields. The implicit
 * no-argument constructor must remain, even if another constructor is added.
 */
@Parcel
public class PostOrder {
    /**
     * Starts as an empty list, but setPaxs(null) or reading a parcel that stored the -1 marker
     * leaves it null, so code that reads it must allow for null.
     */
    ArrayList<pax> paxs=new ArrayList<>();
    /**
     * Declaration order here does not affect the parcel layout, which is fixed only by the order
     * of calls in PostOrder$$Parcelable. A new field must be added to both its write and read to
     * survive a parcel round trip.
     */
    String log05SessionId;
    String webcity;
    String webcountry;
    String webcurr;
    String  wor00getTicket;
    String  wor01DescZ;
    String  logDate;
    String  B2BCAgent;
    String wor00crs;
    String agnt_stfn;
    String wor01conPostcode;
    String wor01IP;//顧客IP
    String wor00ordrin1;
    String wor00conTel;
    String wor00ordrin2;
    String InDoor;
    String   B2bcAgent_eid;
    String wor00conFax;
    String wor00conTel2;

     String wor00conTel1;
    String wor00agent;
    String wor00conTel21;
    String wor01conAddr3;
    String wor00Fsts;
    String wor00conTel3;
    String wor00conEmail;

    String wor00Update;
    String wor01IoDesc;
    String wor00Webcode;
    String wor01desc;
    String wor01title;
    String wor00conMtel;
    String wor00pcc;
    String wor00conName;
    String wor00comp2;
    String wor00Sales;
    String wor01To;
    String wor01conTel;
    String wor01Invoice;
    String SessionID;
    String wor00Idno;

    public String getLog05SessionId() {
        return log05SessionId;
    }

    public void setLog05SessionId(String log05SessionId) {
        this.log05SessionId = log05SessionId;
    }


    public String getWebcity() {
        return webcity;
    }

    public void setWebcity(String webcity) {
        this.webcity = webcity;
    }

    public String getWebcountry() {
        return webcountry;
    }

    public void setWebcountry(String webcountry) {
        this.webcountry = webcountry;
    }

    public String getWebcurr() {
        return webcurr;
    }

    public void setWebcurr(String webcurr) {
        this.webcurr = webcurr;
    }

    /**
     * Returns the live list itself, so adding or removing passengers through it changes this order
     * directly.
     */
    public ArrayList<pax> getPaxs() {
        return paxs;
    }

    /**
     * Stores the given reference as is, null included, so later changes to the caller's list also
     * show up here.
     */
    public void setPaxs(ArrayList<pax> paxs) {
        this.paxs = paxs;
    }

    public String getAgnt_stfn() {
        return agnt_stfn;
    }

    public void setAgnt_stfn(String agnt_stfn) {
        this.agnt_stfn = agnt_stfn;
    }

    public String getInDoor() {
        return InDoor;
    }

    /**
     * The field name begins with a capital letter, so the lowercase parameter does not shadow it
     * and no this. qualifier is needed. The same pattern holds for the other capitalized fields
     * below.
     */
    public void setInDoor(String inDoor) {
        InDoor = inDoor;
    }

    public String getB2bcAgent_eid() {
        return B2bcAgent_eid;
    }

    public void setB2bcAgent_eid(String b2bcAgent_eid) {
        B2bcAgent_eid = b2bcAgent_eid;
    }

    public String getB2BCAgent() {
        return B2BCAgent;
    }

    public void setB2BCAgent(String b2BCAgent) {
        B2BCAgent = b2BCAgent;
    }

    public String getSessionID() {
        return SessionID;
    }

    /**
     * Assigns SessionID, which is a separate field from log05SessionId. Setting one leaves the
     * other unchanged.
     */
    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getWor01DescZ() {
        return wor01DescZ;
    }

    public void setWor01DescZ(String wor01DescZ) {
        this.wor01DescZ = wor01DescZ;
    }

    public String getWor01conPostcode() {
        return wor01conPostcode;
    }

    public void setWor01conPostcode(String wor01conPostcode) {
        this.wor01conPostcode = wor01conPostcode;
    }

    public String getWor01To() {
        return wor01To;
    }

    public void setWor01To(String wor01To) {
        this.wor01To = wor01To;
    }

    public String getWor01IoDesc() {
        return wor01IoDesc;
    }

    public void setWor01IoDesc(String wor01IoDesc) {
        this.wor01IoDesc = wor01IoDesc;
    }

    public String getWor01Invoice() {
        return wor01Invoice;
    }

    public void setWor01Invoice(String wor01Invoice) {
        this.wor01Invoice = wor01Invoice;
    }

    public String getWor01conAddr3() {
        return wor01conAddr3;
    }

    public void setWor01conAddr3(String wor01conAddr3) {
        this.wor01conAddr3 = wor01conAddr3;
    }

    public String getWor01conTel() {
        return wor01conTel;
    }

    public void setWor01conTel(String wor01conTel) {
        this.wor01conTel = wor01conTel;
    }

    public String getWor01title() {
        return wor01title;
    }

    public void setWor01title(String wor01title) {
        this.wor01title = wor01title;
    }

    public String getWor01desc() {
        return wor01desc;
    }

    public void setWor01desc(String wor01desc) {
        this.wor01desc = wor01desc;
    }

    public String getWor01IP() {
        return wor01IP;
    }

    public void setWor01IP(String wor01IP) {
        this.wor01IP = wor01IP;
    }

    public String getWor00conEmail() {
        return wor00conEmail;
    }

    public void setWor00conEmail(String wor00conEmail) {
        this.wor00conEmail = wor00conEmail;
    }

    public String getWor00conFax() {
        return wor00conFax;
    }

    public void setWor00conFax(String wor00conFax) {
        this.wor00conFax = wor00conFax;
    }

    public String getWor00conMtel() {
        return wor00conMtel;
    }

    public void setWor00conMtel(String wor00conMtel) {
        this.wor00conMtel = wor00conMtel;
    }

    public String getWor00conTel21() {
        return wor00conTel21;
    }

    public void setWor00conTel21(String wor00conTel21) {
        this.wor00conTel21 = wor00conTel21;
    }

    public String getWor00conTel2() {
        return wor00conTel2;
    }

    public void setWor00conTel2(String wor00conTel2) {
        this.wor00conTel2 = wor00conTel2;
    }

    public String getWor00conTel3() {
        return wor00conTel3;
    }

    public void setWor00conTel3(String wor00conTel3) {
        this.wor00conTel3 = wor00conTel3;
    }

    public String getWor00conTel() {
        return wor00conTel;
    }

    public void setWor00conTel(String wor00conTel) {
        this.wor00conTel = wor00conTel;
    }

    public String getWor00conTel1() {
        return wor00conTel1;
    }

    public void setWor00conTel1(String wor00conTel1) {
        this.wor00conTel1 = wor00conTel1;
    }

    public String getWor00conName() {
        return wor00conName;
    }

    public void setWor00conName(String wor00conName) {
        this.wor00conName = wor00conName;
    }

    public String getWor00Idno() {
        return wor00Idno;
    }

    public void setWor00Idno(String wor00Idno) {
        this.wor00Idno = wor00Idno;
    }

    public String getWor00crs() {
        return wor00crs;
    }

    public void setWor00crs(String wor00crs) {
        this.wor00crs = wor00crs;
    }

    public String getWor00getTicket() {
        return wor00getTicket;
    }

    public void setWor00getTicket(String wor00getTicket) {
        this.wor00getTicket = wor00getTicket;
    }

    public String getWor00Sales() {
        return wor00Sales;
    }

    public void setWor00Sales(String wor00Sales) {
        this.wor00Sales = wor00Sales;
    }

    public String getWor00pcc() {
        return wor00pcc;
    }

    public void setWor00pcc(String wor00pcc) {
        this.wor00pcc = wor00pcc;
    }

    public String getWor00comp2() {
        return wor00comp2;
    }

    public void setWor00comp2(String wor00comp2) {
        this.wor00comp2 = wor00comp2;
    }

    public String getWor00agent() {
        return wor00agent;
    }

    public void setWor00agent(String wor00agent) {
        this.wor00agent = wor00agent;
    }

    public String getWor00Webcode() {
        return wor00Webcode;
    }

    public void setWor00Webcode(String wor00Webcode) {
        this.wor00Webcode = wor00Webcode;
    }

    public String getWor00ordrin2() {
        return wor00ordrin2;
    }

    public void setWor00ordrin2(String wor00ordrin2) {
        this.wor00ordrin2 = wor00ordrin2;
    }

    public String getWor00ordrin1() {
        return wor00ordrin1;
    }

    public void setWor00ordrin1(String wor00ordrin1) {
        this.wor00ordrin1 = wor00ordrin1;
    }

    public String getWor00Fsts() {
        return wor00Fsts;
    }

    public void setWor00Fsts(String wor00Fsts) {
        this.wor00Fsts = wor00Fsts;
    }

    public String getWor00Update() {
        return wor00Update;
    }

    public void setWor00Update(String wor00Update) {
        this.wor00Update = wor00Update;
    }

    public String getLogDate() {
        return logDate;
    }

    /**
     * The value is kept as raw text with no parsing or format check, so any string, null included,
     * is accepted and written to the parcel as is.
     */
    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }
}
