/*
 * Loads the native support library once when the class is initialized, then asks it for the local
 * IP and port seen against a given server. The request is logged, and so are the result and the
 * call's duration in milliseconds.
 */
package cn.rongcloud.rtc.jni.stun;

import app.util3.RtcLog;
import app.util3.RtcLogger;

public class StunDetector {
    static {
        // A load failure is logged and rethrown as a RuntimeException. The class then fails to
        // initialize, and any later use throws NoClassDefFoundError.
        try {
            System.loadLibrary("RongRTCSupport");
            RtcLog.logInfo("StunDetector", "- libRongRTCSupport.so loaded !");
        } catch (Throwable e) {
            RtcLog.logDebug("StunDetector", e.getMessage());
            throw new RuntimeException("- load 'libRongRTCSupport.so' failed!!");
        }
    }

    private native String nativeGetLocalIpAndPort(String serverIp, int port);

    public String getLocalIpAndPort(String serverIp, int port) {
        long start = System.currentTimeMillis();
        RtcLogger.RtcLogTag logTag = RtcLogger.RtcLogTag.GET_LOCAL_IP_AND_PORT;

        RtcLogger.logLocalTrace(logTag,"serverIp|port",serverIp,port);
        String ret = nativeGetLocalIpAndPort(serverIp, port);
        RtcLogger.listenerResult(logTag,"localIp|cost",ret,System.currentTimeMillis() - start);
        return ret;
    }
}
