/*
 * Reads device details from the Build constants. The IMEI comes from TelephonyManager, and a null
 * ID or any runtime exception, such as the SecurityException thrown without phone-state
 * permission, becomes an empty string.
 */
package com.bradetor.common.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    /** The phone's IMEI, or "" where the system does not give it to apps. */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
