package com.qualatec.baselib.sentry;

import java.util.Map;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;

/**
 * The app's reports to Sentry: events with a message, a tag naming the action they come from, a
 * level, the throwable that tells what happened and extra key/values; and uncaught exceptions.
 * Before Sentry is initialised (or without a DSN) Sentry drops them.
 */
public final class SentryUtils {

    private SentryUtils() {
    }

    /**
     * Sends one event. tag names the action the event comes from ("ACTION_INFO",
     * "uploadImageWithOss", ...); extras may be null.
     */
    public static void sendSentryEvent(String message, String tag, SentryLevel level, Throwable throwable,
                                       Map<String, String> extras) {
        SentryEvent event = new SentryEvent(throwable);
        Message sentryMessage = new Message();
        sentryMessage.setMessage(message);
        event.setMessage(sentryMessage);
        event.setLevel(level);
        event.setTag("tag", tag);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                event.setExtra(entry.getKey(), entry.getValue());
            }
        }
        Sentry.captureEvent(event);
    }

    /** Sends an uncaught exception. */
    public static void sendSentryException(Throwable throwable) {
        Sentry.captureException(throwable);
    }
}
