/*
 * Static native bridge: loads encrypt-lib once when the class loads and exposes phone-number
 * encode and decode functions.
 */
package com.qualatec.im.jni;

public class PhoneNumberJni {
    static {
        System.loadLibrary("encrypt-lib");
    }

    public static native String encodePhoneNumber(String phoneNumber);

    public static native String decodePhoneNumber(String phoneNumber);

}
