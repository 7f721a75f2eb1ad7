/*
 * Converts date strings between SimpleDateFormat patterns and can append a one-character Chinese
 * weekday name. Each method parses with the input pattern and formats with the output pattern. On
 * a ParseException it prints the stack trace and returns an empty string. The weekday methods copy
 * year, month and day into a Calendar and read DAY_OF_WEEK. That value runs 1 for Sunday to 7 for
 * Saturday, so minus one it indexes the seven-character weekday string.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.format.DateFormatPattern;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * @param strDate    輸入日期
     * @param dateFormat 輸入日期格式(yyyy-MM-dd,yyyyMMdd)
     * @return yyyy/MM/dd
     */
    public static String toSlashDate(String strDate, String dateFormat) {
        // SimpleDateFormat is lenient by default, so an out-of-range field is rolled over rather
        // than rejected. For example, month 13 becomes January of the next year. Only text that
        // cannot be parsed at all ends in the empty string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            Date date = sdf.parse(strDate);
            sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把日期格式轉換成另一個日期格式
     *
     * @param fromDateFormat SimpleDateFormat
     * @param toDateFormat   SimpleDateFormat
     */
    public static String formatDate(String strDate, String fromDateFormat, String toDateFormat) {
        // Works like toSlashDate, but the caller supplies both patterns. A new formatter is built
        // on each call, so no formatter state is shared between calls.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fromDateFormat);
            Date date = sdf.parse(strDate);
            sdf = new SimpleDateFormat(toDateFormat);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param strDate 輸入日期
     * @return Format_yyyy_MM_dd 格式日期(星期幾)
     */
    public static String toWeekdayDate(String strDate) {
        // Expects input in the Format_yyyyMMdd pattern. It returns the date in the
        // Format_yyyy_MM_dd pattern followed by the weekday character in parentheses.
        try {
            SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat(
                    DateFormatPattern.Format_yyyyMMdd.getPattern());
            SimpleDateFormat sdfyyyyMMddStr = new SimpleDateFormat(
                    DateFormatPattern.Format_yyyy_MM_dd.getPattern());
            SimpleDateFormat sdfyyyy = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfMM = new SimpleDateFormat("MM");
            SimpleDateFormat sdfdd = new SimpleDateFormat("dd");

            Date date = sdfyyyyMMdd.parse(strDate);
            // The Calendar starts at the current moment. Only year, month and day are replaced,
            // and the time of day does not change the weekday.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(sdfyyyy.format(date)));
            // Calendar months are zero-based, so the printed month "03" is set as 2.
            cal.set(Calendar.MONTH, Integer.parseInt(sdfMM.format(date)) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sdfdd.format(date)));

            String strWeekday = "日一二三四五六";
            // For a Wednesday, DAY_OF_WEEK is 4, so substring(3, 4) picks the fourth character, 三.
            int weekday = cal.get(Calendar.DAY_OF_WEEK);
            String newDate = sdfyyyyMMddStr.format(date)
                    + "(" + strWeekday.substring(weekday - 1, weekday) + ")";
            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The month goes to Calendar unchanged, so callers must pass it zero-based, with 0 for
     * January. A lenient Calendar rolls an out-of-range day into the next month.
     */
    public static String getWeekdayChar(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        String strWeekday = "日一二三四五六";
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        return strWeekday.substring(weekday - 1, weekday);
    }

    /**
     * Same steps as toWeekdayDate, but the input is parsed with the caller's pattern instead of
     * Format_yyyyMMdd.
     */
    public static String toWeekdayDateWithFormat(String strDate, DateFormatPattern fromDatePattern) {
        try {
            SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat(
                    fromDatePattern.getPattern());
            SimpleDateFormat sdfyyyyMMddStr = new SimpleDateFormat(
                    DateFormatPattern.Format_yyyy_MM_dd.getPattern());
            SimpleDateFormat sdfyyyy = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfMM = new SimpleDateFormat("MM");
            SimpleDateFormat sdfdd = new SimpleDateFormat("dd");

            Date date = sdfyyyyMMdd.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(sdfyyyy.format(date)));
            cal.set(Calendar.MONTH, Integer.parseInt(sdfMM.format(date)) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sdfdd.format(date)));

            String strWeekday = "日一二三四五六";
            int weekday = cal.get(Calendar.DAY_OF_WEEK);
            String newDate = sdfyyyyMMddStr.format(date)
                    + "(" + strWeekday.substring(weekday - 1, weekday) + ")";
            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
