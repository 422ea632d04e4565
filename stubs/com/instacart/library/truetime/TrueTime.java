// Stands in for Instacart's truetime-android (served only by JitPack, not by the registry this build uses).
// No NTP exchange happens here: the clock is never initialized, so callers keep the device clock.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {

    /** Never initialized in this stand-in: no NTP server is asked. */
    public static boolean isInitialized() {
        return false;
    }

    /** As in the library, asking for the time before initialization throws. */
    public static Date now() {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    }
}
