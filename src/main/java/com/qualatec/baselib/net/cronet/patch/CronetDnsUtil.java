/*
 * Static helpers for Cronet failures. getCronetNetworkException digs a NetworkException out of an
 * arbitrary Throwable's cause chain. checkDnsResolveException then decides whether that exception
 * is a host-resolution failure, judged by its internal error code.
 */
package com.qualatec.baselib.net.cronet.patch;

import org.chromium.net.NetworkException;

public class CronetDnsUtil {

    /**
     * Caps the cause-chain walk, so a very deep or circular chain still ends after this many
     * steps.
     */
    private static final int STACK_LEVEL = 10;
    private static final int ERROR_HOSTNAME_NOT_RESOLVED_CODE_105 = -105;
    private static final int ERROR_HOSTNAME_NOT_RESOLVED_CODE_153 = -153;
    private static final int ERROR_HOSTNAME_NOT_RESOLVED_CODE_141 = -141;
    private static final int ERROR_HOSTNAME_NOT_RESOLVED_CODE_137 = -137;

    /**
     * Throws, so the class can never be instantiated, even through reflection.
     */
    private CronetDnsUtil(){
        throw new IllegalStateException("CronetDnsHijackUtil class");
    }

    /**
     * Null gives false. Otherwise only the four internal codes listed below give true, and every
     * other code falls to default and stays false.
     */
    public static boolean checkDnsResolveException(NetworkException e) {
        boolean result = false;
        if (e != null) {
            int status = e.getCronetInternalErrorCode();
            switch (status) {
                case ERROR_HOSTNAME_NOT_RESOLVED_CODE_105:
                case ERROR_HOSTNAME_NOT_RESOLVED_CODE_153:
                case ERROR_HOSTNAME_NOT_RESOLVED_CODE_141:
                case ERROR_HOSTNAME_NOT_RESOLVED_CODE_137:
                    result = true;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Checks e itself at level 0, then each getCause() in turn. Example: a RuntimeException
     * wrapping an IOException that wraps a NetworkException is found at level 2. It returns null
     * if the chain ends first or no match appears within ten levels.
     */
    public static NetworkException getCronetNetworkException(Throwable e) {
        NetworkException result = null;
        int level = 0;
        while (e != null && level < STACK_LEVEL) {
            if (e instanceof NetworkException) {
                result = (NetworkException) e;
                break;
            }
            e = e.getCause();
            level++;
        }
        return result;
    }
}
