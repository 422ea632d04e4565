/*
 * Declares native methods that set and release a cipher string.
 */
package com.qualatec.baselib;

public class RTCEncrypt {

    public static native void setCipher(String cipher);

    public static native void releaseCipher();
}
