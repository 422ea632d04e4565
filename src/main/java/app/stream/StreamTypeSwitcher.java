package app.stream;

import cn.rongcloud.rtc.base.RCRTCStreamType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Switches a subscribed video stream between its types (normal / tiny) and tells the listeners
 * (the quality statistics) of each switch.
 */
public final class StreamTypeSwitcher {

    public interface OnStreamTypeChangedListener {
        void onVideoStreamTypeChanged(RCRTCStreamType old, RCRTCStreamType now, String sessionId);
    }

    private static final List<OnStreamTypeChangedListener> LISTENERS = new CopyOnWriteArrayList<>();

    private StreamTypeSwitcher() {
    }

    public static void addListener(OnStreamTypeChangedListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(OnStreamTypeChangedListener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells every listener that the stream streamId went from old to now; nothing when the type stays. */
    public static void switchStreamType(RCRTCStreamType old, RCRTCStreamType now, String streamId) {
        if (old == now) {
            return;
        }
        for (OnStreamTypeChangedListener listener : LISTENERS) {
            listener.onVideoStreamTypeChanged(old, now, streamId);
        }
    }
}
