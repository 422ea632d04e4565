package io.rong.push.pushconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.push.PushType;
import io.rong.push.platform.IPush;

/**
 * The processors that register the device with a push channel; the app may put its own in place of
 * a channel's.
 */
public final class PushFactory {
    private static final Map<PushType, IPush> PROCESSORS = new ConcurrentHashMap<>();

    private PushFactory() {
    }

    public static void setPushProcessor(PushType type, IPush processor) {
        if (type == null) {
            return;
        }
        if (processor == null) {
            PROCESSORS.remove(type);
        } else {
            PROCESSORS.put(type, processor);
        }
    }

    /** The processor set for the channel, or null. */
    public static IPush getPushProcessor(PushType type) {
        return type == null ? null : PROCESSORS.get(type);
    }
}
