/*
 * Exposes ProductAlert's seven fields through public static methods that take the target alert as
 * their first argument. Each $FG$ method returns one field and each $FS$ method assigns one, with
 * no checks, conversion or copying. Both kinds act on the instance passed in, so a null alert
 * throws NullPointerException.
 */
package com.nornelix.flight.model.datamodels;

/**
 * Static getters and setters for the package-private fields of {@link ProductAlert}.
 */
public class ProductAlert$$PackageHelper {
    public static String accessProductAlert$FG$UpdateAlertTxtHTML(ProductAlert productAlert) {
        return productAlert.UpdateAlertTxtHTML;
    }

    public static String accessProductAlert$FG$UpdateAlertType(ProductAlert productAlert) {
        return productAlert.UpdateAlertType;
    }

    /**
     * ID is a primitive int, so an alert whose ID was never set reads as 0 rather than null.
     */
    public static int accessProductAlert$FG$ID(ProductAlert productAlert) {
        return productAlert.ID;
    }

    public static String accessProductAlert$FG$UpdateAlertUrl(ProductAlert productAlert) {
        return productAlert.UpdateAlertUrl;
    }

    public static String accessProductAlert$FG$ShowDate(ProductAlert productAlert) {
        return productAlert.ShowDate;
    }

    public static String accessProductAlert$FG$UpdateAlertTxt(ProductAlert productAlert) {
        return productAlert.UpdateAlertTxt;
    }

    /**
     * Returns false for an alert whose flag was never set.
     */
    public static boolean accessProductAlert$FG$HasPopAlert(ProductAlert productAlert) {
        return productAlert.HasPopAlert;
    }

    /**
     * Each setter overwrites the field directly; passing null to a String setter stores null.
     */
    public static void accessProductAlert$FS$UpdateAlertTxtHTML(ProductAlert productAlert, String value) {
        productAlert.UpdateAlertTxtHTML = value;
    }

    public static void accessProductAlert$FS$UpdateAlertType(ProductAlert productAlert, String value) {
        productAlert.UpdateAlertType = value;
    }

    public static void accessProductAlert$FS$ID(ProductAlert productAlert, int value) {
        productAlert.ID = value;
    }

    public static void accessProductAlert$FS$UpdateAlertUrl(ProductAlert productAlert, String value) {
        productAlert.UpdateAlertUrl = value;
    }

    public static void accessProductAlert$FS$ShowDate(ProductAlert productAlert, String value) {
        productAlert.ShowDate = value;
    }

    public static void accessProductAlert$FS$UpdateAlertTxt(ProductAlert productAlert, String value) {
        productAlert.UpdateAlertTxt = value;
    }

    public static void accessProductAlert$FS$HasPopAlert(ProductAlert productAlert, boolean value) {
        productAlert.HasPopAlert = value;
    }
}
