/*
 * Holds one ticket rule record as plain fields, each with a getter and a setter. The fields are
 * strings, ints, two booleans, one BigDecimal amount, a nested Tkpd50Desc and several lists. The
 * @Parcel annotation pairs the class with TicketRule$$Parcelable, which skips the accessors and
 * reads and writes the package-private fields directly. That class also creates instances with new
 * TicketRule(), so a no-argument constructor must remain and the fields must stay visible within
 * the package. No accessor validates, copies or derives anything; each one only returns or
 * replaces its field.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * 機票 ---> 退改規定
 */

@Parcel
public class TicketRule {

    /**
     * A single string, separate from the Tktb50Desc list below. The two are parcelled at different
     * positions.
     */
    String Tktb502Desc;

    /**
     * The field has the same name as its element class. Java resolves the name by context:
     * Tktb50Desc in a type position is the class, and in an expression it is this field.
     */
    ArrayList<Tktb50Desc> Tktb50Desc;

    public String getTktb502Desc() {
        return Tktb502Desc;
    }

    public void setTktb502Desc(String tktb502Desc) {
        // The parameter differs from the field only in case, so the assignment reaches the field
        // without this.
        Tktb502Desc = tktb502Desc;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through it changes
     * this rule and what gets parcelled.
     */
    public ArrayList<Tktb50Desc> getTktb50Desc() {
        return Tktb50Desc;
    }

    public void setTktb50Desc(ArrayList<Tktb50Desc> tktb50Desc) {
        // Stores the caller's list reference. null is accepted and is parcelled as a null list,
        // which stays distinct from an empty one.
        Tktb50Desc = tktb50Desc;
    }

    // 退改規定
    ArrayList<String> Optb90Desc;

    // 退改規定
    public ArrayList<String> getOptb90Desc() {
        // Like the other list getters, this returns the stored reference. It is null when no list
        // was set or when a null list was parcelled.
        return Optb90Desc;
    }

    public void setOptb90Desc(ArrayList<String> optb90Desc) {
        Optb90Desc = optb90Desc;
    }

    /**
     * Elements are written and read through Tkpd60Desc$$Parcelable, so a change to that class's
     * fields also changes the parcel layout of this rule.
     */
    ArrayList<Tkpd60Desc> Tkpd60Desc;

    public ArrayList<Tkpd60Desc> getTkpd60Desc() {
        return Tkpd60Desc;
    }

    public void setTkpd60Desc(ArrayList<Tkpd60Desc> tkpd60Desc) {
        Tkpd60Desc = tkpd60Desc;
    }

    /**
     * A single nested object, not a list. The field name again equals its type name, so Tkpd50Desc
     * means this field in expressions and the class in declarations.
     */
    Tkpd50Desc Tkpd50Desc;

    public Tkpd50Desc getTkpd50Desc() {
        return Tkpd50Desc;
    }

    public void setTkpd50Desc(Tkpd50Desc tkpd50Desc) {
        Tkpd50Desc = tkpd50Desc;
    }

    /**
     * A list of plain strings, parcelled as a length followed by each string in order.
     */
    ArrayList<String> Tkpd40Desc;

    public ArrayList<String> getTkpd40Desc() {
        return Tkpd40Desc;
    }

    public void setTkpd40Desc(ArrayList<String> tkpd40Desc) {
        Tkpd40Desc = tkpd40Desc;
    }

    /**
     * Parcelled through Tkpd30Desc$$Parcelable with the shared identity collection, so an element
     * object that appears twice comes back as one instance.
     */
    ArrayList<Tkpd30Desc> Tkpd30Desc;

    public ArrayList<Tkpd30Desc> getTkpd30Desc() {
        return Tkpd30Desc;
    }

    public void setTkpd30Desc(ArrayList<Tkpd30Desc> tkpd30Desc) {
        Tkpd30Desc = tkpd30Desc;
    }

    // 票別_類別名稱
    String tktype3Name;
    /**
     * Returns the stored name as it is. Nothing here derives it from pd00_tktype3, so the two can
     * hold unrelated values if only one of them is set.
     */
    public String getTktype3Name() {
        return tktype3Name;
    }

    public void setTktype3Name(String tktype3Name) {
        // The parameter shadows the field, so this. is required; without it the assignment would
        // only change the parameter.
        this.tktype3Name = tktype3Name;
    }

    // 票別_條件名稱
    String tktype2Name;

    /**
     * Independent of pd00_tktype2: neither setter updates the other field.
     */
    public String getTktype2Name() {
        return tktype2Name;
    }

    public void setTktype2Name(String tktype2Name) {
        this.tktype2Name = tktype2Name;
    }

    // 航空公司名稱
    String carr_name;

    // 航空公司名稱
    public String getCarr_name() {
        // carr_name and pr00_carr are separate fields, and setting one leaves the other unchanged.
        return carr_name;
    }

    public void setCarr_name(String carr_name) {
        this.carr_name = carr_name;
    }

    String tb90_name;
    /**
     * Like every String getter here, this returns null until a value is set or parcelled in.
     */
    public String getTb90_name() {
        return tb90_name;
    }

    public void setTb90_name(String tb90_name) {
        this.tb90_name = tb90_name;
    }

    // 轉機城市6
    String bg00_trancity6;
    /**
     * The six transit city fields are independent strings. Nothing requires them to be filled in
     * order, so trancity3 can be set while trancity2 stays null.
     */
    public String getBg00_trancity6() {
        return bg00_trancity6;
    }

    public void setBg00_trancity6(String bg00_trancity6) {
        this.bg00_trancity6 = bg00_trancity6;
    }

    // 轉機城市5
    String bg00_trancity5;
    public String getBg00_trancity5() {
        return bg00_trancity5;
    }

    public void setBg00_trancity5(String bg00_trancity5) {
        this.bg00_trancity5 = bg00_trancity5;
    }

    // 轉機城市4
    String bg00_trancity4;
    public String getBg00_trancity4() {
        return bg00_trancity4;
    }

    public void setBg00_trancity4(String bg00_trancity4) {
        this.bg00_trancity4 = bg00_trancity4;
    }

    // 轉機城市3
    String bg00_trancity3;
    public String getBg00_trancity3() {
        return bg00_trancity3;
    }

    public void setBg00_trancity3(String bg00_trancity3) {
        this.bg00_trancity3 = bg00_trancity3;
    }

    // 轉機城市2
    String bg00_trancity2;
    public String getBg00_trancity2() {
        return bg00_trancity2;
    }

    public void setBg00_trancity2(String bg00_trancity2) {
        this.bg00_trancity2 = bg00_trancity2;
    }

    // 轉機城市
    String bg00_trancity;
    /**
     * The unnumbered bg00_trancity is the first field of the transit city series; it has no
     * numeric suffix and follows the same rules as the others.
     */
    public String getBg00_trancity() {
        return bg00_trancity;
    }

    public void setBg00_trancity(String bg00_trancity) {
        this.bg00_trancity = bg00_trancity;
    }

    // 出發城市2
    String bg00_fcity2;
    public String getBg00_fcity2() {
        return bg00_fcity2;
    }

    public void setBg00_fcity2(String bg00_fcity2) {
        this.bg00_fcity2 = bg00_fcity2;
    }

    // 出發城市
    String bg00_fcity;
    /**
     * bg00_fcity and bg00_fcity2 are separate strings; neither setter copies into or falls back to
     * the other.
     */
    public String getBg00_fcity() {
        return bg00_fcity;
    }

    public void setBg00_fcity(String bg00_fcity) {
        this.bg00_fcity = bg00_fcity;
    }

    // 目的城市
    String bg00_tcity;
    public String getBg00_tcity() {
        return bg00_tcity;
    }

    public void setBg00_tcity(String bg00_tcity) {
        this.bg00_tcity = bg00_tcity;
    }

    // 轉機國家6
    String bg00_trancountry6;
    /**
     * The transit country fields work like the transit cities: six unrelated strings with no
     * ordering or pairing enforced against the matching city fields.
     */
    public String getBg00_trancountry6() {
        return bg00_trancountry6;
    }

    public void setBg00_trancountry6(String bg00_trancountry6) {
        this.bg00_trancountry6 = bg00_trancountry6;
    }

    // 轉機國家5
    String bg00_trancountry5;
    public String getBg00_trancountry5() {
        return bg00_trancountry5;
    }

    public void setBg00_trancountry5(String bg00_trancountry5) {
        this.bg00_trancountry5 = bg00_trancountry5;
    }

    // 轉機國家4
    String bg00_trancountry4;
    public String getBg00_trancountry4() {
        return bg00_trancountry4;
    }

    public void setBg00_trancountry4(String bg00_trancountry4) {
        this.bg00_trancountry4 = bg00_trancountry4;
    }

    // 轉機國家3
    String bg00_trancountry3;
    public String getBg00_trancountry3() {
        return bg00_trancountry3;
    }

    public void setBg00_trancountry3(String bg00_trancountry3) {
        this.bg00_trancountry3 = bg00_trancountry3;
    }

    // 轉機國家2
    String bg00_trancountry2;
    public String getBg00_trancountry2() {
        return bg00_trancountry2;
    }

    public void setBg00_trancountry2(String bg00_trancountry2) {
        this.bg00_trancountry2 = bg00_trancountry2;
    }

    // 轉機國家
    String bg00_trancountry;
    public String getBg00_trancountry() {
        return bg00_trancountry;
    }

    public void setBg00_trancountry(String bg00_trancountry) {
        this.bg00_trancountry = bg00_trancountry;
    }

    // 目的國家
    String bg00_tcountry;
    public String getBg00_tcountry() {
        return bg00_tcountry;
    }

    public void setBg00_tcountry(String bg00_tcountry) {
        this.bg00_tcountry = bg00_tcountry;
    }

    // 出發國家2
    String bg00_fcountry2;
    public String getBg00_fcountry2() {
        return bg00_fcountry2;
    }

    public void setBg00_fcountry2(String bg00_fcountry2) {
        this.bg00_fcountry2 = bg00_fcountry2;
    }

    // 出發國家
    String bg00_fcountry;
    public String getBg00_fcountry() {
        return bg00_fcountry;
    }

    public void setBg00_fcountry(String bg00_fcountry) {
        this.bg00_fcountry = bg00_fcountry;
    }

    /**
     * Stored as a string; this class places no limit on its values.
     */
    String bg00_rtow;
    public String getBg00_rtow() {
        return bg00_rtow;
    }

    public void setBg00_rtow(String bg00_rtow) {
        this.bg00_rtow = bg00_rtow;
    }

    // 幣別
    String pd00_curr;
    /**
     * The currency string is kept apart from pd00_etkt_amt. Nothing here links the two, so callers
     * must keep them consistent themselves.
     */
    public String getPd00_curr() {
        return pd00_curr;
    }

    public void setPd00_curr(String pd00_curr) {
        this.pd00_curr = pd00_curr;
    }

    // 卡別
    String pd00_card;
    public String getPd00_card() {
        return pd00_card;
    }

    public void setPd00_card(String pd00_card) {
        this.pd00_card = pd00_card;
    }

    String pd00_mixcls5;
    public String getPd00_mixcls5() {
        return pd00_mixcls5;
    }

    public void setPd00_mixcls5(String pd00_mixcls5) {
        this.pd00_mixcls5 = pd00_mixcls5;
    }

    String pd00_mixcls1;
    public String getPd00_mixcls1() {
        return pd00_mixcls1;
    }

    public void setPd00_mixcls1(String pd00_mixcls1) {
        this.pd00_mixcls1 = pd00_mixcls1;
    }

    /**
     * An int field defaults to 0 when it is never set, so a real 0 cannot be told apart from an
     * unset value.
     */
    int pd00_stop2;
    public int getPd00_stop2() {
        return pd00_stop2;
    }

    public void setPd00_stop2(int pd00_stop2) {
        this.pd00_stop2 = pd00_stop2;
    }

    int pd00_stop1;
    public int getPd00_stop1() {
        return pd00_stop1;
    }

    public void setPd00_stop1(int pd00_stop1) {
        this.pd00_stop1 = pd00_stop1;
    }

    /**
     * Boolean properties use is-prefixed getters. The field defaults to false and is parcelled as
     * 1 or 0.
     */
    boolean pd00_stop_free;
    public boolean isPd00_stop_free() {
        return pd00_stop_free;
    }

    public void setPd00_stop_free(boolean pd00_stop_free) {
        this.pd00_stop_free = pd00_stop_free;
    }

    String pd00_cls_type;
    public String getPd00_cls_type() {
        return pd00_cls_type;
    }

    public void setPd00_cls_type(String pd00_cls_type) {
        this.pd00_cls_type = pd00_cls_type;
    }

    String pd00_cls_kind;
    public String getPd00_cls_kind() {
        return pd00_cls_kind;
    }

    public void setPd00_cls_kind(String pd00_cls_kind) {
        this.pd00_cls_kind = pd00_cls_kind;
    }

    String pd00_cls;
    public String getPd00_cls() {
        return pd00_cls;
    }

    public void setPd00_cls(String pd00_cls) {
        this.pd00_cls = pd00_cls;
    }

    /**
     * Separate from pd00_stop1 and pd00_stop2; no setter here computes one from the others.
     */
    int pd00_stop_all;
    public int getPd00_stop_all() {
        return pd00_stop_all;
    }

    public void setPd00_stop_all(int pd00_stop_all) {
        this.pd00_stop_all = pd00_stop_all;
    }

    /**
     * Times and dates in this class are held as strings with no parsing or format check. Any text
     * a caller sets is kept and parcelled unchanged.
     */
    String pd00_bttime;
    public String getPd00_bttime() {
        return pd00_bttime;
    }

    public void setPd00_bttime(String pd00_bttime) {
        this.pd00_bttime = pd00_bttime;
    }

    String pd00_bftime;
    public String getPd00_bftime() {
        return pd00_bftime;
    }

    public void setPd00_bftime(String pd00_bftime) {
        this.pd00_bftime = pd00_bftime;
    }

    String pd00_bkind;
    public String getPd00_bkind() {
        return pd00_bkind;
    }

    public void setPd00_bkind(String pd00_bkind) {
        this.pd00_bkind = pd00_bkind;
    }

    String pd00_btdate;
    public String getPd00_btdate() {
        return pd00_btdate;
    }

    public void setPd00_btdate(String pd00_btdate) {
        this.pd00_btdate = pd00_btdate;
    }

    String pd00_bfdate;
    public String getPd00_bfdate() {
        return pd00_bfdate;
    }

    public void setPd00_bfdate(String pd00_bfdate) {
        this.pd00_bfdate = pd00_bfdate;
    }

    String pd00_open;
    public String getPd00_open() {
        return pd00_open;
    }

    public void setPd00_open(String pd00_open) {
        this.pd00_open = pd00_open;
    }

    /**
     * An int kept beside the strings pd00_open and pd00_open_kind, and each of the three is set on
     * its own.
     */
    int pd00_open_days;
    public int getPd00_open_days() {
        return pd00_open_days;
    }

    public void setPd00_open_days(int pd00_open_days) {
        this.pd00_open_days = pd00_open_days;
    }

    String pd00_open_kind;
    public String getPd00_open_kind() {
        return pd00_open_kind;
    }

    public void setPd00_open_kind(String pd00_open_kind) {
        this.pd00_open_kind = pd00_open_kind;
    }

    String pd00_tkproj2;
    public String getPd00_tkproj2() {
        return pd00_tkproj2;
    }

    public void setPd00_tkproj2(String pd00_tkproj2) {
        this.pd00_tkproj2 = pd00_tkproj2;
    }

    String pd00_tkproj;
    public String getPd00_tkproj() {
        return pd00_tkproj;
    }

    public void setPd00_tkproj(String pd00_tkproj) {
        this.pd00_tkproj = pd00_tkproj;
    }

    String pd00_ottime;
    public String getPd00_ottime() {
        return pd00_ottime;
    }

    public void setPd00_ottime(String pd00_ottime) {
        this.pd00_ottime = pd00_ottime;
    }

    String pd00_otdate;
    public String getPd00_otdate() {
        return pd00_otdate;
    }

    public void setPd00_otdate(String pd00_otdate) {
        this.pd00_otdate = pd00_otdate;
    }

    String pd00_oftime;
    public String getPd00_oftime() {
        return pd00_oftime;
    }

    public void setPd00_oftime(String pd00_oftime) {
        this.pd00_oftime = pd00_oftime;
    }

    String pd00_ofdate;
    public String getPd00_ofdate() {
        return pd00_ofdate;
    }

    public void setPd00_ofdate(String pd00_ofdate) {
        this.pd00_ofdate = pd00_ofdate;
    }

    /**
     * The only BigDecimal field. It may be null and is parcelled through Java serialization rather
     * than a primitive write. The getter returns the stored instance, which cannot change under
     * the caller because BigDecimal is immutable.
     */
    BigDecimal pd00_etkt_amt;
    public BigDecimal getPd00_etkt_amt() {
        return pd00_etkt_amt;
    }

    public void setPd00_etkt_amt(BigDecimal pd00_etkt_amt) {
        this.pd00_etkt_amt = pd00_etkt_amt;
    }

    // 票別_類別
    String pd00_tktype3;
    public String getPd00_tktype3() {
        return pd00_tktype3;
    }

    public void setPd00_tktype3(String pd00_tktype3) {
        this.pd00_tktype3 = pd00_tktype3;
    }

    // 票別_條件
    String pd00_tktype2;
    public String getPd00_tktype2() {
        return pd00_tktype2;
    }

    public void setPd00_tktype2(String pd00_tktype2) {
        this.pd00_tktype2 = pd00_tktype2;
    }

    // 訂位天數
    int pd00_booking_days;
    /**
     * Defaults to 0 when unset; the setter accepts any int, including negative values.
     */
    public int getPd00_booking_days() {
        return pd00_booking_days;
    }

    public void setPd00_booking_days(int pd00_booking_days) {
        this.pd00_booking_days = pd00_booking_days;
    }

    int pd00_days;
    public int getPd00_days() {
        return pd00_days;
    }

    public void setPd00_days(int pd00_days) {
        this.pd00_days = pd00_days;
    }

    /**
     * Plain int with no range check, parcelled with writeInt.
     */
    int pd00_foc;
    public int getPd00_foc() {
        return pd00_foc;
    }

    public void setPd00_foc(int pd00_foc) {
        this.pd00_foc = pd00_foc;
    }

    String pd00_act_kind;
    public String getPd00_act_kind() {
        return pd00_act_kind;
    }

    public void setPd00_act_kind(String pd00_act_kind) {
        this.pd00_act_kind = pd00_act_kind;
    }

    /**
     * An int kept separate from the string pd00_act_kind; setting one does not touch the other.
     */
    int pd00_act;
    public int getPd00_act() {
        return pd00_act;
    }

    public void setPd00_act(int pd00_act) {
        this.pd00_act = pd00_act;
    }

    String pr00_issuetype;
    public String getPr00_issuetype() {
        return pr00_issuetype;
    }

    public void setPr00_issuetype(String pr00_issuetype) {
        this.pr00_issuetype = pr00_issuetype;
    }

    String pr00_rtidseq;
    public String getPr00_rtidseq() {
        return pr00_rtidseq;
    }

    public void setPr00_rtidseq(String pr00_rtidseq) {
        this.pr00_rtidseq = pr00_rtidseq;
    }

    String pr00_fdate;
    public String getPr00_fdate() {
        return pr00_fdate;
    }

    public void setPr00_fdate(String pr00_fdate) {
        this.pr00_fdate = pr00_fdate;
    }

    String pr00_tdate;
    public String getPr00_tdate() {
        return pr00_tdate;
    }

    public void setPr00_tdate(String pr00_tdate) {
        this.pr00_tdate = pr00_tdate;
    }

    /**
     * Paired by name with the boolean pr00_tkpriod_kind, but the two are stored and set
     * independently.
     */
    int pr00_tkpriod;
    public int getPr00_tkpriod() {
        return pr00_tkpriod;
    }

    public void setPr00_tkpriod(int pr00_tkpriod) {
        this.pr00_tkpriod = pr00_tkpriod;
    }

    boolean pr00_tkpriod_kind;
    /**
     * Uses the is prefix because the field is boolean; the field is parcelled as 1 or 0.
     */
    public boolean isPr00_tkpriod_kind() {
        return pr00_tkpriod_kind;
    }

    public void setPr00_tkpriod_kind(boolean pr00_tkpriod_kind) {
        this.pr00_tkpriod_kind = pr00_tkpriod_kind;
    }

    // 航空公司
    String pr00_carr;
    public String getPr00_carr() {
        return pr00_carr;
    }

    /**
     * Like every String setter in this class, this accepts null and any text without a check.
     */
    public void setPr00_carr(String pr00_carr) {
        this.pr00_carr = pr00_carr;
    }

}
