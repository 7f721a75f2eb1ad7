package com.nornelix.flight.model.datamodels;

/**
 * Auto-generated class for accessing package-protected or private members in Parcel classes.
 */
public class RetailArea$$PackageHelper {
    /**
    * Auto-generated method for accessing field AreaNo in class com.nornelix.flight.model.datamodels.RetailArea
    */
    public static String accessRetailArea$FG$AreaNo(RetailArea instance) {
        // Exists so code outside the class can reach the package-private field without a getter.
        return instance.AreaNo;
    }

    /**
    * Auto-generated method for accessing field AreaName in class com.nornelix.flight.model.datamodels.RetailArea
    */
    public static String accessRetailArea$FG$AreaName(RetailArea instance) {
        return instance.AreaName;
    }

    /**
    * Auto-generated method for accessing field AreaNo in class com.nornelix.flight.model.datamodels.RetailArea
    */
    public static void accessRetailArea$FS$AreaNo(RetailArea instance, String value) {
        // The field is set directly, bypassing setAreaNo, so any logic later added to the setter
        // is skipped here.
        instance.AreaNo = value;
    }

    /**
    * Auto-generated method for accessing field AreaName in class com.nornelix.flight.model.datamodels.RetailArea
    */
    public static void accessRetailArea$FS$AreaName(RetailArea instance, String value) {
        instance.AreaName = value;
    }
}
