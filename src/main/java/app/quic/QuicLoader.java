package app.quic;

import cn.rongcloud.rtc.plugin.quic.AbstractQuic;

/**
 * Finds the QUIC transport plugin the media signalling can use. The plugin is a separate module
 * that this build does not carry, so there is none: callers take their "no QUIC plugin" path.
 */
public final class QuicLoader {
    private QuicLoader() {
    }

    /** The loaded QUIC plugin, or null when there is none. */
    public static AbstractQuic getQuic() {
        return null;
    }
}
