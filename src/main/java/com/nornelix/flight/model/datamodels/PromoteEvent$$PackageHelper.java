/*
 * Exposes each field of PromoteEvent through public static methods, one reader and one writer per
 * field. This lets code outside the package get and set the package-private fields without going
 * through the class's own accessors. Each method touches exactly one field with no checks or
 * conversion, and the class holds no state.
 */
package com.nornelix.flight.model.datamodels;

public class PromoteEvent$$PackageHelper {
    /**
     * Getters return the stored value as is. A null PromoteEvent argument throws
     * NullPointerException here and in every other method, since each one dereferences it.
     */
    public static java.lang.String accessPromoteEvent$FG$ValidStartTime (PromoteEvent promoteEvent){
        return promoteEvent.ValidStartTime;
    }
    public static java.lang.String accessPromoteEvent$FG$ValidEndTime (PromoteEvent promoteEvent){
        return promoteEvent.ValidEndTime;
    }
    public static java.lang.String accessPromoteEvent$FG$BannerImageURL (PromoteEvent promoteEvent){
        return promoteEvent.BannerImageURL;
    }
    public static java.lang.String accessPromoteEvent$FG$ProductNo (PromoteEvent promoteEvent){
        return promoteEvent.ProductNo;
    }
    /**
     * Returned as a raw ArrayList and as the same list object the event holds, so callers adding
     * or removing entries change the event itself.
     */
    public static java.util.ArrayList accessPromoteEvent$FG$Descriptions (PromoteEvent promoteEvent){
        return promoteEvent.Descriptions;
    }
    public static java.lang.String accessPromoteEvent$FG$Status (PromoteEvent promoteEvent){
        return promoteEvent.Status;
    }
    public static java.lang.String accessPromoteEvent$FG$ImportantNote (PromoteEvent promoteEvent){
        return promoteEvent.ImportantNote;
    }
    /**
     * Returns the stored ButtonStatus reference, which is null on an event where it was never set.
     */
    public static com.nornelix.flight.model.datamodels.ButtonStatus accessPromoteEvent$FG$PromotionState (PromoteEvent promoteEvent){
        return promoteEvent.PromotionState;
    }
    public static java.lang.String accessPromoteEvent$FG$PromotionStartTime (PromoteEvent promoteEvent){
        return promoteEvent.PromotionStartTime;
    }
    public static java.lang.String accessPromoteEvent$FG$PromotionName (PromoteEvent promoteEvent){
        return promoteEvent.PromotionName;
    }
    public static java.util.ArrayList accessPromoteEvent$FG$Participator (PromoteEvent promoteEvent){
        return promoteEvent.Participator;
    }
    /**
     * Primitive fields read their defaults on an event never assigned: 0 for PromotionID and Type,
     * and false for IsParticipated.
     */
    public static int accessPromoteEvent$FG$PromotionID (PromoteEvent promoteEvent){
        return promoteEvent.PromotionID;
    }
    public static java.lang.String accessPromoteEvent$FG$PromotionEndTime (PromoteEvent promoteEvent){
        return promoteEvent.PromotionEndTime;
    }
    public static java.lang.String accessPromoteEvent$FG$PrizeList (PromoteEvent promoteEvent){
        return promoteEvent.PrizeList;
    }
    public static int accessPromoteEvent$FG$Type (PromoteEvent promoteEvent){
        return promoteEvent.Type;
    }
    public static boolean accessPromoteEvent$FG$IsParticipated (PromoteEvent promoteEvent){
        return promoteEvent.IsParticipated;
    }
    /**
     * Setters overwrite the field without validation; null is accepted for every non-primitive
     * field.
     */
    public static void accessPromoteEvent$FS$ValidStartTime (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.ValidStartTime = value;
    }
    public static void accessPromoteEvent$FS$ValidEndTime (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.ValidEndTime = value;
    }
    public static void accessPromoteEvent$FS$BannerImageURL (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.BannerImageURL = value;
    }
    public static void accessPromoteEvent$FS$ProductNo (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.ProductNo = value;
    }
    /**
     * The raw parameter type lets any ArrayList through. PromoteEvent$$Parcelable.write later
     * casts each element to PromoteDescription, so a list holding other objects fails with
     * ClassCastException when the event is parceled.
     */
    public static void accessPromoteEvent$FS$Descriptions (PromoteEvent promoteEvent, java.util.ArrayList value){
        promoteEvent.Descriptions = value;
    }
    public static void accessPromoteEvent$FS$Status (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.Status = value;
    }
    public static void accessPromoteEvent$FS$ImportantNote (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.ImportantNote = value;
    }
    public static void accessPromoteEvent$FS$PromotionState (PromoteEvent promoteEvent, com.nornelix.flight.model.datamodels.ButtonStatus value){
        promoteEvent.PromotionState = value;
    }
    public static void accessPromoteEvent$FS$PromotionStartTime (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.PromotionStartTime = value;
    }
    public static void accessPromoteEvent$FS$PromotionName (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.PromotionName = value;
    }
    /**
     * Same rule as Descriptions: the elements must be ParticipatorList objects, because parcel
     * writing casts each one.
     */
    public static void accessPromoteEvent$FS$Participator (PromoteEvent promoteEvent, java.util.ArrayList value){
        promoteEvent.Participator = value;
    }
    public static void accessPromoteEvent$FS$PromotionID (PromoteEvent promoteEvent, int value){
        promoteEvent.PromotionID = value;
    }
    public static void accessPromoteEvent$FS$PromotionEndTime (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.PromotionEndTime = value;
    }
    public static void accessPromoteEvent$FS$PrizeList (PromoteEvent promoteEvent, java.lang.String value){
        promoteEvent.PrizeList = value;
    }
    public static void accessPromoteEvent$FS$Type (PromoteEvent promoteEvent, int value){
        promoteEvent.Type = value;
    }
    /**
     * Sets the flag that PromoteEvent$$Parcelable writes out as 1 or 0.
     */
    public static void accessPromoteEvent$FS$IsParticipated (PromoteEvent promoteEvent, boolean value){
        promoteEvent.IsParticipated = value;
    }
}
