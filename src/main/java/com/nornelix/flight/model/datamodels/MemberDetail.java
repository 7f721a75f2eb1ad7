/*
 * A plain record of member fields, all strings except the int WebCode, exposed through getters and
 * setters and parceled by MemberDetail$$Parcelable. The fields are package-private, so that
 * wrapper assigns them directly and bypasses these setters.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class MemberDetail {

    /**
     * _WebConn and WebConn are distinct fields with separate accessors: get_WebConn and
     * set_WebConn versus getWebConn and setWebConn. Their initial values, like Hagent's, apply
     * only to instances made with the constructor. A parcel read replaces them with the written
     * values, including null.
     */
    String _WebConn = "";
    String Account;
    String Agent;
    String Country;
    String Email;
    String Eman;
    String EFirstName;
    String ELastName;
    String CName;
    String WebConn = "";
    int WebCode;
    String IP;
    String Phone;
    String Password;
    String Birthday;
    String Sex;
    String Stfn;
    String Hagent = "LION";


    /**
     * The wrapper's read creates instances through this no-argument constructor, so the field
     * initializers above run before the parceled values overwrite them.
     */
    public MemberDetail() {
    }

    public String getWebConn() {
        return WebConn;
    }

    public void setWebConn(String webConn) {
        WebConn = webConn;
    }

    public String get_WebConn() {
        return _WebConn;
    }

    public void set_WebConn(String webConn) {
        _WebConn = webConn;
    }


    public String getEman() {
        return Eman;
    }

    public void setEman(String eman) {
        Eman = eman;
    }

    public String getAgent() {
        return Agent;
    }

    public void setAgent(String agent) {
        Agent = agent;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public int getWebCode() {
        return WebCode;
    }

    public void setWebCode(int webCode) {
        WebCode = webCode;
    }


    public String getPhone() {
        return Phone;
    }


    public void setPhone(String phone) {
        Phone = phone;
    }


    /**
     * getEMail and setEMail read and write the Email field; their capitalisation differs from the
     * field name.
     */
    public String getEMail() {
        return Email;
    }

    public void setEMail(String EMail) {
        this.Email = EMail;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getEFirstName() {
        return EFirstName;
    }

    public void setEFirstName(String EFirstName) {
        this.EFirstName = EFirstName;
    }

    public String getELastName() {
        return ELastName;
    }

    public void setELastName(String ELastName) {
        this.ELastName = ELastName;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getStfn() {
        return Stfn;
    }

    public void setStfn(String stfn) {
        Stfn = stfn;
    }

    public String getHagent() {
        return Hagent;
    }

    public void setHagent(String hagent) {
        Hagent = hagent;
    }
}
