package com.qualatec.baselib.sentry;

import android.content.Context;

import java.util.Map;

import io.sentry.Attachment;
import io.sentry.Hint;
import io.sentry.ILogger;
import io.sentry.Sentry;
import io.sentry.Session;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.protocol.Message;

/**
 * The app's reports to Sentry: events with a message, a tag naming the action they come from, a
 * level, the throwable that tells what happened and extra key/values; and uncaught exceptions.
 * Before Sentry is initialised (or without a DSN) Sentry drops them.
 */
public final class SentryUtils {

    private SentryUtils() {
    }

    /** Starts Sentry with the app's options; reports before this are dropped. */
    public static void init(Context context, ILogger logger, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroid.init(context, logger, configuration);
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

    /**
     * The id of the Sentry session running now (as the crash handlers write it into a tombstone), or
     * "" when no session is running.
     */
    public static String getSessionId() {
        final String[] id = {""};
        Sentry.configureScope(scope -> {
            Session session = scope.getSession();
            if (session != null && session.getSessionId() != null) {
                id[0] = session.getSessionId().toString();
            }
        });
        return id[0];
    }

    /**
     * Sends a crash log file (a tombstone) as an attachment of an event; type names the crash kind
     * ("java", "anr") and goes into the event's tag.
     */
    public static void sendAttachment(String logPath, String type) {
        SentryEvent event = new SentryEvent();
        Message sentryMessage = new Message();
        sentryMessage.setMessage(type + " crash");
        event.setMessage(sentryMessage);
        event.setLevel(SentryLevel.FATAL);
        event.setTag("tag", type);
        Sentry.captureEvent(event, Hint.withAttachment(new Attachment(logPath)));
    }
}
