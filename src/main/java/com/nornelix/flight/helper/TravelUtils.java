/*
 * Static helpers for the flight screens. They build airline icon paths, spell integers digit by
 * digit, and classify a passenger as adult, child or infant by age on the travel date. They also
 * fill a layout with passenger rows, open the dialer or browser, and collect device details.
 * addPassengerRows ties several together: it numbers rows with toChineseNumber and labels them
 * through getPassengerType, which relies on getAgeInYears. getAirlineIconPath caches its prefix in
 * a static field of BaseNavActivity that is shared across calls.
 */
package com.nornelix.flight.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.enums.PassengerType;
import com.nornelix.flight.model.datamodels.pax;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.transform.AssetJsonLoader;
import com.nornelix.flight.model.viewmodels.PhoneInfoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TravelUtils {

    /**
     * Loads the prefix from the airlineicon.json asset only while the cached field is null or
     * empty, and reuses it after that. The result is prefix + carrier + ".png", so carrier "XY"
     * yields a path ending in "XY.png".
     */
    public static String getAirlineIconPath(Context context, String carrier)
    {
        if(Strings.isNullOrEmpty(BaseNavActivity.airlineIconUrl))
        {
            BaseNavActivity.airlineIconUrl = AssetJsonLoader.load(context, "airlineicon.json");
        }
        return  BaseNavActivity.airlineIconUrl + carrier + ".png";
    }

    /**
     * Spells n from its highest digit down, replacing each digit with the table entry at that
     * index, with no place-value characters. For n = 205, nLen is 2 and the loop takes 205/100 =
     * 2, then 205/10 = 20 % 10 = 0, then 205 % 10 = 5. Expects n >= 0: for a negative n the last
     * digit comes out negative and the array lookup throws.
     */
    public static String toChineseNumber(int n) {
        String ch[] = {"\u96f6", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d"};
        String rmb = "";
        int nLen = String.valueOf(n).length()-1;
        for(int i=nLen; i>=0;i--)
        {
            int nValue = (int) (n / Math.pow(10, i));
            nValue = nValue%10;
            rmb = rmb + ch[nValue];
        }
        return rmb;
    }

    /**
     * Same digit-by-digit spelling as toChineseNumber; the table differs only at index 7, so a
     * digit 7 maps to a different character.
     */
    public static String toChineseDayNumber(int n) {
        String ch[] = {"\u96f6", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5", "\u516b", "\u4e5d"};
        String rmb = "";
        int nLen = String.valueOf(n).length()-1;
        for(int i=nLen; i>=0;i--)
        {
            int nValue = (int) (n / Math.pow(10, i));
            nValue = nValue%10;
            rmb = rmb + ch[nValue];
        }
        return rmb;
    }


    /**
     * Age 11 and above is Adult, 2 to 10 is Child, and anything below 2 is Infant. That includes
     * negative ages, which occur when the birth date falls after the travel date.
     */
    public static PassengerType getPassengerType(Date birth, Date travelDate){

        int age = getAgeInYears(birth, travelDate);
        if(age >= 11){
            return PassengerType.Adult;
        } else if(age >= 2 && age < 11){
            return PassengerType.Child;
        } else if(age < 2){
            return PassengerType.Infant;
        }

        return PassengerType.Not;
    }

    /**
     * 輸入生日，出發日求年齡
     *  如果出發日的月份小於生日的月份，則年齡減一
     *  如果出發日的月份相同，日期小於等於生日的日期，則年齡減一
     *
     * @param birth 生日
     * @param travelDate  出發日
     * @return 年齡
     */
    public static int getAgeInYears(Date birth, Date travelDate) {
        int passengerAge = 0;

        // n1 becomes 1 when the travel date falls before or on the birthday within its year, so
        // the birthday itself does not yet count. Born month 5 day 20 and travelling 11 years
        // later on month 5 day 20 gives 11 - 1 = 10, a Child. Travelling on day 21 gives 11, an
        // Adult.
        int n1 = 0;
        if(travelDate.getMonth() < birth.getMonth()){
            n1 = 1;
        } else if(travelDate.getMonth() == birth.getMonth() && travelDate.getDate() <= birth.getDate()){
            n1 = 1;
        }

        // getYear returns years since 1900 for both dates, so the offset cancels out in the
        // difference. These Date getters read their fields in the default time zone.
        passengerAge = (travelDate.getYear() - birth.getYear()) - n1;

        return passengerAge;
    }

    /**
     * Appends one inflated row per passenger to the layout in list order, leaving any existing
     * children in place. fromDate and every birth value must parse with the
     * DateFormatPattern.Format_yyyyMMdd pattern.
     */
    public static void addPassengerRows(Context context, ArrayList<pax> mPassengers, LinearLayout uc_order_placement_member_info_lay, String fromDate){

        // One-based row number, spelled through toChineseNumber in each row's title.
        int position = 1;
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
        for(pax p : mPassengers)
        {
            // Set passenger rows
            View member = LayoutInflater.from(context).inflate(R.layout.uc_order_placement_member, null);

            TextView title = (TextView) member.findViewById(R.id.uc_order_placement_member_txt);
            TextView name = (TextView)  member.findViewById(R.id.uc_order_placement_member_txt_name);
            TextView sex = (TextView)  member.findViewById(R.id.uc_order_placement_member_txt_call);
            TextView type = (TextView)  member.findViewById(R.id.uc_order_placement_member_txt_age);
            ImageView arrow = (ImageView) member.findViewById(R.id.uc_order_placement_member_img_arror);

            arrow.setVisibility(View.GONE);


            title.setText(String.format(context.getString(R.string.member_my_order_detail_no), TravelUtils.toChineseNumber(position)));
            // Shows the getEnamel value, a comma, then the getEname value, both upper-cased.
            name.setText(p.getEnamel().toUpperCase() + ", " + p.getEname().toUpperCase());
            // Any sex value other than "M" shows MS.
            sex.setText(p.getSex().equals("M") ? "MR" : "MS");

            // fromDate is parsed again for every passenger with the same formatter. A failure in
            // either parse is only printed, and the loop carries on to the next row.
            PassengerType pType = null;
            try {
                pType = TravelUtils.getPassengerType(sdf.parse(p.getBirth()), sdf.parse(fromDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // No type label when a date could not be parsed
            if (pType != null) {
                // PassengerType.Not has no case here, so that value also leaves the label at its
                // layout default.
                switch (pType){
                    case Adult:
                        type.setText(context.getString(R.string.member_my_order_detail_adult));
                        break;
                    case Child:
                        type.setText(context.getString(R.string.member_my_order_detail_child));
                        break;
                    case Infant:
                        type.setText(context.getString(R.string.member_my_order_detail_baby));
                        break;
                }
            }

            uc_order_placement_member_info_lay.addView(member);
            position++;
        }
    }

    public static void dialPhone(Context context, String Phone){
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in; it does not place
        // the call.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+Phone));
        context.startActivity( i );
    }

    /**
     * Sends the URL to whichever activity handles ACTION_VIEW for it. Uri.parse does not validate
     * the string, so a malformed URL is passed on as is.
     */
    public static void openUrl(Context context, String url){
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        context.startActivity(launchBrowser);
    }

    /*****************************
     * 手機的資訊（硬體／系統設備與版本）
     *
     */
    public static PhoneInfoModel getPhoneInfo(Context context)
    {
        // Fills the model with three values: brand and model joined by a space, "Android "
        // followed by the release string, and the TelephonyManager device id.
        PhoneInfoModel phoneInfoModel = new PhoneInfoModel();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceInfo = Build.BRAND + " " + Build.MODEL;
        String SDKVer = "Android " + Build.VERSION.RELEASE;
        String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

        phoneInfoModel.setPhoneType(deviceInfo);
        phoneInfoModel.setMobileOperatingSystem(SDKVer);
        phoneInfoModel.setIMEI(deviceId);
        return phoneInfoModel;
    }


}
