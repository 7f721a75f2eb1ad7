/*
 * Exposes each package-private field of Banner through a public static method, so code outside
 * this package can read or assign it without Banner's own getters and setters. Methods whose names
 * contain $FG$ return a field, and those with $FS$ assign one. Each method is named after its
 * field with the field's exact case. None adds checks or conversion: the value goes in or out
 * unchanged.
 */
package com.nornelix.flight.model.datamodels;

/**
 * Every method dereferences its banner argument at once, so passing null throws
 * NullPointerException.
 */
public class Banner$$PackageHelper {
  public static String accessBanner$FG$UpdateID(Banner banner) {
    return banner.UpdateID;
  }

  public static String accessBanner$FG$OpenAppScreen(Banner banner) {
    return banner.OpenAppScreen;
  }

  public static String accessBanner$FG$CreateName(Banner banner) {
    return banner.CreateName;
  }

  /**
   * BannerID and Type are the only int fields. Their getters return 0 for a Banner where the value
   * was never assigned, since int fields default to 0.
   */
  public static int accessBanner$FG$BannerID(Banner banner) {
    return banner.BannerID;
  }

  public static String accessBanner$FG$PromotionID(Banner banner) {
    return banner.PromotionID;
  }

  public static int accessBanner$FG$Type(Banner banner) {
    return banner.Type;
  }

  public static String accessBanner$FG$OrderIndex(Banner banner) {
    return banner.OrderIndex;
  }

  /**
   * picFileName is the one field starting in lower case, and the accessor name keeps that case.
   * Renaming a field in Banner breaks the matching pair here at compile time.
   */
  public static String accessBanner$FG$picFileName(Banner banner) {
    return banner.picFileName;
  }

  public static String accessBanner$FG$ProductNo(Banner banner) {
    return banner.ProductNo;
  }

  public static String accessBanner$FG$DisplayStartTime(Banner banner) {
    return banner.DisplayStartTime;
  }

  public static String accessBanner$FG$ValidStartTime(Banner banner) {
    return banner.ValidStartTime;
  }

  public static String accessBanner$FG$BannerName(Banner banner) {
    return banner.BannerName;
  }

  public static String accessBanner$FG$DisplayEndTime(Banner banner) {
    return banner.DisplayEndTime;
  }

  public static String accessBanner$FG$BannerTallImageURL(Banner banner) {
    return banner.BannerTallImageURL;
  }

  public static String accessBanner$FG$Status(Banner banner) {
    return banner.Status;
  }

  public static String accessBanner$FG$BannerImageURL(Banner banner) {
    return banner.BannerImageURL;
  }

  public static String accessBanner$FG$UpdateName(Banner banner) {
    return banner.UpdateName;
  }

  public static String accessBanner$FG$BannerSizeID(Banner banner) {
    return banner.BannerSizeID;
  }

  public static String accessBanner$FG$OpenURL(Banner banner) {
    return banner.OpenURL;
  }

  /**
   * CreateId ends in a lower-case d while UpdateID ends in ID. The accessors follow each field's
   * own spelling, so the two names are not symmetric.
   */
  public static String accessBanner$FG$CreateId(Banner banner) {
    return banner.CreateId;
  }

  public static String accessBanner$FG$CreateDate(Banner banner) {
    return banner.CreateDate;
  }

  public static String accessBanner$FG$ValidEndTime(Banner banner) {
    return banner.ValidEndTime;
  }

  public static String accessBanner$FG$UpdateDate(Banner banner) {
    return banner.UpdateDate;
  }

  /**
   * The setters write the field directly rather than calling Banner's setter, so any logic placed
   * in those setters does not run here.
   */
  public static void accessBanner$FS$UpdateID(Banner banner, String updateID) {
    banner.UpdateID = updateID;
  }

  public static void accessBanner$FS$OpenAppScreen(Banner banner, String openAppScreen) {
    banner.OpenAppScreen = openAppScreen;
  }

  public static void accessBanner$FS$CreateName(Banner banner, String createName) {
    banner.CreateName = createName;
  }

  /**
   * Any int is stored as given, including 0 and negatives; no range is enforced.
   */
  public static void accessBanner$FS$BannerID(Banner banner, int bannerID) {
    banner.BannerID = bannerID;
  }

  public static void accessBanner$FS$PromotionID(Banner banner, String promotionID) {
    banner.PromotionID = promotionID;
  }

  public static void accessBanner$FS$Type(Banner banner, int type) {
    banner.Type = type;
  }

  public static void accessBanner$FS$OrderIndex(Banner banner, String orderIndex) {
    banner.OrderIndex = orderIndex;
  }

  /**
   * Passing null stores null. A later Banner$$Parcelable write sends it as a null string, and read
   * gives null back.
   */
  public static void accessBanner$FS$picFileName(Banner banner, String picFileName) {
    banner.picFileName = picFileName;
  }

  public static void accessBanner$FS$ProductNo(Banner banner, String productNo) {
    banner.ProductNo = productNo;
  }

  public static void accessBanner$FS$DisplayStartTime(Banner banner, String displayStartTime) {
    banner.DisplayStartTime = displayStartTime;
  }

  public static void accessBanner$FS$ValidStartTime(Banner banner, String validStartTime) {
    banner.ValidStartTime = validStartTime;
  }

  public static void accessBanner$FS$BannerName(Banner banner, String bannerName) {
    banner.BannerName = bannerName;
  }

  public static void accessBanner$FS$DisplayEndTime(Banner banner, String displayEndTime) {
    banner.DisplayEndTime = displayEndTime;
  }

  public static void accessBanner$FS$BannerTallImageURL(Banner banner, String bannerTallImageURL) {
    banner.BannerTallImageURL = bannerTallImageURL;
  }

  public static void accessBanner$FS$Status(Banner banner, String status) {
    banner.Status = status;
  }

  public static void accessBanner$FS$BannerImageURL(Banner banner, String bannerImageURL) {
    banner.BannerImageURL = bannerImageURL;
  }

  public static void accessBanner$FS$UpdateName(Banner banner, String updateName) {
    banner.UpdateName = updateName;
  }

  public static void accessBanner$FS$BannerSizeID(Banner banner, String bannerSizeID) {
    banner.BannerSizeID = bannerSizeID;
  }

  public static void accessBanner$FS$OpenURL(Banner banner, String openURL) {
    banner.OpenURL = openURL;
  }

  public static void accessBanner$FS$CreateId(Banner banner, String createId) {
    banner.CreateId = createId;
  }

  public static void accessBanner$FS$CreateDate(Banner banner, String createDate) {
    banner.CreateDate = createDate;
  }

  public static void accessBanner$FS$ValidEndTime(Banner banner, String validEndTime) {
    banner.ValidEndTime = validEndTime;
  }

  /**
   * Each assignment stands alone: UpdateDate, UpdateName and UpdateID are set independently, and
   * nothing here keeps them consistent.
   */
  public static void accessBanner$FS$UpdateDate(Banner banner, String updateDate) {
    banner.UpdateDate = updateDate;
  }
}
