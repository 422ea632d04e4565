/*
 * H.264 encoder backed by native code. createNativeVideoEncoder returns a new handle from
 * nativeCreateEncoder, and isHardwareEncoder always reports false.
 */
package cn.rongcloud.rtc.core;

public class WZH264Encoder extends WrappedNativeVideoEncoder {

    @Override
    public long createNativeVideoEncoder() {
        return nativeCreateEncoder();
    }

    @Override
    public boolean isHardwareEncoder() {
        return false;
    }

    public static native boolean nativeIsSupported();

    public static native long nativeCreateEncoder();

}
