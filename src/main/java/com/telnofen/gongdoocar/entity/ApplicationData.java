/*
 * Static fields with no instances; any screen reads or replaces them directly.
 */
package com.telnofen.gongdoocar.entity;

/**
 * Global state sent in every request's head: the signed-in customer (null when logged out), the
 * client session id and the app's version code.
 */
public class ApplicationData {
    /**
     * RestoreCustomerTask assigns it, and CancelCollectClickListener reads its ID.
     */
    public static Customer mCustomer;
    public static String mClientSID;
    public static int mAppVersionCode;
}
