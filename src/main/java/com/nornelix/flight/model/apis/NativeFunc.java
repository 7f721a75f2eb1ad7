/*
 * Exposes static methods implemented in the JniFunc native library, which this class does not load
 * itself. ApiClient and TokenService load it in their static blocks, and a call made before either
 * has loaded it throws UnsatisfiedLinkError.
 */
package com.nornelix.flight.model.apis;

public class NativeFunc {

    public native static String getApiKey();
    public native static String getApiSercet();

    public native static String getTokenDomain();
    public native static String getFlightDomain();
    public native static String getMemberDomain();
    public native static String getInfoDomain();
    public native static String getpayFillCardDomain();
    public native static String getOrderDomain();
    public native static String getMpmDomain();
    public native static String getTextDomain();

    public native static String getOldLionDomain();

    public native static String getKey1();
    public native static String getKey2();
}
